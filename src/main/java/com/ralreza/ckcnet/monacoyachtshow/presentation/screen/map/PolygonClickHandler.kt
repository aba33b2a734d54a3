/*
 * Handles a polygon tap: it selects the PolygonMap given at construction, clears focus, then
 * expands the bottom sheet; the tapped Polygon argument is unused.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map

import androidx.compose.material3.SheetState
import androidx.compose.ui.focus.FocusManager
import com.google.android.gms.maps.model.Polygon
import com.ralreza.ckcnet.monacoyachtshow.data.model.PolygonMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PolygonClickHandler(
    private val onSelectPolygon: (PolygonMap) -> Unit,
    private val polygonMap: PolygonMap,
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : Function1<Polygon, Unit> {
    override fun invoke(polygon: Polygon) {
        onSelectPolygon(polygonMap)
        focusManager.clearFocus()
        // expand suspends, so it is launched in the scope after the synchronous steps.
        scope.launch { sheetState.expand() }
    }
}
