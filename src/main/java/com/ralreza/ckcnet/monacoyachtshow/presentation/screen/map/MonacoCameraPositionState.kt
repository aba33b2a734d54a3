/*
 * Creates a camera position state centred on the given position at zoom level 16.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

class MonacoCameraPositionState(private val monacoPosition: LatLng) :
    () -> CameraPositionState {
    override fun invoke(): CameraPositionState {
        // Each call returns a new, independent state; the factory itself keeps none.
        return CameraPositionState().apply {
            position = CameraPosition.fromLatLngZoom(
                monacoPosition,
                16f
            )
        }
    }
}
