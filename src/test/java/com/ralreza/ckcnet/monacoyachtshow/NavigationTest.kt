/*
 * Checks that each menu and service entry reaches the right destination: the map with a given
 * filter placeholder and tab, or the web view on a given link. assertMap and assertPage both end
 * with a return, so each following click acts on the screen that opened the previous destination.
 */
package com.ralreza.ckcnet.monacoyachtshow

import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.CategoryTab
import com.ralreza.ckcnet.monacoyatchshow.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @get:Rule(order = 0)
    val api = ApiServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** The map shows its filter as the search field's placeholder and marks its tab. */
    private fun assertMap(placeholder: Int, tab: CategoryTab?) {
        rule.onNodeWithText(rule.string(placeholder)).assertExists()
        // Every tab is checked, so exactly the expected tab is selected, or none when tab is null.
        CategoryTab.entries.forEach {
            val node = rule.onNodeWithText(rule.string(it.tabNameRes))
            if (it == tab) node.assertIsSelected() else node.assertIsNotSelected()
        }
        rule.click(R.string.return_text)
    }

    @Test
    fun searchOnMapOpensTheMapWithNoFilterAndNoTab() {
        rule.openMenu()
        rule.click(R.string.menu_search_on_map)
        // The plain search placeholder means no type filter is set.
        assertMap(R.string.search, null)
        rule.onNodeWithText(rule.string(R.string.menu_search_on_map)).assertExists()
    }

    @Test
    fun organizeYourVisitEntries() {
        rule.openMenu()
        rule.click(R.string.menu_organize_your_visit)
        rule.click(R.string.menu_book_hotel)
        rule.assertPage(R.string.link_hotel)
        rule.click(R.string.menu_buy_pass)
        rule.assertPage(R.string.link_buy_pass)
        // Getting to the show opens the map on the Services tab with no type filter.
        rule.click(R.string.menu_move_to_show)
        assertMap(R.string.search, CategoryTab.SERVICES)
        // Lunch opens the same tab with the restaurant filter.
        rule.click(R.string.menu_lunch)
        assertMap(R.string.type_restaurant, CategoryTab.SERVICES)
        rule.click(R.string.menu_services)
        rule.onNodeWithText(rule.string(R.string.services_title)).assertExists()
        // Two returns leave the services and organize screens and land on the open menu.
        rule.click(R.string.return_text)
        rule.click(R.string.return_text)
        rule.onNodeWithText(rule.string(R.string.menu_organize_your_visit)).assertExists()
    }

    @Test
    fun servicesEntries() {
        rule.openMenu()
        rule.click(R.string.menu_organize_your_visit)
        rule.click(R.string.menu_services)
        // Each service entry is paired with the placeholder of the filter it sets.
        mapOf(
            R.string.menu_restaurant to R.string.type_restaurant,
            R.string.menu_toilet to R.string.type_toilet,
            R.string.menu_conference to R.string.type_conference,
            R.string.menu_info to R.string.type_infopoint
        ).forEach { (entry, type) ->
            rule.click(entry)
            assertMap(type, CategoryTab.SERVICES)
        }
        rule.click(R.string.menu_newpaper)
        rule.assertPage(R.string.link_press)
        // After the press link, return lands back on the services screen.
        rule.onNodeWithText(rule.string(R.string.menu_newpaper)).assertExists()
    }
}
