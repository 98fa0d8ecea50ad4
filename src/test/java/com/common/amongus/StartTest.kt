/*
 * Starts the app unpaid and then paid, checks which page it lands on, and for each run saves a PNG
 * screenshot of the window under target/screenshots and prints a line to standard output.
 */
package com.common.amongus

import android.graphics.Bitmap
import android.graphics.Canvas
import com.common.amongus.ui.main.fragment.HomeFragment
import com.common.amongus.ui.main.fragment.Sub1Fragment
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 1, and the README's start command: where the app lands, with a screenshot. */
class StartTest : AppTest() {

    @Test
    fun unpaidStartLandsOnSubscriptionPage1() {
        launch()
        report("unpaid")
        assertTrue(page is Sub1Fragment)
    }

    @Test
    fun paidStartLandsOnHome() {
        setPaid(true)
        launch()
        report("paid")
        assertTrue(page is HomeFragment)
    }

    private fun report(name: String) {
        // 40 rounds of a 25 ms sleep and idle(16) give about 1 s of real time and 1280 ms of
        // looper time.
        repeat(40) { Thread.sleep(25); idle(16) } // Glide decodes the images on its own threads
        val root = activity.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Under the native graphics mode, the decor view draws real pixels into the bitmap.
        root.draw(Canvas(shot))
        val file = File("target/screenshots/start-$name.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("App started ($name): landed on ${page.javaClass.simpleName}, screenshot $file")
    }
}
