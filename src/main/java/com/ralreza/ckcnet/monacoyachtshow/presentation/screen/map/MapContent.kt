/*
 * Draws the map overlays in three layers from one UI state snapshot. Clickable polygons are those
 * left after excluding structures and zones and applying the search query, selected tab and
 * optional default type. Each one is drawn, and when the list is small a marker goes at its first
 * point. Itinerary routes are drawn above as polylines, and structure and zone shapes below,
 * unfiltered. Taps on a polygon or its marker go to handlers given the selection callback, focus
 * manager, scope and sheet state.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.toColorInt
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polygon
import com.google.maps.android.compose.Polyline
import com.ralreza.ckcnet.monacoyachtshow.data.model.PolygonMap
import com.ralreza.ckcnet.monacoyachtshow.data.model.toLatLng
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.CategoryTab
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class MapContent(
    private val mapUiState: MapUiState,
    private val onSelectPolygon: (PolygonMap) -> Unit,
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) {
    @Composable
    operator fun invoke() {
        val polygons = mapUiState.polygonMaps
            .filter { it.type != PolygonMap.PolygoneType.STRUCTURE && it.type != PolygonMap.PolygoneType.ZONE }
            .filter {
                // A blank query, including one of only spaces, keeps every polygon. Otherwise a
                // polygon is kept on a case-insensitive match in its keywords text, name or
                // description, and a null name or description matches nothing.
                mapUiState.searchQuery.trim().isEmpty() || (!it.keywords.isNullOrEmpty() && it.keywords.contains(mapUiState.searchQuery, true))
                        || (it.name ?: "").contains(
                    mapUiState.searchQuery,
                    true
                ) || (it.description ?: "").contains(mapUiState.searchQuery, true)
            }
            .filter {
                // Tabs other than these four keep every type; SERVICES groups restaurants,
                // toilets, info points and conferences.
                when (mapUiState.selectedTab) {
                    CategoryTab.SUPER_YACHT -> it.type == PolygonMap.PolygoneType.YACHT
                    CategoryTab.TENDERS -> it.type == PolygonMap.PolygoneType.TENDER
                    CategoryTab.STANDS -> it.type == PolygonMap.PolygoneType.EXHIBITOR
                    CategoryTab.SERVICES -> it.type == PolygonMap.PolygoneType.RESTAURANT
                            || it.type == PolygonMap.PolygoneType.TOILET
                            || it.type == PolygonMap.PolygoneType.INFO_POINT
                            || it.type == PolygonMap.PolygoneType.CONFERENCE

                    else -> true
                }
            }
            .filter { mapUiState.defaultFilter == null || it.type == mapUiState.defaultFilter }

        for (polygon in polygons) {

            // Selection is matched by id, so the highlight follows a polygon even if the state
            // holds a different instance.
            val isSelected = mapUiState.selectedPolygon?.id == polygon.id
            val color = Color(polygon.color.toColorInt())
            val selectedColor = Color(0xFF07FF2F)

            // A polygon without coordinates draws no shape and, since firstOrNull then yields
            // null, no marker either.
            if (polygon.coordinates.isNotEmpty()) {
                Polygon(
                    points = polygon.coordinates.toLatLng(),
                    clickable = true,
                    fillColor = if (isSelected) selectedColor else color,
                    strokeColor = if (isSelected) selectedColor else color,
                    strokeWidth = 3f,
                    visible = true,
                    zIndex = 1f,
                    onClick = PolygonClickHandler(onSelectPolygon, polygon, focusManager, scope, sheetState)
                )
            }

            // Markers are only drawn when few polygons remain after filtering
            if (polygons.size <= 20) {
                // For example, 20 filtered polygons each get a marker at their first vertex, azure
                // when selected, while 21 get none.
                polygon.coordinates.toLatLng().firstOrNull()?.let {
                    Marker(
                        state = MarkerState(position = it),
                        icon = if (isSelected) BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE) else BitmapDescriptorFactory.defaultMarker(),
                        onClick = PolygonMarkerClickHandler(onSelectPolygon, polygon, focusManager, scope, sheetState)
                    )
                }
            }
        }

        // zIndex 99 keeps every route above the polygons at 1 and 0; each route uses its own
        // color.
        if (mapUiState.itinerary != null) {
            for (route in mapUiState.itinerary.markers) {
                Polyline(
                    points = route.markers.toLatLng(),
                    color = Color(route.color.toColorInt()),
                    zIndex = 99f,
                )
            }
        }

        // Structures and zones ignore the search, tab and default filters, take no taps and no
        // outline, and sit at zIndex 0 beneath the clickable polygons.
        for (polygon in mapUiState.polygonMaps
            .filter { it.type == PolygonMap.PolygoneType.STRUCTURE || it.type == PolygonMap.PolygoneType.ZONE }) {
            Polygon(
                points = polygon.coordinates.toLatLng(),
                clickable = false,
                fillColor = Color(polygon.color.toColorInt()),
                strokeWidth = 0f,
                zIndex = 0f,
            )
        }
    }
}
