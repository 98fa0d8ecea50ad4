/*
 * Shows the privacy screen, whose only wired control is a back button that pops the navigation
 * stack. The button is throttled through the same ClickThrottle timestamp that the other
 * fragments' listeners use.
 */
package com.common.amongus.ui.main.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.common.amongus.util.ClickThrottle
import com.common.amongus.R
import com.common.amongus.base.viewmodel.BaseViewModel
import com.common.amongus.base.fragment.BaseDataBindVMFragment
import com.common.amongus.databinding.FragmentPrivacyBinding
import com.common.amongus.ui.main.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivacyFragment : BaseDataBindVMFragment<FragmentPrivacyBinding>() {
    override fun getLayoutId() = R.layout.fragment_privacy
    private val viewModel: MainViewModel by viewModel()
    override fun getViewModel(): BaseViewModel = viewModel

    override fun initView() {

        binding.ivBack.setOnClickListener(
            BackClickListener(
                binding.ivBack,
                this@PrivacyFragment
            )
        )

    }

    class BackClickListener(
        private val view: View,
        private val fragment: PrivacyFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.apply {
                val currentTime = System.currentTimeMillis()
                // A click that comes within clickInterval of the last click on any listener
                // sharing this timestamp is dropped. It still resets lastClickTime, so the next
                // click must wait a full interval from this one.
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
}
