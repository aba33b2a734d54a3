/*
 * Callback that closes the itinerary type dialog by setting its shared visibility flag to false.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map

import androidx.compose.runtime.MutableState

class HideItineraryTypeDialog(private val showDialogItineraryType: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showDialogItineraryType.value = false
    }
}
