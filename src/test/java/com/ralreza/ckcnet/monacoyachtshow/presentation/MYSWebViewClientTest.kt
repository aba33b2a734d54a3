/*
 * Checks under Robolectric that MYSWebViewClient passes its callback only errors of the main
 * frame, with the error text as given or, when that text is empty, the app's default error
 * message.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.ralreza.ckcnet.monacoyachtshow.ErrorOf
import com.ralreza.ckcnet.monacoyachtshow.Request
import com.ralreza.ckcnet.monacoyachtshow.presentation.screen.webview.MYSWebViewClient
import com.ralreza.ckcnet.monacoyatchshow.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MYSWebViewClientTest {
    @Test
    fun reportsOnlyTheMainPagesErrorsReadably() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val messages = mutableListOf<String>()
        val client = MYSWebViewClient(context) { messages += it }
        val webView = WebView(context)
        // A sub-frame failure must add nothing, so the list asserted below starts with the timeout
        // text.
        client.onReceivedError(webView, Request(mainFrame = false), ErrorOf("net::ERR_FAILED"))
        client.onReceivedError(webView, Request(mainFrame = true), ErrorOf("net::ERR_TIMED_OUT"))
        // An empty description must become R.string.default_error_message.
        client.onReceivedError(webView, Request(mainFrame = true), ErrorOf(""))
        assertEquals(listOf("net::ERR_TIMED_OUT", context.getString(R.string.default_error_message)), messages)
    }
}
