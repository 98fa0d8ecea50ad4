/*
 * Offers a subscription in a centered popup with a close button that appears only after a delay. A
 * tap on tv_sub starts a purchase and reports through callback whether the billing task succeeded
 * before closing. onCreate() posts CloseRunnable on iv_close, which after 3000 ms makes the button
 * visible and gives it its listener. That listener counts accepted taps in clickCount, and only
 * the fourth one invokes callback with true and dismisses.
 */
package com.common.amongus.ui.main.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.android.billingclient.api.Purchase
import com.common.amongus.billing.purchase.PurchaseManager
import com.common.amongus.billing.task.BillingTask
import com.common.amongus.util.ClickThrottle
import com.common.amongus.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.CenterPopupView

class SubDialog(private val activity: Activity, private val callback: (Boolean) -> Unit) :
    CenterPopupView(activity) {

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_sub

    override fun onCreate() {
        // Here the bars are configured before super.onCreate(), the reverse of the order in the
        // other dialogs.
        ImmersionBar.with(activity, dialog).hideBar(BarHide.FLAG_HIDE_BAR).init()
        super.onCreate()

        findViewById<TextView>(R.id.tv_sub).setOnClickListener(onSubClick)

        val imageView = findViewById<AppCompatImageView>(R.id.iv_close)
        // Until the runnable fires, no click listener is set on iv_close by this class.
        imageView.postDelayed(closeRunnable, 3000)
    }

    override fun onDismiss() {
        super.onDismiss()
        ImmersionBar.destroy(activity, dialog)
    }

    /**
     * Counts accepted taps on the close button; it is never reset within an instance.
     */
    private var clickCount = 0

    // 订阅按钮
    private class SubClickListener(
        private val dialog: SubDialog,
    ) : OnClickListener {
        override fun onClick(v: View) {
            val nowTime = System.currentTimeMillis()
            val clickable = (nowTime - ClickThrottle.lastClickTime) >= ClickThrottle.clickInterval
            ClickThrottle.lastClickTime = nowTime
            if (clickable) {
                PurchaseManager.getInstance().launchPurchase(dialog.activity).addOnCompleteListener(object : BillingTask.OnCompleteListener<List<Purchase>> {
                    override fun onComplete(
                        task: BillingTask<List<Purchase>>,
                    ) {
                        // task.isSuccessful() is passed on as is, and dismiss() follows whether or
                        // not the purchase went through.
                        dialog.callback.invoke(task.isSuccessful())
                        dialog.dismiss()
                    }
                })
            }
        }
    }

    private val onSubClick = SubClickListener(this)

    // 关闭按钮
    private class CloseClickListener(
        private val runnable: CloseRunnable,
    ) : OnClickListener {
        override fun onClick(v: View) {
            val nowTime = System.currentTimeMillis()
            val clickable = (nowTime - ClickThrottle.lastClickTime) >= ClickThrottle.clickInterval
            ClickThrottle.lastClickTime = nowTime
            if (clickable) {
                // Trace: accepted taps 1, 2 and 3 raise clickCount from 0 to 3, and the fourth
                // finds it at 3 and closes with callback(true). Throttled taps are not counted.
                if (runnable.dialog.clickCount < 3) {
                    runnable.dialog.clickCount++
                } else {
                    runnable.dialog.callback.invoke(true)
                    runnable.dialog.dismiss()
                }
            }
        }
    }

    // 关闭按钮
    private class CloseRunnable(
        val dialog: SubDialog,
    ) : Runnable {
        override fun run() {
            val imageView = dialog.findViewById<AppCompatImageView>(R.id.iv_close)
            imageView.visibility = View.VISIBLE

            imageView.setOnClickListener(onCloseClick)
        }

        /**
         * Created together with the runnable, so the close listener reaches the dialog through
         * runnable.dialog.
         */
        private val onCloseClick = CloseClickListener(this)
    }

    /**
     * Holds the CloseRunnable posted from onCreate(); the click listener itself is owned by the
     * runnable.
     */
    private val closeRunnable = CloseRunnable(this)
}
