/*
 * Builds the visit-planning menu screen as a list of five entries, each pairing a title string and
 * icon with a click lambda that navigates through the given NavController. Two entries read a URL
 * from string resources and open it through the WebView route. Two open the Map route on the
 * services tab, and one goes to the Service screen. The public route only forwards to the private
 * screen, which hands the list, a title and a background image to MYSContainer, with back
 * navigation popping the back stack.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.organize

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.ralreza.ckcnet.monacoyachtshow.Screen
import com.ralreza.ckcnet.monacoyachtshow.data.model.PolygonMap
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.CategoryTab
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.MYSContainer
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.MYSContainerMenuItem
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.MonacoYachtShowTheme
import com.ralreza.ckcnet.monacoyatchshow.R

/**
 * Public entry point; it adds nothing and passes the controller straight through.
 */
@Composable
fun OrganizeRoute(navController: NavController) {
    OrganizeScreen(navController)
}

@Composable
private fun OrganizeScreen(navController: NavController) {
    // The context is captured during composition because the click lambdas below run outside
    // composition, where the composable stringResource cannot be called, so they use getString
    // instead.
    val context = LocalContext.current

    val navigateToBiela: () -> Unit = {
        val url = context.getString(R.string.link_hotel)
        val route = Screen.WebView.createRoute(url)
        navController.navigate(route)
    }

    val navigateToBuyPass: () -> Unit = {
        val url = context.getString(R.string.link_buy_pass)
        val route = Screen.WebView.createRoute(url)
        navController.navigate(route)
    }

    // Passes no polygon type, unlike the lunch entry, which passes RESTAURANT with the same
    // services tab.
    val navigateToServices: () -> Unit = {
        val route = Screen.Map.createRoute(null, CategoryTab.SERVICES)
        navController.navigate(route)
    }

    val navigateToRestaurants: () -> Unit = {
        val route = Screen.Map.createRoute(PolygonMap.PolygoneType.RESTAURANT, CategoryTab.SERVICES)
        navController.navigate(route)
    }

    val navigateToMenuServices: () -> Unit = {
        navController.navigate(Screen.Service.route)
    }

    // These titles are read with stringResource during composition, so they follow the current
    // configuration, while the URLs are only read at click time.
    val items = listOf(
        MYSContainerMenuItem(
            title = stringResource(id = R.string.menu_book_hotel),
            iconRes = R.drawable.ic_bed,
            onClick = navigateToBiela,
        ),
        MYSContainerMenuItem(
            title = stringResource(id = R.string.menu_buy_pass),
            iconRes = R.drawable.ic_ticket,
            onClick = navigateToBuyPass,
        ),
        MYSContainerMenuItem(
            title = stringResource(id = R.string.menu_move_to_show),
            iconRes = R.drawable.ic_boat,
            onClick = navigateToServices,
        ),
        MYSContainerMenuItem(
            title = stringResource(id = R.string.menu_lunch),
            iconRes = R.drawable.ic_restaurant,
            onClick = navigateToRestaurants,
        ),
        MYSContainerMenuItem(
            title = stringResource(id = R.string.menu_services),
            iconRes = R.drawable.ic_service,
            onClick = navigateToMenuServices,
        ),
    )

    // Navigating back pops the current destination off the controller's stack.
    MYSContainer(
        menuItems = items,
        title = stringResource(id = R.string.organize_your_visit_title),
        backgroundImageRes = R.drawable.background_organize,
        navBack = { navController.popBackStack() }
    )
}

@Preview
@Composable
private fun OrganizePreview() {
    MonacoYachtShowTheme {
        Surface (
            contentColor = Color.White
        ) {
            // A controller from rememberNavController lets the screen render in a preview.
            OrganizeScreen(rememberNavController())
        }
    }
}
