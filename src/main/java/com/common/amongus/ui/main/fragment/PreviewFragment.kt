/*
 * Shows a preview of the wallpaper passed in the navigation args and lets the user apply it or go
 * back. The preview view gets its data through a posted runnable, and the back button pops the
 * stack. The download button applies the wallpaper when PurchaseHelper reports a purchase and
 * otherwise opens a PreSubDialog. Applying writes the args as JSON into AppSettings.test and shows
 * a blocking loading dialog. After 3000 ms it dismisses the dialog and asks the view model to set
 * MyWallpaper as the live wallpaper. Both buttons are throttled through the shared ClickThrottle
 * state.
 */
package com.common.amongus.ui.main.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.common.amongus.data.purchase.PurchaseHelper
import app.settings.AppSettings
import com.common.amongus.util.ClickThrottle
import com.common.amongus.MyWallpaper
import com.common.amongus.R
import com.common.amongus.base.viewmodel.BaseViewModel
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.flow.flowOf
import com.common.amongus.base.fragment.BaseDataBindVMFragment
import com.common.amongus.databinding.FragmentPreviewBinding
import com.common.amongus.ui.main.dialog.LoadingDialog
import com.common.amongus.ui.main.dialog.PreSubDialog
import com.common.amongus.ui.main.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreviewFragment : BaseDataBindVMFragment<FragmentPreviewBinding>() {
    override fun getLayoutId() = R.layout.fragment_preview
    private val args: PreviewFragmentArgs by navArgs()
    private val viewModel: MainViewModel by viewModel()
    override fun getViewModel(): BaseViewModel = viewModel

    override fun initView() {
        binding.run {
            // Posting defers setData to a later message on testView's queue instead of running it
            // directly inside initView.
            testView.post(SetDataRunnable(this, this@PreviewFragment))
            ivBack.setOnClickListener(BackClickListener(ivBack, this@PreviewFragment))
            ivDownload.setOnClickListener(DownloadClickListener(
                ivDownload,
                this,
                this@PreviewFragment
            ))
        }
    }

    private fun setWallpaper(binding: FragmentPreviewBinding) {
        // Written before the delay starts, so the serialized args are already stored in
        // AppSettings by the time setLiveWallpaper runs.
        AppSettings.test = flowOf(Gson().toJson(args.data))
        // Neither an outside touch nor the back button dismisses this dialog, so it stays up for
        // the full delay.
        val dialog = XPopup.Builder(requireActivity()).hasNavigationBar(false).hasStatusBar(false)
            .hasShadowBg(false).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(LoadingDialog(requireActivity()))
        dialog.show()
        binding.ivDownload.postDelayed({
            dialog.dismiss()
            // Passes MyWallpaper's fully qualified class name; the !! throws if canonicalName is
            // null.
            viewModel.setLiveWallpaper(MyWallpaper::class.java.canonicalName!!, requireActivity())
        }, 3000)

    }

    class BackClickListener(
        private val view: View,
        private val fragment: PreviewFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.apply {
                val currentTime = System.currentTimeMillis()
                val shouldHandleClick = (currentTime - ClickThrottle.lastClickTime) >= ClickThrottle.clickInterval
                ClickThrottle.lastClickTime = currentTime
                if (shouldHandleClick) {
                    findNavController().popBackStack()
                } else {
                    // 点击被忽略
                }
            }
        }
    }


    class DownloadClickListener(
        private val view: View,
        private val binding: FragmentPreviewBinding,
        private val fragment: PreviewFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.apply {
                val currentTime = System.currentTimeMillis()
                // This is the same throttle as the back button and the other fragments use: an
                // ignored click still moves lastClickTime forward.
                val shouldHandleClick = (currentTime - ClickThrottle.lastClickTime) >= ClickThrottle.clickInterval
                ClickThrottle.lastClickTime = currentTime
                if (shouldHandleClick) {
                    if (PurchaseHelper.instance().isPurchased()) {
                        setWallpaper(this@DownloadClickListener.binding)
                    } else {
                        // Without a purchase the wallpaper is not applied; only the subscription
                        // dialog opens, constructed with 1.
                        XPopup.Builder(activity).dismissOnTouchOutside(false).hasStatusBar(false)
                            .hasNavigationBar(false).isDestroyOnDismiss(true)
                            .asCustom(PreSubDialog(1, requireActivity())).show()
                    }
                } else {
                    // 点击被忽略
                }
            }
        }
    }

    /**
     * Reads args through the fragment when it runs, so the navigation args are resolved at that
     * moment rather than when the runnable is created.
     */
    class SetDataRunnable(
        private val binding: FragmentPreviewBinding,
        private val fragment: PreviewFragment,
    ) : Runnable {
        override fun run() {
            fragment.apply {
                this@SetDataRunnable.binding.testView.setData(args.data)
            }
        }
    }
}
