package com.ralreza.ckcnet.monacoyachtshow

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.ralreza.ckcnet.monacoyachtshow.data.repository.MYSRepositoryImpl
import com.ralreza.ckcnet.monacoyachtshow.di.NetworkModule
import com.ralreza.ckcnet.monacoyachtshow.stubs.ApiServer
import com.ralreza.ckcnet.monacoyachtshow.stubs.StubMap
import com.ralreza.ckcnet.monacoyatchshow.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Starts the API stand-in before the app and stops it after; each test begins with an empty map. */
class ApiServerRule : ExternalResource() {
    val server = ApiServer()
    var running = false
        private set

    override fun before() {
        StubMap.reset()
        server.start()
        running = true
    }

    override fun after() = stop()

    fun stop() {
        if (running) server.stop()
        running = false
    }
}

/** The repository as the app's NetworkModule wires it, reaching BuildConfig.API_BASE_URL. */
fun repository() = MYSRepositoryImpl(NetworkModule.provideMYSApi(NetworkModule.provideRetrofit()))

/** Lets the main looper run, with real time for the network, until the condition holds. */
fun waitUntil(seconds: Long = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $seconds s" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** The clickable image of the ad: the only clickable on the home screen that is not a button. */
val isAdPicture = SemanticsMatcher("ad picture") {
    SemanticsProperties.Role !in it.config && it.config.contains(SemanticsActions.OnClick)
}

fun Activity.webView(): WebView? {
    fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    return find(window.decorView)
}

class Request(private val mainFrame: Boolean) : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse("https://example.com/")
    override fun isForMainFrame() = mainFrame
    override fun isRedirect() = false
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

class ErrorOf(private val text: String) : WebResourceError() {
    override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
    override fun getDescription(): CharSequence = text
}

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

fun AppRule.string(id: Int): String = activity.getString(id)

/** The ad shows two seconds after it arrives. */
fun AppRule.waitForAd() = waitUntil {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    onAllNodes(isAdPicture).fetchSemanticsNodes().isNotEmpty()
}

/** The ad's close button is the last clickable on the screen. */
fun AppRule.closeAd() {
    waitForAd()
    val clickables = onAllNodes(hasClickAction())
    clickables[clickables.fetchSemanticsNodes().size - 1].performClick()
    waitForIdle()
}

/** With the ad closed, the menu button is the home screen's one clickable. */
fun AppRule.openMenu() {
    closeAd()
    onNode(hasClickAction()).performClick()
    waitForIdle()
}

fun AppRule.click(id: Int) {
    onNodeWithText(string(id)).performClick()
    waitForIdle()
}

/** The web view shows the link; back leaves it. */
fun AppRule.assertPage(link: Int) {
    assertEquals(string(link), shadowOf(activity.webView()).lastLoadedUrl)
    click(R.string.return_text)
}
