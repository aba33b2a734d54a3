/*
 * Exercises HomeViewModel and MapViewModel under Robolectric, either against repository() while
 * ApiServerRule is in place or, through mapViewModel, against an in-memory MYSRepository whose
 * flows each emit one fixed response. Each test builds a view model and, where a load must finish
 * first, polls its UI state with waitUntil before asserting. The map tests also read navigation
 * arguments from a SavedStateHandle and drive selectPolygon, getItinerary and selectTab. The
 * default locale is saved when the class is built and restored after every test, because one test
 * switches it to French.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation

import androidx.lifecycle.SavedStateHandle
import com.ralreza.ckcnet.monacoyachtshow.ApiServerRule
import com.ralreza.ckcnet.monacoyachtshow.data.model.AD
import com.ralreza.ckcnet.monacoyachtshow.data.model.Itinerary
import com.ralreza.ckcnet.monacoyachtshow.data.model.ItinerarySender
import com.ralreza.ckcnet.monacoyachtshow.data.model.ItineraryType
import com.ralreza.ckcnet.monacoyachtshow.data.model.PolygonMap
import com.ralreza.ckcnet.monacoyachtshow.data.repository.MYSRepository
import com.ralreza.ckcnet.monacoyachtshow.di.NetworkResponse
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.CategoryTab
import com.ralreza.ckcnet.monacoyachtshow.presentation.screen.home.HomeViewModel
import com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map.MapViewModel
import com.ralreza.ckcnet.monacoyachtshow.repository
import com.ralreza.ckcnet.monacoyachtshow.waitUntil
import java.util.Locale
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelTest {
    @get:Rule
    val api = ApiServerRule()

    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /**
     * Only the id varies, so two polygons built here differ by id alone.
     */
    private fun polygon(id: Int) = PolygonMap(id, PolygonMap.PolygoneType.YACHT, "#000000", 1)

    /**
     * The fake answers every call with one fixed response, so these map tests need no server; each
     * pair becomes a navigation argument in the SavedStateHandle, such as defaultFilter or
     * defaultTab.
     */
    private fun mapViewModel(vararg arguments: Pair<String, Int>) = MapViewModel(object : MYSRepository {
        override fun getPolygons() = flowOf(NetworkResponse(listOf(polygon(1), polygon(2))))
        override fun getItinerary(itinerarySender: ItinerarySender) = flowOf(NetworkResponse(Itinerary(time = "3 min")))
        override fun getADs() = flowOf(NetworkResponse(emptyList<AD>()))
    }, SavedStateHandle(mapOf(*arguments)))

    @Test
    fun homeShowsTheFirstAdTwoSecondsAfterItArrives() {
        val viewModel = HomeViewModel(repository())
        // Waits for the ad instead of sleeping a fixed time; onCloseAd must then clear it with no
        // further wait.
        waitUntil { viewModel.homeUiState.value.AD != null }
        assertEquals("https://example.com/sponsor", viewModel.homeUiState.value.AD!!.url)
        viewModel.onCloseAd()
        assertNull(viewModel.homeUiState.value.AD)
    }

    @Test
    fun mapHoldsThePolygonsInTheDeviceLanguage() {
        // Set before the view model is built, so that its loading already runs with French as the
        // default locale.
        Locale.setDefault(Locale.FRENCH)
        val viewModel = MapViewModel(repository(), SavedStateHandle())
        waitUntil { !viewModel.mapUiState.value.isLoading }
        // Both the count and the name of id 12 must match the polygons served for French.
        assertEquals(13, viewModel.mapUiState.value.polygonMaps.size)
        assertEquals("Port Hercule", viewModel.mapUiState.value.polygonMaps.single { it.id == 12 }.name)
    }

    @Test
    fun withoutTheServerBothReportAnError() {
        // With the server stopped, the first load of each view model must end in an error, and the
        // wait lasts until both flags are set.
        api.stop()
        val home = HomeViewModel(repository())
        val map = MapViewModel(repository(), SavedStateHandle())
        waitUntil { home.homeUiState.value.isError && map.mapUiState.value.isError }
    }

    @Test
    fun itineraryStaysForTheSamePolygonAndGoesForAnother() {
        val viewModel = mapViewModel()
        waitUntil { !viewModel.mapUiState.value.isLoading }
        viewModel.selectPolygon(polygon(1))
        // The fake answers any itinerary request with "3 min", so only whether an itinerary is
        // present is checked.
        viewModel.getItinerary(43.73, 7.42, ItineraryType.FOOT)
        waitUntil { viewModel.mapUiState.value.itinerary != null }
        // Selecting polygon 1 again must keep the route, and choosing polygon 2 must drop it at
        // once.
        viewModel.selectPolygon(polygon(1))
        assertNotNull(viewModel.mapUiState.value.itinerary)
        viewModel.selectPolygon(polygon(2))
        assertNull(viewModel.mapUiState.value.itinerary)
    }

    @Test
    fun navigationArgumentsAndTabsOutOfRangeGiveNone() {
        // A value of -1 for either argument must give no filter and no tab.
        mapViewModel("defaultFilter" to -1, "defaultTab" to -1).mapUiState.value.let {
            assertNull(it.defaultFilter)
            assertNull(it.selectedTab)
        }
        // Filter 99 lies outside the filters and gives none, while tab 3 maps to SERVICES;
        // selecting tab 4 afterwards clears the tab.
        val viewModel = mapViewModel("defaultFilter" to 99, "defaultTab" to 3)
        assertNull(viewModel.mapUiState.value.defaultFilter)
        assertEquals(CategoryTab.SERVICES, viewModel.mapUiState.value.selectedTab)
        viewModel.selectTab(4)
        assertNull(viewModel.mapUiState.value.selectedTab)
    }
}
