/*
 * Holds one route segment: a colour string, its transport mode and its points.
 */
package com.ralreza.ckcnet.monacoyachtshow.data.model

data class MarkerRoute(
    val color :String,
    val type:ItineraryType,
    val markers:List<Coordinate>
)
