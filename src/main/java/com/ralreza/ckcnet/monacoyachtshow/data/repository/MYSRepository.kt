/*
 * Declares the app's remote reads, each exposed as a flow of NetworkResponse: the map shapes, an
 * itinerary built from a sender's request data, and the ads list.
 */
package com.ralreza.ckcnet.monacoyachtshow.data.repository

import com.ralreza.ckcnet.monacoyachtshow.data.model.AD
import com.ralreza.ckcnet.monacoyachtshow.data.model.Itinerary
import com.ralreza.ckcnet.monacoyachtshow.data.model.ItinerarySender
import com.ralreza.ckcnet.monacoyachtshow.data.model.PolygonMap
import com.ralreza.ckcnet.monacoyachtshow.di.NetworkResponse
import kotlinx.coroutines.flow.Flow

interface MYSRepository {
    fun getPolygons() : Flow<NetworkResponse<List<PolygonMap>>>
    fun getItinerary(itinerarySender: ItinerarySender): Flow<NetworkResponse<Itinerary>>
    fun getADs() : Flow<NetworkResponse<List<AD>>>
}
