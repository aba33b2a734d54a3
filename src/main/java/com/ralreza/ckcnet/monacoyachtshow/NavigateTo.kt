/*
 * Builds the app's navigation graph as one NavHost that starts on the home destination and maps
 * each Screen route to its composable. Every destination gets the same NavController, so screens
 * move by navigating to another route or by popping back. The map destination declares two integer
 * arguments. The web view destination reads its url argument straight from the back-stack entry.
 */
package com.ralreza.ckcnet.monacoyachtshow

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.ralreza.ckcnet.monacoyachtshow.presentation.screen.ckcnet.CkcNetRoute
import com.ralreza.ckcnet.monacoyachtshow.presentation.screen.home.HomeRoute
import com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map.MapRoute
import com.ralreza.ckcnet.monacoyachtshow.presentation.screen.organize.OrganizeRoute
import com.ralreza.ckcnet.monacoyachtshow.presentation.screen.service.ServiceRoute
import com.ralreza.ckcnet.monacoyachtshow.presentation.screen.webview.WebViewRoute

/**
 * The app's navigation graph, one destination per Screen. The map's arguments reach MapViewModel
 * through its SavedStateHandle.
 */
@Composable
fun NavigateTo() {
    // Remembered so the controller and its back stack survive recomposition.
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = Screen.Home.route) {
        composable(Screen.Home.route) { HomeRoute(navController) }
        composable(Screen.Organize.route) { OrganizeRoute(navController) }
        composable(Screen.Service.route) { ServiceRoute(navController) }
        // A navigation that leaves out either argument gets -1 for it.
        composable(
            Screen.Map.route,
            arguments = listOf(
                navArgument("defaultFilter") { type = NavType.IntType; defaultValue = -1 },
                navArgument("defaultTab") { type = NavType.IntType; defaultValue = -1 }
            )
        ) { MapRoute(navController) }
        composable(Screen.WebView.route) { entry ->
            WebViewRoute(navController, entry.arguments?.getString("url").orEmpty())
        }
        composable(Screen.CkcNet.route) { CkcNetRoute(navController) }
    }
}
