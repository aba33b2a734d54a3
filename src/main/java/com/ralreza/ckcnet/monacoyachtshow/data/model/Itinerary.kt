/*
 * Holds a route result: coloured marker segments, empty by default, plus a time string.
 */
package com.ralreza.ckcnet.monacoyachtshow.data.model

data class Itinerary(
    val markers:List<MarkerRoute> = emptyList(),
    val time:String
        )
