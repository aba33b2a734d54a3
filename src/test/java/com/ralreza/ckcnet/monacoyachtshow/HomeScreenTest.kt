package com.ralreza.ckcnet.monacoyachtshow

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.ralreza.ckcnet.monacoyachtshow.stubs.ApiServer
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val server = ApiServer()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun startServer() { server.start() }

    @After
    fun stopServer() = server.stop()

    @Test
    fun launchShowsHome() {
        rule.mainClock.advanceTimeBy(3000)
        rule.onNodeWithText("Search on map").assertDoesNotExist()
    }
}
