/*
 * Shows the home screen: a two-column grid of items from MainViewModel.homeData, an add button
 * and, on a first launch, a ClickDialog. Tapping a grid item opens the wallpaper screen with the
 * second value of that item's pair. The add button and an accepted dialog both open the create
 * screen. The add button's listener shares ClickThrottle.lastClickTime with the other fragments'
 * listeners, so a recent tap on any of them can cause this one to be ignored.
 */
package com.common.amongus.ui.main.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.settings.AppSettings
import com.common.amongus.util.ClickThrottle
import com.common.amongus.R
import com.common.amongus.base.viewmodel.BaseViewModel
import com.lxj.xpopup.XPopup
import com.common.amongus.base.fragment.BaseDataBindVMFragment
import com.common.amongus.databinding.FragmentMainBinding
import com.common.amongus.ui.main.adapter.HomeAdapter
import com.common.amongus.ui.main.defaultNavOptions
import com.common.amongus.ui.main.dialog.ClickDialog
import com.common.amongus.ui.main.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseDataBindVMFragment<FragmentMainBinding>() {

    override fun getLayoutId() = R.layout.fragment_main
    private val viewModel: MainViewModel by viewModel()
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Built on first use from the same homeData list that the item click listener indexes, so an
     * adapter position maps directly to an entry in that list.
     */
    private val adapter by lazy { HomeAdapter(viewModel.homeData) }

    override fun initView() {
        binding.run {
            // The dialog opens only when isFirst is true, and its callback navigates to the
            // create screen only when it receives true.
            if (AppSettings.isFirst) {
                binding.run {
                    XPopup.Builder(requireActivity()).isDestroyOnDismiss(true).hasNavigationBar(false)
                        .dismissOnTouchOutside(false).hasStatusBar(false)
                        .asCustom(ClickDialog(requireActivity()) {
                            if (it) {
                                findNavController().navigate(
                                    HomeFragmentDirections.actionFragmentMainToFragmentCreate(), defaultNavOptions()
                                )
                            }
                        })
                        .show()
                }
            }

            binding.recyclerView.run {
                layoutManager = GridLayoutManager(requireContext(), 2)
                // The name is qualified because inside recyclerView.run a bare adapter would refer
                // to the RecyclerView's own property.
                adapter = this@HomeFragment.adapter
            }

            ivAdd.setOnClickListener(
                DebouncedClickListener(
                    ivAdd,
                    this@HomeFragment
                )
            )

            // The position indexes viewModel.homeData directly, which only works while the adapter
            // shows that same list in the same order.
            adapter.setItemClickListener { view, data, position ->
                findNavController().navigate(
                    HomeFragmentDirections.actionFragmentMainToFragmentWallpaper(
                        viewModel.homeData[position].second
                    ), defaultNavOptions()
                )
            }
        }
    }

    class DebouncedClickListener(
        private val view: View,
        private val fragment: HomeFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.apply {
                val currentTime = System.currentTimeMillis()
                // The timestamp moves forward even when a click is ignored, so steady rapid
                // tapping keeps being ignored. If the interval were 500, taps at 0, 300 and 700
                // would handle only the first, because the tap at 700 is measured from 300.
                val shouldHandleClick = (currentTime - ClickThrottle.lastClickTime) >= ClickThrottle.clickInterval
                ClickThrottle.lastClickTime = currentTime
                if (shouldHandleClick) {
                    findNavController().navigate(
                        HomeFragmentDirections.actionFragmentMainToFragmentCreate(),
                        defaultNavOptions()
                    )
                } else {
                    // 点击被忽略
                }
            }
        }
    }
}
