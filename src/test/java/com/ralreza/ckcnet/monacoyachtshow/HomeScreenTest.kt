/*
 * Drives the home screen through the full app under Robolectric. It covers the ad that covers the
 * screen, the menu's entries and clickables, pages opening in the web view, the CKC Net screen,
 * and the web view's error dialog. Each test starts a fresh activity fed by the local API server.
 * Most tests go through closeAd and openMenu first, so they rely on the clickable order those
 * helpers assume.
 */
package com.ralreza.ckcnet.monacoyachtshow

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ralreza.ckcnet.monacoyatchshow.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * Order 0 makes the server rule the outer one, so the API answers before MainActivity launches
     * and stops only after it closes.
     */
    @get:Rule(order = 0)
    val api = ApiServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun adCoversHomeAndOpensItsPage() {
        rule.waitForAd()
        rule.onNode(isAdPicture).performClick()
        // Robolectric records the started intent instead of launching it; it must be ACTION_VIEW
        // for the ad's URL.
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/sponsor", intent.dataString)

        rule.closeAd()
        rule.onNode(isAdPicture).assertDoesNotExist()
    }

    @Test
    fun menuOpensAndCloses() {
        rule.openMenu()
        listOf(R.string.menu_exhibitors, R.string.menu_superyachts, R.string.menu_tenders, R.string.menu_search_on_map,
            R.string.menu_organize_your_visit, R.string.menu_conference_agenda, R.string.menu_faq
        ).forEach { rule.onNodeWithText(rule.string(it)).assertExists() }
        rule.onNodeWithText(rule.string(R.string.date_show), substring = true).assertExists()
        // There are nine clickables with the menu open; the tests below use index 0 to close the
        // menu and index 8 to open the CKC Net screen.
        assertEquals(9, rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().size)

        rule.onAllNodes(hasClickAction())[0].performClick()
        rule.waitForIdle()
        rule.onNodeWithText(rule.string(R.string.menu_faq)).assertDoesNotExist()
        // Once the menu closes, only the menu button is left clickable.
        assertEquals(1, rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().size)
    }

    @Test
    fun menuPagesOpenInTheWebView() {
        rule.openMenu()
        mapOf(
            R.string.menu_exhibitors to R.string.link_exhibitor,
            R.string.menu_superyachts to R.string.link_superyacht,
            R.string.menu_tenders to R.string.link_tenders,
            R.string.menu_conference_agenda to R.string.link_conference_agenda,
            R.string.menu_faq to R.string.link_faq
        ).forEach { (entry, link) ->
            rule.click(entry)
            rule.assertPage(link)
            // Returning from the web view lands back on the still-open menu.
            rule.onNodeWithText(rule.string(entry)).assertExists()
        }
    }

    @Test
    fun ckcNetLogoOpensItsScreen() {
        rule.openMenu()
        rule.onAllNodes(hasClickAction())[8].performClick()
        rule.waitForIdle()
        rule.onNodeWithText(rule.string(R.string.realisation_by_ckc_net)).assertExists()
        rule.click(R.string.return_text)
        rule.onNodeWithText(rule.string(R.string.menu_faq)).assertExists()
    }

    @Test
    fun failingPageLoadShowsTheErrorDialog() {
        rule.openMenu()
        rule.click(R.string.menu_faq)
        val webView = rule.activity.webView()!!
        // Sends the web view's client a main-frame error, whose description must then appear on
        // screen as the dialog's text.
        shadowOf(webView).webViewClient.onReceivedError(webView, Request(mainFrame = true), ErrorOf("net::ERR_NAME_NOT_RESOLVED"))
        rule.waitForIdle()
        rule.onNodeWithText("net::ERR_NAME_NOT_RESOLVED").assertExists()
    }
}
