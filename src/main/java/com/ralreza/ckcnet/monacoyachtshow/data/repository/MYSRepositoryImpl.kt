/*
 * Each repository call is a cold flow that makes one API request on every collection and emits
 * that response as its only value. Any exception from the API goes to the collector.
 */
package com.ralreza.ckcnet.monacoyachtshow.data.repository

import com.ralreza.ckcnet.monacoyachtshow.data.api.MYSApi
import com.ralreza.ckcnet.monacoyachtshow.data.model.AD
import com.ralreza.ckcnet.monacoyachtshow.data.model.Itinerary
import com.ralreza.ckcnet.monacoyachtshow.data.model.ItinerarySender
import com.ralreza.ckcnet.monacoyachtshow.data.model.PolygonMap
import com.ralreza.ckcnet.monacoyachtshow.di.NetworkResponse
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MYSRepositoryImpl @Inject constructor(private val api: MYSApi) : MYSRepository {

    /**
     * This is read once when the instance is created, for example "fr" on a French device, so this
     * instance does not pick up a later locale change.
     */
    private val lang = Locale.getDefault().language

    override fun getPolygons() = flow {
        emit(api.getPolygons(lang))
    }

    /**
     * The sender is split into separate request parameters, and its type is sent as the getType()
     * string.
     */
    override fun getItinerary(itinerarySender: ItinerarySender) = flow {
        emit(
            api.getItinerary(
                itinerarySender.id,
                itinerarySender.transport.type,
                itinerarySender.startLat,
                itinerarySender.startLng,
                itinerarySender.type.getType()
            )
        )
    }

    override fun getADs() = flow {
        emit(api.getAD(lang))
    }
}
