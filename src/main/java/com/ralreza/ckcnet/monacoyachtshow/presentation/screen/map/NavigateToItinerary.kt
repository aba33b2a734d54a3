/*
 * Handles a chosen itinerary type by requesting navigation from the user's current position with
 * that type, then closing the dialog.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map

import androidx.compose.runtime.MutableState
import com.ralreza.ckcnet.monacoyachtshow.data.model.Coordinate
import com.ralreza.ckcnet.monacoyachtshow.data.model.ItineraryType

class NavigateToItinerary(
    private val currentUserLocation: MutableState<Coordinate?>,
    private val onClickNavigateTo: (Double, Double, ItineraryType) -> Unit,
    private val showDialogItineraryType: MutableState<Boolean>
) : (ItineraryType) -> Unit {
    override fun invoke(itineraryType: ItineraryType) {
        // With no known location the navigation call is skipped silently.
        currentUserLocation.value?.let {
            onClickNavigateTo(
                it.lat,
                it.lng,
                itineraryType
            )
        }
        // Runs in both cases, so the dialog closes even when nothing was requested.
        showDialogItineraryType.value = false
    }
}
