/*
 * Drives a creation screen where the user picks an icon, a background and a text color from three
 * horizontal lists, sets a text size with a slider, and then opens a preview. Each pick is written
 * into the object held by viewModel.liveModel and posted again. One observer then repaints the
 * text color, text size, icon and background from that object. Three card tabs choose which picker
 * is shown. The tabs, preview and back buttons all share the ClickThrottle timestamp, so a tap on
 * one can block a quick tap on another.
 */
package com.common.amongus.ui.main.fragment

import android.view.View
import android.widget.SeekBar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.amongus.util.ClickThrottle
import com.common.amongus.util.load
import com.common.amongus.R
import com.common.amongus.base.fragment.BaseDataBindVMFragment
import com.common.amongus.base.viewmodel.BaseViewModel
import com.common.amongus.databinding.FragmentCreateBinding
import com.common.amongus.ui.main.adapter.ColorAdapter
import com.common.amongus.ui.main.adapter.IconAdapter
import com.common.amongus.ui.main.adapter.ItemBgAdapter
import com.common.amongus.ui.main.defaultNavOptions
import com.common.amongus.ui.main.model.MyPair
import com.common.amongus.ui.main.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateFragment : BaseDataBindVMFragment<FragmentCreateBinding>() {

    /**
     * Supplied through Koin and returned from getViewModel so the base fragment can reach it.
     */
    private val viewModel: MainViewModel by viewModel()

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Each adapter is built on first use in initView around the matching list from the view model,
     * whose items carry a boolean selection flag in second.
     */
    private val iconAdapter: IconAdapter by lazy {
        IconAdapter(viewModel.icons)
    }

    private val bgAdapter: ItemBgAdapter by lazy {
        ItemBgAdapter(viewModel.bgs)
    }

    private val colorAdapter: ColorAdapter by lazy {
        ColorAdapter(viewModel.colors)
    }

    override fun initView() {

        // The icon tab starts selected, matching the icon list being the one made visible here.
        binding.cdIcon.isSelected = true
        binding.tvIcon.isSelected = true
        binding.rvIcon.visibility = View.VISIBLE
        binding.rvIcon.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvIcon.adapter = iconAdapter
        binding.rvBg.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvBg.adapter = bgAdapter
        binding.thirdListView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.thirdListView.adapter = colorAdapter

        binding.cdIcon.setOnClickListener {
            // clicks arriving sooner than the shared interval after the previous one are ignored
            val currentTimeMillis = System.currentTimeMillis()
            val canClick = currentTimeMillis - ClickThrottle.lastClickTime >= ClickThrottle.clickInterval
            // The timestamp is stored whether or not the tap is accepted, so repeated taps inside
            // the interval keep pushing the next allowed tap further out.
            ClickThrottle.lastClickTime = currentTimeMillis
            if (canClick) {
                // A tap on the tab that is already selected does nothing; otherwise exactly one
                // card and its label end up selected and only that tab's picker is visible.
                if (!binding.cdIcon.isSelected) {
                    binding.cdIcon.isSelected = true
                    binding.tvIcon.isSelected = true
                    binding.cdBg.isSelected = false
                    binding.tvBg.isSelected = false
                    binding.cdText.isSelected = false
                    binding.tvText.isSelected = false
                    binding.rvIcon.visibility = View.VISIBLE
                    binding.rvBg.visibility = View.GONE
                    binding.gpText.visibility = View.GONE
                }
            }
        }
        binding.cdBg.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val canClick = currentTimeMillis - ClickThrottle.lastClickTime >= ClickThrottle.clickInterval
            ClickThrottle.lastClickTime = currentTimeMillis
            if (canClick) {
                if (!binding.cdBg.isSelected) {
                    binding.cdIcon.isSelected = false
                    binding.tvIcon.isSelected = false
                    binding.cdBg.isSelected = true
                    binding.tvBg.isSelected = true
                    binding.cdText.isSelected = false
                    binding.tvText.isSelected = false
                    binding.rvIcon.visibility = View.GONE
                    binding.rvBg.visibility = View.VISIBLE
                    binding.gpText.visibility = View.GONE
                }
            }
        }
        binding.cdText.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val canClick = currentTimeMillis - ClickThrottle.lastClickTime >= ClickThrottle.clickInterval
            ClickThrottle.lastClickTime = currentTimeMillis
            if (canClick) {
                if (!binding.cdText.isSelected) {
                    binding.cdIcon.isSelected = false
                    binding.tvIcon.isSelected = false
                    binding.cdBg.isSelected = false
                    binding.tvBg.isSelected = false
                    binding.cdText.isSelected = true
                    binding.tvText.isSelected = true
                    binding.rvIcon.visibility = View.GONE
                    binding.rvBg.visibility = View.GONE
                    binding.gpText.visibility = View.VISIBLE
                }
            }
        }
        // Selection is single-choice: every flag is cleared before the tapped row is set, then the
        // whole list is redrawn so the old highlight disappears.
        iconAdapter.setItemClickListener { view, item, position ->
            viewModel.icons.forEach { it.second = false }
            viewModel.icons[position].second = true
            // The item's first value is the resource passed to load for the icon; the background
            // and color handlers below follow the same pattern.
            val data = item as MyPair
            val icon = data.first
            // The handlers dereference liveModel with !!, so it must already hold a value before
            // any pick or slider change, or they throw.
            val c = viewModel.liveModel.value!!
            c.icon = icon
            // The same object is changed in place and posted again, which is what wakes the
            // observer below to repaint the preview.
            viewModel.liveModel.postValue(c)
            iconAdapter.notifyDataSetChanged()
        }
        bgAdapter.setItemClickListener { view, item, position ->
            viewModel.bgs.forEach { it.second = false }
            viewModel.bgs[position].second = true
            val data = item as MyPair
            val icon = data.first
            val c = viewModel.liveModel.value!!
            c.bg = icon
            viewModel.liveModel.postValue(c)
            bgAdapter.notifyDataSetChanged()
        }
        colorAdapter.setItemClickListener { view, item, position ->
            viewModel.colors.forEach { it.second = false }
            viewModel.colors[position].second = true
            val data = item as MyPair
            val icon = data.first
            val c = viewModel.liveModel.value!!
            c.color = icon
            viewModel.liveModel.postValue(c)
            colorAdapter.notifyDataSetChanged()
        }
        // Bound to viewLifecycleOwner, so repainting stops when this fragment's view is destroyed.
        viewModel.liveModel.observe(viewLifecycleOwner) {
            binding.etText.setTextColor(it.color)
            // textSize is stored as an Int and widened here; TextView treats the float as scaled
            // pixels.
            binding.etText.textSize = it.textSize.toFloat()
            val icon = it.icon
            load(requireContext(),
                icon,
                binding.ivIcon
            )
            val bg = it.bg
            load(requireContext(),
                bg,
                binding.ivBg
            )
        }
        binding.tvPreview.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val canClick = currentTimeMillis - ClickThrottle.lastClickTime >= ClickThrottle.clickInterval
            ClickThrottle.lastClickTime = currentTimeMillis
            if (canClick) {
                val c = viewModel.liveModel.value
                // The text is trimmed and stored on the model only at this point, so typing alone
                // never posts an update.
                c!!.text = binding.etText.text.toString().trim()
                val action =
                    CreateFragmentDirections.actionFragmentCreateToFragmentPreview(c)
                findNavController().navigate(action, defaultNavOptions())
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Changes made in code, not by dragging, are ignored, so only user drags update
                // the model.
                if (fromUser) {
                    val c = viewModel.liveModel.value!!
                    // Slider progress is offset by 14, so progress 0 gives size 14 and progress 10
                    // gives size 24.
                    c.textSize = progress + 14
                    viewModel.liveModel.postValue(c)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.ivBack.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val canClick = currentTimeMillis - ClickThrottle.lastClickTime >= ClickThrottle.clickInterval
            ClickThrottle.lastClickTime = currentTimeMillis
            if (canClick) {
                // Returns to the previous screen without clearing the choices held in the view
                // model.
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Tells the base fragment which layout to inflate for FragmentCreateBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_create
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
