/*
 * Walks the user through a chain of bottom popups, one per step, ending in a purchase. onCreate()
 * fills the title, message and button text for steps 1 to 3. Tapping the button on a step below 3
 * closes this popup and opens a new PreSubDialog for the next step, while step 3 starts a purchase
 * through PurchaseManager and closes the popup once the billing task completes. Each popup hides
 * the system bars on create and releases them on dismiss.
 */
package com.common.amongus.ui.main.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.Purchase
import com.common.amongus.billing.purchase.PurchaseManager
import com.common.amongus.billing.task.BillingTask
import com.common.amongus.util.ClickThrottle
import com.common.amongus.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup

class PreSubDialog(private val step: Int, private val activity: Activity) :
    BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_pre_sub

    override fun onCreate() {
        super.onCreate()
        ImmersionBar.with(activity, dialog).hideBar(BarHide.FLAG_HIDE_BAR).init()

        // Steps 1 and 2 keep this "next" label; only step 3 replaces it with the buy label.
        var tvBt = R.string.offer_button_next
        // A step outside 1 to 3 matches no branch, leaving the title and message as the layout
        // defines them.
        when (step) {
            1 -> {
                findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.offer_1_title)
                findViewById<TextView>(R.id.tv_msg).text = resources.getString(R.string.offer_1_message)
            }

            2 -> {
                findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.offer_2_title)
                findViewById<TextView>(R.id.tv_msg).text = resources.getString(R.string.offer_2_message)
            }

            3 -> {
                findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.offer_3_title)
                findViewById<TextView>(R.id.tv_msg).text = resources.getString(R.string.offer_3_message)
                tvBt = R.string.offer_button_buy
            }
        }

        // The button text is only set for the known steps
        if (step in 1..3) {
            findViewById<TextView>(R.id.tv_bt).text = resources.getString(tvBt)
        }

        findViewById<TextView>(R.id.tv_bt).setOnClickListener(onButtonClick)
    }

    override fun onDismiss() {
        super.onDismiss()
        ImmersionBar.destroy(activity, dialog)
    }

    // 订阅按钮
    private class ButtonClickListener(
        private val dialog: PreSubDialog,
    ) : OnClickListener {
        override fun onClick(v: View) {
            val nowTime = System.currentTimeMillis()
            val clickable = (nowTime - ClickThrottle.lastClickTime) >= ClickThrottle.clickInterval
            ClickThrottle.lastClickTime = nowTime
            if (clickable) {
                // Step 1 leads to step 2 and step 2 to step 3. A step below 1, such as 0, also
                // chains upward (0 to 1), while any step of 3 or more goes to the purchase branch.
                if (dialog.step < 3) {
                    dialog.dismiss()
                    // The next popup cannot be closed by tapping outside, hides both bars and is
                    // destroyed when dismissed.
                    XPopup.Builder(dialog.activity).dismissOnTouchOutside(false).hasStatusBar(false)
                        .hasNavigationBar(false).isDestroyOnDismiss(true)
                        .asCustom(PreSubDialog(dialog.step + 1, dialog.activity)).show()
                } else {
                    PurchaseManager.getInstance().launchPurchase(dialog.activity).addOnCompleteListener(object : BillingTask.OnCompleteListener<List<Purchase>> {
                        override fun onComplete(
                            task: BillingTask<List<Purchase>>,
                        ) {
                            // The popup closes on completion whatever the task's outcome, and no
                            // result is passed back.
                            dialog.dismiss()
                        }
                    })
                }
            }
        }
    }

    private val onButtonClick = ButtonClickListener(this)
}
