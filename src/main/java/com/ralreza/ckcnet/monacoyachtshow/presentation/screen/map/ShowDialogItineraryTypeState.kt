/*
 * Factory for the itinerary type dialog's visibility state; every call creates a new flag that
 * starts hidden.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShowDialogItineraryTypeState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
