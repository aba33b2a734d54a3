/*
 * Defines each navigation route string. Map and WebView routes carry arguments, so each offers a
 * createRoute helper that fills its placeholders with concrete values.
 */
package com.ralreza.ckcnet.monacoyachtshow

import com.ralreza.ckcnet.monacoyachtshow.data.model.PolygonMap
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.CategoryTab
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

sealed class Screen(val route: String) {
    object CkcNet : Screen("ckc-net")
    object Home : Screen("home")
    object Map : Screen("map?defaultFilter={defaultFilter}&defaultTab={defaultTab}") {
        /**
         * A null argument becomes -1, so createRoute(null, null) gives
         * map?defaultFilter=-1&defaultTab=-1; any other value is sent as its enum ordinal.
         */
        fun createRoute(defaultFilter: PolygonMap.PolygoneType?, defaultTab: CategoryTab?) = "map?defaultFilter=${defaultFilter?.ordinal ?: -1}&defaultTab=${defaultTab?.ordinal ?: -1}"
    }
    object Organize : Screen("organize")
    object Service : Screen("service")
    object WebView : Screen("webview/{url}") {
        /**
         * Encoding keeps slashes inside the URL from splitting the single {url} path segment.
         */
        fun createRoute(url: String) = "webview/" + URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
    }
}
