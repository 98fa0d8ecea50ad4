/*
 * Shows a full-screen popup with two tap targets that share one throttle: the ct_main container
 * only closes the popup, while the iv_anim animation reports true to callback and then closes it.
 * Opening hides the system bars; closing stops the animation, releases the bar state and clears
 * AppSettings.isFirst.
 */
package com.common.amongus.ui.main.dialog

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import app.settings.AppSettings
import com.common.amongus.util.ClickThrottle
import com.common.amongus.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * Full-screen popup. callback is invoked with true only when iv_anim is tapped; a tap on ct_main
 * calls dismiss() without invoking it.
 */
class ClickDialog(private val activity: Activity, private val callback: (Boolean) -> Unit) :
    FullScreenPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_click

    override fun onCreate() {
        super.onCreate()
        ImmersionBar.with(activity, dialog).hideBar(BarHide.FLAG_HIDE_BAR).init()

        findViewById<ConstraintLayout>(R.id.ct_main).setOnClickListener(onDialogClick)
        findViewById<LottieAnimationView>(R.id.iv_anim).setOnClickListener(onAnimClick)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the Lottie animation so it does not keep running after the popup closes.
        findViewById<LottieAnimationView>(R.id.iv_anim).cancelAnimation()
        ImmersionBar.destroy(activity, dialog)
        // Set false on every pass through onDismiss(), whichever view was tapped and even if none
        // was.
        AppSettings.isFirst = false
    }

    // 弹窗点击
    private class DialogClickListener(
        private val clickDialog: ClickDialog,
    ) : OnClickListener {
        override fun onClick(v: View) {
            val nowTime = System.currentTimeMillis()
            val clickable = (nowTime - ClickThrottle.lastClickTime) >= ClickThrottle.clickInterval
            // The time is recorded even when the tap is rejected, because lastClickTime is shared
            // through ClickThrottle with the other dialogs.
            ClickThrottle.lastClickTime = nowTime
            if (clickable) {
                // A tap on the container closes without invoking callback, so the caller gets no
                // result on this path.
                clickDialog.dismiss()
            }
        }
    }

    private val onDialogClick = DialogClickListener(this)

    // anim点击
    private class AnimClickListener(
        private val clickDialog: ClickDialog,
    ) : OnClickListener {
        override fun onClick(v: View) {
            val nowTime = System.currentTimeMillis()
            val clickable = (nowTime - ClickThrottle.lastClickTime) >= ClickThrottle.clickInterval
            ClickThrottle.lastClickTime = nowTime
            if (clickable) {
                // callback gets true before dismiss(), and the dismiss() that follows leads to
                // onDismiss(), which sets AppSettings.isFirst to false.
                clickDialog.callback.invoke(true)
                clickDialog.dismiss()
            }
        }
    }

    private val onAnimClick = AnimClickListener(this)
}
