/*
 * Declares the Retrofit endpoints of the show's backend. Each call is suspending and returns a
 * NetworkResponse that wraps the parsed body.
 */
package com.ralreza.ckcnet.monacoyachtshow.data.api

import com.ralreza.ckcnet.monacoyachtshow.data.model.AD
import com.ralreza.ckcnet.monacoyachtshow.data.model.Itinerary
import com.ralreza.ckcnet.monacoyachtshow.data.model.PolygonMap
import com.ralreza.ckcnet.monacoyachtshow.di.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface MYSApi {

    /**
     * The language code travels as the lang query parameter.
     */
    @GET("api/polygons")
    suspend fun getPolygons(@Query("lang") lang: String): NetworkResponse<List<PolygonMap>>

    @GET("api/ad")
    suspend fun getAD(@Query("lang") lang: String): NetworkResponse<List<AD>>

    /**
     * Transport and type are plain strings, so enum values such as those in ItinerarySender must
     * be turned into strings before calling.
     */
    @GET("api/itinerary")
    suspend fun getItinerary(
        @Query("id") id: Int,
        @Query("transport") transport: String,
        @Query("startLat") startLat: Double,
        @Query("startLng") startLng: Double,
        @Query("type") type: String
    ): NetworkResponse<Itinerary>
}
