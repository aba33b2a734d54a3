/*
 * Shows a web page under the app toolbar and reports load errors in a dialog. WebViewRoute decodes
 * the URL passed to it and hands it to WebViewScreen. WebViewScreen wraps an Android WebView in
 * Compose, attaches MYSWebViewClient and loads the page. When the client reports an error, its
 * callback writes two remembered state values. Those values make the AlertDialog appear until the
 * user closes it.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.webview

import android.os.Build
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.MYSToolbar
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.MonacoYachtShowTheme
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

@Composable
fun WebViewRoute(
    navController: NavController,
    url: String,
) {
    val urlDecoded = URLDecoder.decode(url, StandardCharsets.UTF_8.name())
    WebViewScreen(
        navController = navController,
        url = urlDecoded,
    )
}

@Composable
private fun WebViewScreen(
    asPreview: Boolean = false,
    navController: NavController,
    url: String,
) {
    val context = LocalContext.current

    // Remembered state lasts across recompositions. The error callback sets it, and the dialog
    // button or a dismiss request clears it.
    var showDialog by remember { mutableStateOf(false) }
    // Holds the latest error text, which stays until the next error replaces it.
    var dialogMessage by remember { mutableStateOf("") }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // - Toolbar
            MYSToolbar(
                contentColor = Color.White,
                backgroundColor = MaterialTheme.colorScheme.primary,
                navBack = {
                    navController.popBackStack()
                },
            )

            // - WebView
            AndroidView(
                factory = {
                    WebView(it).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // The lambda receives an error message string. It stores the text first
                        // and then raises the flag, so the dialog that appears already shows this
                        // message.
                        webViewClient = MYSWebViewClient(context) { errMsg ->
                            dialogMessage = errMsg
                            showDialog = true
                        }
                        // The factory runs only when the view is first created. The update block
                        // below also calls loadUrl, so the page loads again whenever update runs.
                        loadUrl(url)
                    }
                },
                update = { webView ->
                    // JavaScript stays disabled in preview mode
                    if (!asPreview) {
                        // Settings are applied in update, so every update pass sets them again on
                        // the existing WebView.
                        webView.settings.javaScriptEnabled = true
                    }
                    webView.settings.domStorageEnabled = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // Only on API level 28 and above is the user agent replaced with this
                        // fixed string. Lower levels keep the WebView default.
                        webView.settings.userAgentString = "Mozilla/5.0 (Linux; Android 11; Pixel 3a)"
                    }
                    webView.loadUrl(url)
                },
            )
        }

        // The dialog is part of the composition only while the flag is true.
        if (showDialog) {
            AlertDialog(
                onDismissRequest = { showDialog = false },
                confirmButton = {
                    Button(onClick = { showDialog = false }) {
                        Text("Yes", fontSize = 18.sp)
                    }
                },
                title = { Text("", fontSize = 18.sp) },
                text = { Text(text = dialogMessage, fontSize = 16.sp) }
            )
        }
    }
}

/**
 * Passes asPreview as true, so JavaScript is not enabled, and uses a fresh NavController in place
 * of a real navigation graph.
 */
@Preview(showBackground = true)
@Composable
private fun WebViewPreview() {
    MonacoYachtShowTheme {
        WebViewScreen(
            asPreview = true,
            navController = rememberNavController(),
            url = "https://www.example.com"
        )
    }
}
