package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.webview

import android.content.Context
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralreza.ckcnet.monacoyatchshow.R

/**
 * Reports the main page's load errors through onError; errors of a page's sub-resources are left
 * to the page.
 */
class MYSWebViewClient(
    private val context: Context,
    private val onError: (String) -> Unit
) : WebViewClient() {
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame != false) {
            onError(
                error?.description?.toString()?.takeIf { it.isNotBlank() }
                    ?: context.getString(R.string.default_error_message)
            )
        }
    }
}
