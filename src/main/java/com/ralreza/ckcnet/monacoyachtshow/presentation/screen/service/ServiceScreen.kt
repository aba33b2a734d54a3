/*
 * Builds the Services menu screen, in which a route composable hands the NavController to a screen
 * that fills an MYSContainer with labelled, iconed menu entries. Four entries open the Map route
 * with a polygon type and the SERVICES category tab, and the press entry opens the WebView route
 * with a link taken from resources. Back pops the navigation back stack.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.service

import android.content.res.Configuration
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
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
 * Entry point for the navigation graph, which only forwards the controller to the internal screen.
 */
@Composable
fun ServiceRoute(
    navController: NavController,
) {
    ServiceScreen(navController)
}

/**
 * Destination service, acceuil du menu Services
 *
 * @param navController Controller de navigation
 */
@Composable
internal fun ServiceScreen(
    navController: NavController,
) {
    // Captured during composition because the press click lambda is not composable and cannot call
    // stringResource, so it resolves the link through the context when tapped.
    val context = LocalContext.current
    // Labels are resolved when the screen is composed, while each route string is built only when
    // its entry is clicked.
    MYSContainer(
        navBack = { navController.popBackStack() },
        title = stringResource(R.string.services_title),
        backgroundImageRes = R.drawable.background_service,
        menuItems = listOf(
            MYSContainerMenuItem(
                stringResource(R.string.menu_restaurant),
                R.drawable.ic_restaurant,
            ) { navController.navigate(Screen.Map.createRoute(PolygonMap.PolygoneType.RESTAURANT, CategoryTab.SERVICES)) },
            MYSContainerMenuItem(
                stringResource(R.string.menu_toilet),
                R.drawable.ic_toilet,
            ) { navController.navigate(Screen.Map.createRoute(PolygonMap.PolygoneType.TOILET, CategoryTab.SERVICES)) },
            MYSContainerMenuItem(
                stringResource(R.string.menu_conference),
                R.drawable.ic_podium,
            ) { navController.navigate(Screen.Map.createRoute(PolygonMap.PolygoneType.CONFERENCE, CategoryTab.SERVICES)) },
            MYSContainerMenuItem(
                stringResource(R.string.menu_newpaper),
                R.drawable.ic_newspaper,
            ) { navController.navigate(Screen.WebView.createRoute(context.getString(R.string.link_press))) },
            MYSContainerMenuItem(
                stringResource(R.string.menu_info),
                R.drawable.ic_info,
            ) { navController.navigate(Screen.Map.createRoute(PolygonMap.PolygoneType.INFO_POINT, CategoryTab.SERVICES)) },
        )

    )
}

/**
 * These stacked previews both render in night mode, the second on a tablet-sized device.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(
    device = Devices.PIXEL_C,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun ServicePreview() {
    MonacoYachtShowTheme {
        Surface(
            contentColor = Color.White
        ) {
            // A freshly remembered controller lets the preview run without the app's navigation
            // setup.
            ServiceScreen(navController = rememberNavController())
        }
    }
}
