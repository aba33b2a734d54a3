/*
 * Holds one map point as a latitude and longitude pair.
 */
package com.ralreza.ckcnet.monacoyachtshow.data.model

data class Coordinate(val lat: Double, val lng: Double)
