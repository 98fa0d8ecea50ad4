/*
 * Presents a bottom popup whose three text views each report a numeric choice to the caller's
 * block and then close the popup. onCreate() hides the system bars for the popup's dialog window
 * and attaches one listener object per view, and onDismiss() releases that bar state. Every
 * listener runs the same throttle against the shared ClickThrottle.lastClickTime, so a tap here is
 * also measured against taps made in the other dialogs that use ClickThrottle.
 */
package com.common.amongus.ui.main.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.common.amongus.util.ClickThrottle
import com.common.amongus.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom sheet with three choices: block receives 1 for tv_desk, 2 for tv_lock and 3 for tv_both,
 * and dismiss() is called right after.
 */
class ChooseWallpaper(private val activity: Activity, private val block: (Int) -> Unit) :
    BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_choose_wallpaper

    override fun onCreate() {
        super.onCreate()
        ImmersionBar.with(activity, dialog).hideBar(BarHide.FLAG_HIDE_BAR).init()

        // The listener fields are declared below onCreate() but are initialized when the instance
        // is constructed, so they are already set when onCreate() runs.
        findViewById<TextView>(R.id.tv_desk).setOnClickListener(onDeskClick)
        findViewById<TextView>(R.id.tv_lock).setOnClickListener(onLockClick)
        findViewById<TextView>(R.id.tv_both).setOnClickListener(onBothClick)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Releases the ImmersionBar state set up in onCreate() for the same activity and dialog.
        ImmersionBar.destroy(activity, dialog)
    }

    private class DeskClickListener(
        private val wallpaper: ChooseWallpaper,
    ) : OnClickListener {
        override fun onClick(v: View) {
            val nowTime = System.currentTimeMillis()
            // True only when at least ClickThrottle.clickInterval has passed since the last
            // recorded click.
            val clickable = (nowTime - ClickThrottle.lastClickTime) >= ClickThrottle.clickInterval
            // The time is stored even for a rejected tap, so each tap within clickInterval of the
            // previous one pushes the window further, and rapid repeated taps stay ignored until a
            // pause of at least clickInterval.
            ClickThrottle.lastClickTime = nowTime
            if (clickable) {
                // block runs before dismiss(), so the choice is delivered while the popup is still
                // showing.
                wallpaper.block.invoke(1)
                wallpaper.dismiss()
            }
        }
    }

    private val onDeskClick = DeskClickListener(this)

    private class LockClickListener(
        private val wallpaper: ChooseWallpaper,
    ) : OnClickListener {
        override fun onClick(v: View) {
            val nowTime = System.currentTimeMillis()
            val clickable = (nowTime - ClickThrottle.lastClickTime) >= ClickThrottle.clickInterval
            ClickThrottle.lastClickTime = nowTime
            if (clickable) {
                wallpaper.block.invoke(2)
                wallpaper.dismiss()
            }
        }
    }

    private val onLockClick = LockClickListener(this)

    private class BothClickListener(
        private val wallpaper: ChooseWallpaper,
    ) : OnClickListener {
        override fun onClick(v: View) {
            val nowTime = System.currentTimeMillis()
            val clickable = (nowTime - ClickThrottle.lastClickTime) >= ClickThrottle.clickInterval
            ClickThrottle.lastClickTime = nowTime
            if (clickable) {
                wallpaper.block.invoke(3)
                wallpaper.dismiss()
            }
        }
    }

    private val onBothClick = BothClickListener(this)
}
