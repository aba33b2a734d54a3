/*
 * Gates the itinerary dialog on location permissions: when all are granted it sets the dialog
 * flag, otherwise it launches the permission request.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.MultiplePermissionsState
import com.ralreza.ckcnet.monacoyachtshow.data.model.PolygonMap

class PolygonMapSelectionHandler(
    private val permissionsUserLocation: MultiplePermissionsState,
    private val showDialogItineraryTypeState: MutableState<Boolean>
) : Function1<PolygonMap, Unit> {
    override fun invoke(polygonMap: PolygonMap) {
        // The polygonMap argument is ignored in both branches.
        if (permissionsUserLocation.allPermissionsGranted) {
            showDialogItineraryTypeState.value = true
        } else {
            permissionsUserLocation.launchMultiplePermissionRequest()
        }
    }
}
