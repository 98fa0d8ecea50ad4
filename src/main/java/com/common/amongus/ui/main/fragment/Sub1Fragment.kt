/*
 * Sets up a screen with two looping lists and two throttled buttons. One button restarts the
 * activity-wide player and goes to the next sub screen; the other opens the privacy screen. The
 * first list starts at once, while the second is configured and started 300 ms later through the
 * view's message queue. Both click handlers read and write the same ClickThrottle timestamp, so a
 * tap on either button also blocks the other for one interval.
 */
package com.common.amongus.ui.main.fragment

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.common.amongus.R
import com.common.amongus.base.fragment.BaseDataBindVMFragment
import com.common.amongus.base.viewmodel.BaseViewModel
import com.common.amongus.databinding.FragmentSub1Binding
import com.common.amongus.ui.main.adapter.SubAdapter
import com.common.amongus.ui.main.privacyNavOptions
import com.common.amongus.ui.main.subNavOptions
import com.common.amongus.ui.main.viewmodel.MainViewModel
import com.common.amongus.util.ClickThrottle
import com.common.vivid.widget.LooperLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class Sub1Fragment : BaseDataBindVMFragment<FragmentSub1Binding>() {
  /**
   * This instance comes from Koin and feeds both lists; the one below is scoped to the host
   * activity, so its player is the one other fragments of that activity share.
   */
  private val mainViewModel: MainViewModel by viewModel()
  private val activityViewModel: MainViewModel by activityViewModels()

  override fun getLayoutId(): Int = R.layout.fragment_sub_1

  override fun getViewModel(): BaseViewModel = mainViewModel

  override fun initView(): Unit = binding.run {
    rvList1.apply {
      layoutManager = LooperLayoutManager().apply { setOffsetOfFloat(true) }
      adapter = SubAdapter(mainViewModel.data1)
      start()
    }
    rvList2.postDelayed({
      rvList2.apply {
        layoutManager = LooperLayoutManager().apply { setOffsetOfFloat(true) }
        adapter = SubAdapter(mainViewModel.data2)
      }
      rvList2.start()
    }, 300)

    ivBt.apply {
      setOnClickListener {
        // clicks closer together than the throttle interval are ignored
        val currentTimeMillis = System.currentTimeMillis()
        val canClick = currentTimeMillis - ClickThrottle.lastClickTime >= ClickThrottle.clickInterval
        // lastClickTime is updated even on a rejected tap, so steady tapping keeps the button
        // blocked. With an interval of 500, taps at 0, 300 and 600 ms let only the first through,
        // since 600 − 300 is under 500.
        ClickThrottle.lastClickTime = currentTimeMillis
        if (canClick) {
          // Rewinds to position 0 before asking to play, so playback restarts from the beginning
          // as the next screen opens.
          activityViewModel.player.seekTo(0L)
          activityViewModel.player.setPlayWhenReady(true)

          findNavController().navigate(Sub1FragmentDirections.actionFragmentSub1ToFragmentSub2(), subNavOptions())
        }
      }
    }
    tvPrivacy.apply {
      setOnClickListener {
        // clicks closer together than the throttle interval are ignored
        val currentTimeMillis = System.currentTimeMillis()
        val canClick = currentTimeMillis - ClickThrottle.lastClickTime >= ClickThrottle.clickInterval
        ClickThrottle.lastClickTime = currentTimeMillis
        if (canClick) {
          findNavController().navigate(Sub1FragmentDirections.actionFragmentSub1ToFragmentPrivacy(), privacyNavOptions())
        }
      }
    }

  }

  override fun onDestroyView() {
    super.onDestroyView()

  }

}
