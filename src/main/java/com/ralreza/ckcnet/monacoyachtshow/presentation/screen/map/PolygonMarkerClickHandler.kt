/*
 * Handles a marker tap the same way as a polygon tap: it selects the bound PolygonMap, clears
 * focus and expands the bottom sheet.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map

import androidx.compose.material3.SheetState
import androidx.compose.ui.focus.FocusManager
import com.google.android.gms.maps.model.Marker
import com.ralreza.ckcnet.monacoyachtshow.data.model.PolygonMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PolygonMarkerClickHandler(
    private val onSelectPolygon: (PolygonMap) -> Unit,
    private val polygonMap: PolygonMap,
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : Function1<Marker, Boolean> {
    override fun invoke(marker: Marker): Boolean {
        onSelectPolygon(polygonMap)
        focusManager.clearFocus()
        scope.launch { sheetState.expand() }
        // True marks the click as consumed, so Google Maps skips its default camera move and info
        // window.
        return true
    }
}
