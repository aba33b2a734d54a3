/*
 * Bundles the inputs of an itinerary request, using typed transport and destination type.
 */
package com.ralreza.ckcnet.monacoyachtshow.data.model

data class ItinerarySender(
    val id: Int,
    val transport: ItineraryType,
    val startLat: Double,
    val startLng: Double,
    val type: PolygonMap.PolygoneType
)
