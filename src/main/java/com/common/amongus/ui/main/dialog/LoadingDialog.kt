package com.common.amongus.ui.main.dialog

import android.app.Activity
import com.airbnb.lottie.LottieAnimationView
import com.common.amongus.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.CenterPopupView

/**
 * Has no click listeners of its own. The bars stay hidden from onCreate() until onDismiss() runs,
 * which also calls cancelAnimation() on ll_anim.
 */
class LoadingDialog(private val activity: Activity) :
    CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_loading

    override fun onCreate() {
        super.onCreate()
        ImmersionBar.with(activity, dialog).hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

    override fun onDismiss() {
        super.onDismiss()
        ImmersionBar.destroy(activity, dialog)
        findViewById<LottieAnimationView>(R.id.ll_anim).cancelAnimation()
    }
}
