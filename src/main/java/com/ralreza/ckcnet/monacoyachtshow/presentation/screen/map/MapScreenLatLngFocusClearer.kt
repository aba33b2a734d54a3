/*
 * Acts as a map-click callback taking a LatLng; it ignores the position and only clears keyboard
 * focus.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map

import androidx.compose.ui.focus.FocusManager
import com.google.android.gms.maps.model.LatLng

class MapScreenLatLngFocusClearer(
    private val focusManager: FocusManager
) : Function1<LatLng, Unit> {
    override fun invoke(latLng: LatLng) {
        focusManager.clearFocus()
    }
}
