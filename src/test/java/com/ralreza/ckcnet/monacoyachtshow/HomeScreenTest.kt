package com.ralreza.ckcnet.monacoyachtshow

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ralreza.ckcnet.monacoyatchshow.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule(order = 0)
    val api = ApiServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun string(id: Int) = rule.activity.getString(id)

    /** The ad shows two seconds after it arrives. */
    private fun waitForAd() = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rule.onAllNodes(isAdPicture).fetchSemanticsNodes().isNotEmpty()
    }

    /** The ad's close button is the last clickable on the screen. */
    private fun closeAd() {
        waitForAd()
        val clickables = rule.onAllNodes(hasClickAction())
        clickables[clickables.fetchSemanticsNodes().size - 1].performClick()
        rule.waitForIdle()
    }

    private fun openMenu() {
        closeAd()
        rule.onNode(hasClickAction()).performClick()
        rule.waitForIdle()
    }

    @Test
    fun adCoversHomeAndOpensItsPage() {
        waitForAd()
        rule.onNode(isAdPicture).performClick()
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/sponsor", intent.dataString)

        closeAd()
        rule.onNode(isAdPicture).assertDoesNotExist()
    }

    @Test
    fun menuOpensAndCloses() {
        openMenu()
        listOf(R.string.menu_exhibitors, R.string.menu_superyachts, R.string.menu_tenders, R.string.menu_search_on_map,
            R.string.menu_organize_your_visit, R.string.menu_conference_agenda, R.string.menu_faq
        ).forEach { rule.onNodeWithText(string(it)).assertExists() }
        rule.onNodeWithText(string(R.string.date_show), substring = true).assertExists()
        assertEquals(9, rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().size)

        rule.onAllNodes(hasClickAction())[0].performClick()
        rule.waitForIdle()
        rule.onNodeWithText(string(R.string.menu_faq)).assertDoesNotExist()
        assertEquals(1, rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().size)
    }

    @Test
    fun menuPagesOpenInTheWebView() {
        openMenu()
        mapOf(
            R.string.menu_exhibitors to R.string.link_exhibitor,
            R.string.menu_superyachts to R.string.link_superyacht,
            R.string.menu_tenders to R.string.link_tenders,
            R.string.menu_conference_agenda to R.string.link_conference_agenda,
            R.string.menu_faq to R.string.link_faq
        ).forEach { (entry, link) ->
            rule.onNodeWithText(string(entry)).performClick()
            rule.waitForIdle()
            assertEquals(string(link), shadowOf(rule.activity.webView()).lastLoadedUrl)
            rule.onNodeWithText(string(R.string.return_text)).performClick()
            rule.waitForIdle()
            rule.onNodeWithText(string(entry)).assertExists()
        }
    }

    @Test
    fun ckcNetLogoOpensItsScreen() {
        openMenu()
        rule.onAllNodes(hasClickAction())[8].performClick()
        rule.waitForIdle()
        rule.onNodeWithText(string(R.string.realisation_by_ckc_net)).assertExists()
        rule.onNodeWithText(string(R.string.return_text)).performClick()
        rule.waitForIdle()
        rule.onNodeWithText(string(R.string.menu_faq)).assertExists()
    }

    @Test
    fun failingPageLoadShowsTheErrorDialog() {
        openMenu()
        rule.onNodeWithText(string(R.string.menu_faq)).performClick()
        rule.waitForIdle()
        val webView = rule.activity.webView()!!
        shadowOf(webView).webViewClient.onReceivedError(webView, Request(mainFrame = true), ErrorOf("net::ERR_NAME_NOT_RESOLVED"))
        rule.waitForIdle()
        rule.onNodeWithText("net::ERR_NAME_NOT_RESOLVED").assertExists()
    }
}
