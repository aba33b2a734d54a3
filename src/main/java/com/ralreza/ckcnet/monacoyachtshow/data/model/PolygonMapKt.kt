@file:JvmName("PolygonMapKt")

package com.ralreza.ckcnet.monacoyachtshow.data.model

import com.google.android.gms.maps.model.LatLng

/**
 * Keeps order and gives one LatLng per coordinate. An empty list maps to an empty list.
 */
fun List<Coordinate>.toLatLng(): List<LatLng> = this.map { LatLng(it.lat, it.lng) }
