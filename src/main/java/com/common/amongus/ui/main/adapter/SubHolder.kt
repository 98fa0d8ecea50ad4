package com.common.amongus.ui.main.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.common.amongus.databinding.ItemSubBinding
import com.common.amongus.util.load

class SubHolder(val itemSubBinding: ItemSubBinding) :
    RecyclerView.ViewHolder(itemSubBinding.root) {

    /**
     * Shows the given drawable in this row's ivSub view through load().
     */
    fun loadImage(context: Context, drawable: Int) {
        load(context, drawable, itemSubBinding.ivSub)
    }
}
