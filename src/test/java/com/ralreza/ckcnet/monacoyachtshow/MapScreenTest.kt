/*
 * Exercises the map screen inside the full app by reading what StubMap records of polygons,
 * markers and polylines, not what is on screen. Drawn items are mapped back to their ids by their
 * first point, which is checked against stubs/api-data.json. The tests cover search, tab
 * filtering, the item sheet and its links, routes with and without location permission, and a
 * failing API call. The marker cap is tested by rendering MapScreen directly.
 */
package com.ralreza.ckcnet.monacoyachtshow

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.google.gson.JsonParser
import com.ralreza.ckcnet.monacoyachtshow.data.model.Coordinate
import com.ralreza.ckcnet.monacoyachtshow.data.model.PolygonMap
import com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map.MapScreen
import com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map.MapUiState
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.MonacoYachtShowTheme
import com.ralreza.ckcnet.monacoyachtshow.stubs.StubMap
import com.ralreza.ckcnet.monacoyatchshow.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapScreenTest {
    @get:Rule(order = 0)
    val api = ApiServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** Each item of the stand-in's data by id: its first point, which is where the map draws it. */
    private val firstPoints = JsonParser.parseString(File("stubs/api-data.json").readText()).asJsonObject["polygons"].asJsonArray
        .map { it.asJsonObject }.associate {
            // Keys each item's id to the LatLng of its first coordinate; for example, a first
            // point {lat 43.736, lng 7.4238} becomes LatLng(43.736, 7.4238).
            it["id"].asInt to it["coordinates"].asJsonArray[0].asJsonObject.let { c -> LatLng(c["lat"].asDouble, c["lng"].asDouble) }
        }

    /**
     * Clickable polygons that are not removed are the items; the map's non-clickable polygons are
     * background and are left out.
     */
    private val shown get() = StubMap.polygons.filter { !it.removed && it.options.isClickable }
    /**
     * Takes the points as StubMap last recorded them for setPoints and returns the first one.
     */
    private fun StubMap.Shape<PolygonOptions>.firstPoint() = current("setPoints") { it.points }[0]
    /**
     * first throws if a drawn shape's first point matches no item, so every drawn shape must start
     * at a point from the data. Ids also stay distinct only while no two items share a first
     * point.
     */
    private val shownIds get() = shown.map { shape -> firstPoints.entries.first { it.value == shape.firstPoint() }.key }.toSet()

    private fun openMap() {
        rule.openMenu()
        rule.click(R.string.menu_search_on_map)
        // Eleven is the number of items drawn with no filter, as the first test lists.
        waitUntil { rule.waitForIdle(); shown.size == 11 }
    }

    private fun tap(id: Int) {
        // Throws if no shown shape starts at the item's point, for example when a filter hides it.
        StubMap.tapPolygon(shown.first { it.firstPoint() == firstPoints[id] })
        rule.waitForIdle()
    }

    @Test
    fun mapDrawsItemsMarkersAndBackground() {
        openMap()
        assertEquals(setOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 13), shownIds)
        // One marker per shown item.
        assertEquals(11, StubMap.markers.count { !it.removed })
        // Two non-clickable polygons form the background.
        assertEquals(2, StubMap.polygons.count { !it.removed && !it.options.isClickable })
    }

    @Test
    fun searchMatchesKeywordNameOrDescriptionIgnoringCase() {
        openMap()
        rule.onNode(hasSetTextAction()).performTextInput("QUAY")
        rule.waitForIdle()
        // 1 by its keywords, 7 by its name, 8 by its name though it has no keywords.
        assertEquals(setOf(1, 7, 8), shownIds)
        // The clickable inside the search field clears the query, which brings back all eleven
        // items.
        rule.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction())).performClick()
        rule.waitForIdle()
        assertEquals(11, shown.size)
        // A phrase with a space matches as a whole, here items 4 and 7.
        rule.onNode(hasSetTextAction()).performTextInput("the water")
        rule.waitForIdle()
        assertEquals(setOf(4, 7), shownIds)
    }

    @Test
    fun tabNarrowsToItsTypesAndTappingItAgainClears() {
        openMap()
        rule.click(R.string.cat_tenders)
        assertEquals(setOf(3, 4), shownIds)
        // A second tab replaces the first tab's filter rather than adding to it.
        rule.click(R.string.cat_services)
        assertEquals(setOf(7, 8, 9, 10, 13), shownIds)
        // Tapping the selected tab again drops the filter.
        rule.click(R.string.cat_services)
        assertEquals(11, shown.size)
    }

    @Test
    fun tappingAnItemOpensItsSheetAndCloseClearsIt() {
        openMap()
        tap(1)
        // The sheet expands: its whole content is on screen, not only its peeking top.
        rule.onNodeWithText("Aurora 62m").assertIsDisplayed()
        rule.onNodeWithText("Motor yacht by Northsea Yards, quay A.").assertIsDisplayed()
        rule.onNodeWithText(rule.string(R.string.show_more)).assertIsDisplayed()
        rule.onNodeWithText(rule.string(R.string.getting_there)).assertIsDisplayed()
        // Closing the sheet takes the item's text off the screen.
        rule.onNodeWithContentDescription("Close").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Aurora 62m").assertDoesNotExist()
        // Without a link the sheet has no show-more, without a centre no getting there.
        tap(6)
        rule.onNodeWithText("Teak Deck Works").assertExists()
        rule.onNodeWithText(rule.string(R.string.show_more)).assertDoesNotExist()
        rule.onNodeWithText(rule.string(R.string.getting_there)).assertDoesNotExist()
        // Item 4 has a centre but no link, so only getting there is offered.
        tap(4)
        rule.onNodeWithText("Harbour Shuttle").assertExists()
        rule.onNodeWithText(rule.string(R.string.show_more)).assertDoesNotExist()
        rule.onNodeWithText(rule.string(R.string.getting_there)).assertExists()
    }

    @Test
    fun showMoreOpensTheLinkByItsKind() {
        val packages = shadowOf(rule.activity.packageManager)
        // Registers a handler for each mailto and tel intent so the package manager resolves them
        // when the sheet's links start activities.
        listOf("mailto:sales@bluehorizon.example" to Intent.ACTION_SENDTO, "tel:+37793000000" to Intent.ACTION_DIAL).forEach { (uri, action) ->
            packages.addResolveInfoForIntent(Intent(action, Uri.parse(uri)), ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "handler"; name = "Handler" }
            })
        }
        openMap()
        // A link with slashes, a query and spaces reaches the web view unchanged.
        tap(5)
        rule.click(R.string.show_more)
        // Spaces, slashes and the query reach the loaded URL without encoding.
        assertEquals("https://example.com/exhibitors/marine electronics?hall=A 2&lang=en", shadowOf(rule.activity.webView()).lastLoadedUrl)
        rule.click(R.string.return_text)
        // Returning from the web view redraws the map, so the test waits for all eleven items
        // again.
        waitUntil { rule.waitForIdle(); shown.size == 11 }
        tap(2)
        // The link button's label follows the link's kind: "Write to us" for mailto and "Call" for
        // tel.
        rule.onNodeWithText("Write to us").performClick()
        shadowOf(rule.activity).nextStartedActivity.let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("mailto:sales@bluehorizon.example", it.dataString)
        }
        tap(3)
        rule.onNodeWithText("Call").performClick()
        shadowOf(rule.activity).nextStartedActivity.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:+37793000000", it.dataString)
        }
    }

    @Test
    fun gettingThereDrawsTheRouteForTheChosenTransport() {
        // The last known GPS fix is set before the map opens, so a location is already there when
        // the route is asked for.
        shadowOf(rule.activity.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 43.7330; longitude = 7.4200 }
        )
        openMap()
        // The user grants the permission that the map asks for when it opens.
        val request = shadowOf(rule.activity).lastRequestedPermission
        shadowOf(rule.activity.application).grantPermissions(*request.requestedPermissions)
        rule.runOnUiThread {
            // An array of zeros reports every permission as granted, since
            // PackageManager.PERMISSION_GRANTED is 0.
            rule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        }
        rule.waitForIdle()
        tap(1)
        rule.click(R.string.getting_there)
        // Picks the boat as transport; the next click confirms the choice.
        rule.onNodeWithText("Boat").performClick()
        rule.onNodeWithText("Confirmer").performClick()
        // The stand-in routes a boat to the quay, then on foot.
        waitUntil { rule.waitForIdle(); StubMap.polylines.count { !it.removed } == 2 }
        // The transport dialog is gone once the route is drawn.
        rule.onNodeWithText("Confirmer").assertDoesNotExist()
    }

    @Test
    fun gettingThereWithoutPermissionAsksForIt() {
        openMap()
        val first = shadowOf(rule.activity).lastRequestedPermission
        tap(1)
        rule.click(R.string.getting_there)
        val second = shadowOf(rule.activity).lastRequestedPermission
        // A new request object shows that getting there asked for the permission again instead of
        // the map's first request being the last one.
        assertNotSame(first, second)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in second.requestedPermissions)
        // Without the permission, the transport dialog never opens.
        rule.onNodeWithText("Confirmer").assertDoesNotExist()
    }

    @Test
    fun failingApiCallShowsTheErrorSnackbar() {
        rule.openMenu()
        // The server stops after the menu opens but before the map, so only the map's request
        // finds no server.
        api.stop()
        rule.click(R.string.menu_search_on_map)
        waitUntil { rule.onAllNodes(hasText(rule.string(R.string.default_error_message))).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun markersStopAboveTwentyItems() {
        fun showItems(count: Int): Int {
            // Clears the record between runs so the second count does not include the first run's
            // markers.
            StubMap.reset()
            val items = (1..count).map {
                // Each item gets its own single point; for example, item 3 sits at latitude
                // 43.703.
                PolygonMap(it, PolygonMap.PolygoneType.YACHT, "#102030", 1, listOf(Coordinate(43.7 + it / 1000.0, 7.42)))
            }
            rule.runOnUiThread {
                rule.activity.setContent {
                    MonacoYachtShowTheme {
                        // Renders MapScreen alone, with only these items in its state and no-op
                        // callbacks, bypassing navigation and the API.
                        MapScreen(MapUiState(polygonMaps = items), {}, {}, {}, { _, _, _ -> }, {}, {}, {}, {})
                    }
                }
            }
            rule.waitForIdle()
            return StubMap.markers.count { !it.removed }
        }
        assertEquals(20, showItems(20))
        // Twenty items keep their markers, while twenty-one draw none.
        assertEquals(0, showItems(21))
    }
}
