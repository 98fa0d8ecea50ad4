/*
 * Base class for the Robolectric tests: each test starts with frames paused, payment off and
 * isFirst off, then builds MainActivity through launch(). Looper time moves only through idle,
 * which steps it in 16 ms slices so posted work and frames interleave as on a device, while
 * waitUntil adds real sleeps for work on other threads. page, view, popup and popupView find the
 * current navigation fragment and the latest showing dialog.
 */
package com.common.amongus

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.settings.AppSettings
import com.common.amongus.billing.purchase.PurchaseManager
import com.common.amongus.billing.subscription.SubscriptionManager
import com.common.amongus.ui.main.MainActivity
import com.common.amongus.util.ClickThrottle
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Starts the app as Android does (App, then MainActivity) and drives it by taps. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    lateinit var activity: MainActivity

    @Before
    fun resetState() {
        // Frames (self-scrolling lists, animators) come every 16 ms, only as the test moves time.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Off by default; tests that want the first-run path set it again before launch.
        AppSettings.isFirst = false
        setPaid(false)
    }

    /**
     * Koin's global context outlives the test; stopping it lets the next test's application start
     * Koin again.
     */
    @After
    fun stopApp() = stopKoin()

    /** The test's own call on the billing stand-in, then the app's own query of it. */
    fun setPaid(paid: Boolean) {
        PurchaseManager.getInstance().setPaid(paid)
        SubscriptionManager.getInstance().querySubscription()
        idle(16) // the answer waits behind a pending frame
    }

    fun launch(): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500) // the welcome page routes 300 ms after it is first drawn
        return activity
    }

    /** Moves time on frame by frame, so that work posted on the way runs in its turn. */
    fun idle(ms: Long = 0) {
        // Runs ms/16 + 1 slices of min(16, ms): idle(0) runs only what is already due, idle(16)
        // moves 32 ms, idle(50) 64 ms and idle(500) 512 ms.
        for (t in 0..ms / 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(16, ms)))
    }

    /** Runs the main looper until [done] holds, for work that ends on other threads. */
    fun waitUntil(done: () -> Boolean) {
        // The deadline is on the real clock, because looper time moves only through idle; missing
        // it throws IllegalStateException.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            idle(16)
        }
    }

    /**
     * The last fragment in the nav host's child manager is the page on screen; a missing nav host
     * throws through the !!.
     */
    val page: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last()

    /**
     * Null once the latest dialog is dismissed, which lets tests assert that a popup closed.
     */
    val popup: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun <T : View> view(id: Int): T = page.requireView().findViewById(id)

    fun <T : View> popupView(id: Int): T = popup!!.findViewById(id)

    /** A tap as a person makes it: the shared throttle's interval has passed since the last one. */
    fun tap(v: View) {
        // Zero makes now minus lastClickTime at least 500, so this click always passes the
        // throttle.
        ClickThrottle.lastClickTime = 0
        v.performClick()
        idle(16) // what the tap started (a page change) runs with the next frame
    }
}
