/*
 * Shows the wallpaper passed in the navigation arguments and lets the user go back or apply it.
 * Both buttons share one click throttle. The download button checks the purchase state on every
 * accepted tap: it opens the subscription dialog when not purchased, and otherwise a chooser. The
 * chooser's choice (1 home, 2 lock, 3 both) is sent to MainViewModel while a loading dialog stays
 * up until the view model's boolean callback arrives.
 */
package com.common.amongus.ui.main.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.common.amongus.R
import com.common.amongus.base.fragment.BaseDataBindVMFragment
import com.common.amongus.base.viewmodel.BaseViewModel
import com.common.amongus.data.purchase.PurchaseHelper
import com.common.amongus.databinding.FragmentWallpaperBinding
import com.common.amongus.ext.Handled
import com.common.amongus.ext.Toaster
import com.common.amongus.ext.Unhandled
import com.common.amongus.ui.main.dialog.ChooseWallpaper
import com.common.amongus.ui.main.dialog.LoadingDialog
import com.common.amongus.ui.main.dialog.PreSubDialog
import com.common.amongus.ui.main.viewmodel.MainViewModel
import com.common.amongus.util.ClickThrottle
import com.common.amongus.util.load
import com.lxj.xpopup.XPopup
import org.koin.androidx.viewmodel.ext.android.viewModel

class WallpaperFragment : BaseDataBindVMFragment<FragmentWallpaperBinding>() {
    /**
     * args.icon is both the image loaded into the preview and the one handed to the view model, so
     * the wallpaper set is the one shown.
     */
    private val args by navArgs<WallpaperFragmentArgs>()
    private val viewModel by viewModel<MainViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_wallpaper

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initView() {
        binding.apply {
            ivBack.setOnClickListener(BackClickListener(ivBack, this@WallpaperFragment))

            load(requireContext(), args.icon, preview)

            ivDownload.setOnClickListener(DownloadClickListener(ivDownload, this@WallpaperFragment))
        }
    }

    private fun showSetOptions() {
        // Touches outside the chooser don't close it, so it closes only through its own controls,
        // and it is destroyed on dismiss.
        XPopup.Builder(requireActivity())
            .dismissOnTouchOutside(false)
            .hasNavigationBar(false)
            .isDestroyOnDismiss(true)
            .hasStatusBar(false)
            .asCustom(ChooseWallpaper(requireActivity()) {
                // A new loading dialog is built for each choice and kept in dialog so the
                // completion callback below can dismiss that same instance.
                val dialog = XPopup.Builder(requireActivity())
                    .dismissOnTouchOutside(false)
                    .hasNavigationBar(false)
                    .isDestroyOnDismiss(true)
                    .hasStatusBar(false)
                    .asCustom(LoadingDialog(requireActivity()))
                // The dialog is shown before the view model call starts, so it covers the whole
                // operation.
                dialog.show()
                when (it) {
                    1 -> {
                        viewModel.setHomeWallpaper(resources, args.icon) {
                            // The success toast comes only from this completion callback, when
                            // the view model reports the wallpaper as set.
                            dialog.dismiss()
                            if (it) Toaster.showToast(R.string.set_successfully)
                        }
                    }
                    2 -> {
                        viewModel.setLockWallpaper(resources, args.icon) {
                            // The loading dialog is dismissed on both outcomes, so a failed set
                            // still unblocks the screen.
                            dialog.dismiss()
                            if (it) Toaster.showToast(R.string.set_successfully)
                        }
                    }
                    3 -> {
                        viewModel.setBothWallpapers(resources, args.icon) {
                            dialog.dismiss()
                            if (it) Toaster.showToast(R.string.set_successfully)
                        }
                    }
                }
            }).show()
    }

    /**
     * These are nested rather than inner classes, so each reaches its fragment only through the
     * constructor reference.
     */
    class BackClickListener(
        private val view: View,
        private val fragment: WallpaperFragment
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // Clicks arriving within the throttle interval of the previous one are ignored
            val clickable = currentTimeMillis - ClickThrottle.lastClickTime >= ClickThrottle.clickInterval
            // The time is stored even for a rejected tap, so each tap restarts the interval. With
            // a 500 ms interval, taps at 0, 300 and 700 ms fire only the first. Because
            // ClickThrottle is shared, a back tap also blocks a download tap that comes right
            // after it.
            ClickThrottle.lastClickTime = currentTimeMillis
            if (clickable) {
                fragment.findNavController().popBackStack()
                Handled(Unit)
            } else {
                Unhandled
            }
        }
    }

    class DownloadClickListener(
        private val view: View,
        private val fragment: WallpaperFragment
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // Clicks arriving within the throttle interval of the previous one are ignored
            val clickable = currentTimeMillis - ClickThrottle.lastClickTime >= ClickThrottle.clickInterval
            ClickThrottle.lastClickTime = currentTimeMillis
            if (clickable) {
                // Purchase state is read at the moment of the tap, not cached, so a purchase made
                // earlier in the session takes effect on the next accepted tap.
                val outcome = if (PurchaseHelper.instance().isPurchased()) {
                    fragment.showSetOptions()
                    Handled(Unit)
                } else {
                    Unhandled
                }
                when (outcome) {
                    is Handled<*> -> outcome.value
                    Unhandled -> {
                        // Not purchased yet: offer the subscription instead
                        XPopup.Builder(fragment.activity)
                            .dismissOnTouchOutside(false)
                            .hasStatusBar(false)
                            .hasNavigationBar(false)
                            .isDestroyOnDismiss(true)
                            .asCustom(PreSubDialog(1, fragment.requireActivity()))
                            .show()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Handled(Unit)
            } else {
                Unhandled
            }
        }
    }
}
