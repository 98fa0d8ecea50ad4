/*
 * Scrolls a RecyclerView sideways on its own: start() posts a runnable that scrolls 2 px and
 * reposts itself every 16 ms, about 125 px per second.
 */
package com.common.amongus.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that, once started, scrolls itself sideways a few pixels about every frame.
 */
class AutoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val scrollStep = object : Runnable {
        override fun run() {
            scrollBy(2, 0)
            // Reposting from inside run keeps the loop going; calling start() twice queues a
            // second loop and doubles the speed.
            postDelayed(this, 16)
        }
    }

    fun start() {
        postDelayed(scrollStep, 16)
    }
}
