package com.common.amongus.ui.main.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.app.base.util.ImageLoader
import com.common.amongus.databinding.ItemSubBinding

class SubHolder(val itemSubBinding: ItemSubBinding) :
    RecyclerView.ViewHolder(itemSubBinding.root) {

    /**
     * Shows the given drawable in this row's ivSub view through ImageLoader.
     */
    fun loadImage(context: Context, drawable: Int) {
        ImageLoader.load(context, drawable, itemSubBinding.ivSub)
    }
}
