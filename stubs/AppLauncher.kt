/*
 * The start command's launcher, not a test: it does the host's part that Android does on a device.
 * It starts the API stand-in, launches MYSApplication and MainActivity under Robolectric with the
 * Play services stand-ins, lets the home screen's entrance and the ad's two seconds pass on
 * Robolectric's clock, and writes what the screen shows to target/screen.png.
 * Run by the README's start command; .ci/run doesn't run it.
 */
package com.ralreza.ckcnet.monacoyachtshow.stubs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.ralreza.ckcnet.monacoyachtshow.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @get:Rule(order = 0)
    val api = object : ExternalResource() {
        private val server = ApiServer()
        override fun before() { server.start() }
        override fun after() = server.stop()
    }

    @get:Rule(order = 1)
    val host = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // Five seconds of the app's time, with real time beside it for the network and the picture.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            host.mainClock.advanceTimeBy(50)
            Thread.sleep(30)
        }
        val view = host.activity.window.decorView
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(screen))
        File("target/screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
