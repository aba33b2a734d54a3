/*
 * Zero-argument callback that partially expands a bottom sheet.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MapScreenPartialExpandLauncher(
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : Function0<Unit> {
    override fun invoke() {
        // partialExpand suspends during its animation, so it is launched in the scope and invoke
        // returns immediately.
        scope.launch {
            sheetState.partialExpand()
        }
    }
}
