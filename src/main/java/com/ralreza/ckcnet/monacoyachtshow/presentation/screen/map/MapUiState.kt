/*
 * Immutable snapshot of the map screen: loading and error flags, loaded polygons, the selection
 * and its itinerary, search text and category filters.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map

import com.ralreza.ckcnet.monacoyachtshow.data.model.Itinerary
import com.ralreza.ckcnet.monacoyachtshow.data.model.PolygonMap
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.CategoryTab

/**
 * Defaults describe an idle, empty screen.
 */
data class MapUiState(
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val polygonMaps: List<PolygonMap> = emptyList(),
    val selectedPolygon: PolygonMap? = null,
    val itinerary: Itinerary? = null,
    val searchQuery : String = "",
    val selectedTab : CategoryTab? = null,
    val defaultFilter : PolygonMap.PolygoneType? = null
)
