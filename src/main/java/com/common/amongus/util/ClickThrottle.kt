/*
 * Throttles taps across the whole app: every view wired through click() reads and writes the same
 * timestamp, so a click on one view blocks clicks on all others for 500 ms.
 */
package com.common.amongus.util

import android.view.View

/**
 * One click timestamp shared by every throttled listener in the app.
 */
object ClickThrottle {
    var lastClickTime: Long = 0L
    val clickInterval = 500L
}

/**
 * Sets a click listener that ignores clicks coming sooner than ClickThrottle.clickInterval after
 * the previous one.
 */
fun View.click(block: (View) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        val canClick = currentTimeMillis - ClickThrottle.lastClickTime >= ClickThrottle.clickInterval
        // The timestamp moves even when the click is ignored, so taps every 400 ms keep every tap
        // after the first blocked.
        ClickThrottle.lastClickTime = currentTimeMillis
        if (canClick) block(it)
    }
}
