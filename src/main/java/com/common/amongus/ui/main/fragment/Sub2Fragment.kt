/*
 * Follows the same pattern as Sub1Fragment for the second sub screen. A Koin-provided
 * MainViewModel feeds two looping lists, with the second wired up 300 ms after the first. Both
 * buttons share the ClickThrottle timestamp. The main button rewinds and plays the activity-scoped
 * player, then moves on to the third sub screen, and the text link opens the privacy screen.
 */
package com.common.amongus.ui.main.fragment

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.common.amongus.R
import com.common.amongus.base.fragment.BaseDataBindVMFragment
import com.common.amongus.base.viewmodel.BaseViewModel
import com.common.amongus.databinding.FragmentSub2Binding
import com.common.amongus.ui.main.adapter.SubAdapter
import com.common.amongus.ui.main.privacyNavOptions
import com.common.amongus.ui.main.subNavOptions
import com.common.amongus.ui.main.viewmodel.MainViewModel
import com.common.amongus.util.ClickThrottle
import com.common.vivid.widget.LooperLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class Sub2Fragment : BaseDataBindVMFragment<FragmentSub2Binding>() {
  private val mainViewModel: MainViewModel by viewModel()
  /**
   * Both this fragment and Sub1Fragment take it through activityViewModels, so within one activity
   * they share a single player that each rewinds before navigating.
   */
  private val activityViewModel: MainViewModel by activityViewModels()


  override fun getLayoutId(): Int = R.layout.fragment_sub_2

  override fun getViewModel(): BaseViewModel = mainViewModel

  override fun initView(): Unit = binding.run {
    rvList1.apply {
      layoutManager = LooperLayoutManager().apply { setOffsetOfFloat(true) }
      adapter = SubAdapter(mainViewModel.data1)
      start()
    }
    // Until this runs, 300 ms after initView, rvList2 has no layout manager or adapter.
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
        ClickThrottle.lastClickTime = currentTimeMillis
        if (canClick) {
          activityViewModel.player.seekTo(0L)
          activityViewModel.player.setPlayWhenReady(true)

          findNavController().navigate(Sub2FragmentDirections.actionFragmentSub2ToFragmentSub3(), subNavOptions())
        }
      }
    }
    tvPrivacy.apply {
      setOnClickListener {
        // clicks closer together than the throttle interval are ignored
        val currentTimeMillis = System.currentTimeMillis()
        val canClick = currentTimeMillis - ClickThrottle.lastClickTime >= ClickThrottle.clickInterval
        // ClickThrottle is shared with Sub1Fragment. A tap on the previous screen's button made
        // less than one interval ago can therefore cause the first tap here to be ignored.
        ClickThrottle.lastClickTime = currentTimeMillis
        if (canClick) {
          findNavController().navigate(Sub2FragmentDirections.actionFragmentSub2ToFragmentPrivacy(), privacyNavOptions())
        }
      }
    }

  }

  override fun onDestroyView() {
    super.onDestroyView()

  }

}
