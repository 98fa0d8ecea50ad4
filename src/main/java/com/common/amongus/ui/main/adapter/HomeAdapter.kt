/*
 * Feeds a list of Int pairs to HomeHolder rows and hands each bound row the click callback, with
 * no selection tracking.
 */
package com.common.amongus.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.amongus.databinding.ItemPicBinding

class HomeAdapter(private val data: List<Pair<Int, Int>>) : RecyclerView.Adapter<HomeHolder>() {
    private lateinit var context: Context
    private var itemClickListener: ((View, Any, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: HomeHolder, position: Int) {
        holder.bind(context, data[position], position)
        // Setting the callback after bind works because the click handler reads it only when a tap
        // arrives.
        itemClickListener?.let { holder.setItemClickListener(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHolder {
        // Saved for bind, since a holder is always created before it is bound.
        context = parent.context
        val dataBind = ItemPicBinding.inflate(LayoutInflater.from(context), parent, false)
        return HomeHolder(dataBind)
    }

    fun setItemClickListener(onItemClick: (View, Any, Int) -> Unit) {
        this.itemClickListener = onItemClick
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
