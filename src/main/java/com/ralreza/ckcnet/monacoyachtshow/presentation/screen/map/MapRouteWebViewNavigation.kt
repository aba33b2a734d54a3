/*
 * Wraps a NavController as a (String) -> Unit callback that opens the web view route built from
 * the given URL.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map

import androidx.navigation.NavController
import com.ralreza.ckcnet.monacoyachtshow.Screen

class MapRouteWebViewNavigation(
    private val navController: NavController
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        navController.navigate(Screen.WebView.createRoute(url))
    }
}
