/*
 * Acts as an entry page that sends the user on once the purchase state is observed. After a 300 ms
 * post on the root layout, it registers an observer on PurchaseHelper's purchase state. It
 * navigates to the main screen when a true value is present and to the subscription screen
 * otherwise. It also releases the view model's player when the fragment is destroyed.
 */
package com.common.amongus.ui.main.fragment

import androidx.navigation.fragment.findNavController
import com.common.amongus.R
import com.common.amongus.base.fragment.BaseDataBindVMFragment
import com.common.amongus.base.viewmodel.BaseViewModel
import com.common.amongus.data.live.LiveValue
import com.common.amongus.data.purchase.PurchaseHelper
import com.common.amongus.databinding.FragmentWelcomeBinding
import com.common.amongus.ext.Handled
import com.common.amongus.ext.Unhandled
import com.common.amongus.ui.main.navOptions
import com.common.amongus.ui.main.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelcomeFragment : BaseDataBindVMFragment<FragmentWelcomeBinding>() {
    private val viewModel by viewModel<MainViewModel>()
    override fun getLayoutId(): Int = R.layout.fragment_welcome

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initView() {
        // The runnable is posted on the root layout, so observation starts only after the 300 ms
        // delay.
        binding.rootLayout.postDelayed({
            PurchaseHelper.instance().purchaseState().observe(object : LiveValue.Observer<Boolean> {
                override fun onChanged(liveValue: LiveValue<Boolean>) {
                    // The observer is not removed here, so it can fire after this fragment has
                    // left. Calling findNavController on a detached fragment would throw.
                    if (!isAdded) return
                    // Purchased users go straight to the main screen, others to the subscription screen
                    val outcome = if (liveValue.hasValue() && liveValue.peek()) {
                        findNavController().navigate(
                            WelcomeFragmentDirections.actionFragmentWelcomeToFragmentMain(),
                            navOptions()
                        )
                        Handled(Unit)
                    } else {
                        Unhandled
                    }
                    when (outcome) {
                        is Handled<*> -> outcome.value
                        Unhandled -> {
                            // A later change of purchase state routes again only while this page
                            // is still shown.
                            findNavController().navigate(
                                WelcomeFragmentDirections.actionFragmentWelcomeToFragmentSub1(),
                                navOptions()
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            })
        }, 300)
    }

    override fun onDestroy() {
        // The player is released before the superclass teardown runs.
        viewModel.player.release()
        super.onDestroy()
    }
}
