/*
 * Feeds location updates into a shared Compose state holding the user's coordinate.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map

import android.location.Location
import androidx.compose.runtime.MutableState
import com.ralreza.ckcnet.monacoyachtshow.data.model.Coordinate

class MapScreenLocationUpdate(
    private val currentUserLocationState: MutableState<Coordinate?>
) : Function1<Location?, Unit> {
    override fun invoke(location: Location?) {
        // A null location leaves the state unchanged, keeping the last known coordinate.
        if (location != null) currentUserLocationState.value =
            Coordinate(location.latitude, location.longitude)
    }
}
