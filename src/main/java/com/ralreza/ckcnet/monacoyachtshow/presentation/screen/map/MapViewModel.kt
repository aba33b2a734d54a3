/*
 * Drives the map screen through one MapUiState flow: init reads optional tab and filter ordinals
 * from navigation, then collects polygons from the repository. Each method replaces the state with
 * a copy, keeping the fields it does not touch. getItinerary works only after selectPolygon has
 * set a polygon.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralreza.ckcnet.monacoyachtshow.data.model.ItinerarySender
import com.ralreza.ckcnet.monacoyachtshow.data.model.ItineraryType
import com.ralreza.ckcnet.monacoyachtshow.data.model.PolygonMap
import com.ralreza.ckcnet.monacoyachtshow.data.repository.MYSRepository
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.CategoryTab

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MapViewModel @Inject constructor(
    private val repo: MYSRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts in the loading state so progress shows until the first polygon emission or an error.
     */
    private val _mapUiState = MutableStateFlow(MapUiState(isLoading = true))
    val mapUiState: StateFlow<MapUiState> = _mapUiState.asStateFlow()

    init {
        // Navigation arguments are enum ordinals; -1 when absent
        val defaultFilterIndex = savedStateHandle.get<Int>("defaultFilter") ?: -1
        val defaultTabIndex = savedStateHandle.get<Int>("defaultTab") ?: -1
        // getOrNull maps -1, or any index past the last entry, to null.
        val defaultFilter = PolygonMap.PolygoneType.entries.getOrNull(defaultFilterIndex)
        val defaultTab = CategoryTab.entries.getOrNull(defaultTabIndex)

        // Set before loading starts; the later copies in collect keep these fields.
        _mapUiState.value = _mapUiState.value.copy(
            selectedTab = defaultTab,
            defaultFilter = defaultFilter
        )

        viewModelScope.launch {
            // Failure ends loading and raises isError, leaving polygonMaps as it was; each
            // successful emission replaces the whole list.
            repo.getPolygons().catch { error ->
                _mapUiState.value = _mapUiState.value.copy(
                    isLoading = false,
                    isError = true
                )
            }.collect { response ->
                _mapUiState.value = _mapUiState.value.copy(
                    polygonMaps = response.data,
                    isLoading = false
                )
            }
        }
    }


    fun selectPolygon(polygonMap: PolygonMap?) {

        // Compared by id, so reselecting the same polygon keeps its itinerary; any other change
        // clears it.
        if (mapUiState.value.selectedPolygon?.id != polygonMap?.id) {
            _mapUiState.value = _mapUiState.value.copy(
                selectedPolygon = polygonMap,
                itinerary = null
            )
        }
    }

    fun getItinerary(userLat: Double, userLng: Double, transport: ItineraryType) {

        viewModelScope.launch {
            // Without a selected polygon nothing happens, and isLoading is not set.
            mapUiState.value.selectedPolygon?.let { polygon ->

                _mapUiState.value = _mapUiState.value.copy(isLoading = true)
                // Sends the polygon's id and type with the user's start point; failure sets
                // isError, success stores response.data as the itinerary.
                repo.getItinerary(
                    ItinerarySender(
                        id = polygon.id,
                        transport = transport,
                        startLat = userLat,
                        startLng = userLng,
                        type = polygon.type
                    )
                ).catch { error ->
                    _mapUiState.value = _mapUiState.value.copy(
                        isError = true,
                        isLoading = false
                    )

                }.collect { response ->

                    _mapUiState.value = _mapUiState.value.copy(
                        itinerary = response.data,
                        isLoading = false
                    )
                }

            }
        }

    }

    fun unselectPolygon() {
        // Only selectedPolygon is cleared; the itinerary stays.
        _mapUiState.update {
            it.copy(
                selectedPolygon = null,
            )
        }
    }

    /**
     * Only stores the text; no filtering of polygonMaps happens here.
     */
    fun onSearchQueryChange(searchQuery: String) {
        _mapUiState.value = _mapUiState.value.copy(
            searchQuery = searchQuery
        )
    }

    /**
     * Clears the error flag alone.
     */
    fun resetError() {
        _mapUiState.value = _mapUiState.value.copy(
            isError = false
        )
    }

    /**
     * A null or out-of-range index clears the tab, and defaultFilter is always dropped, so the
     * navigation filter lasts only until the first tab choice.
     */
    fun selectTab(tabIndex: Int?) {
        val tab = tabIndex?.let { CategoryTab.entries.getOrNull(it) }
        _mapUiState.value = _mapUiState.value.copy(
            selectedTab = tab,
            defaultFilter = null
        )
    }


}
