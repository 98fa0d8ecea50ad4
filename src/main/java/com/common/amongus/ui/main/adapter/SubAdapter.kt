/*
 * Shows a list of Ints, one per row, by passing each value and the context to SubHolder.loadImage.
 * Rows have no click handling or selection.
 */
package com.common.amongus.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.amongus.databinding.ItemSubBinding

class SubAdapter(private val data: List<Int>) :
    RecyclerView.Adapter<SubHolder>() {
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubHolder {
        // Kept for onBindViewHolder, which RecyclerView calls only after it has created the
        // holder.
        context = parent.context
        val dataBind = ItemSubBinding.inflate(LayoutInflater.from(context), parent, false)
        return SubHolder(dataBind)
    }

    override fun onBindViewHolder(holder: SubHolder, position: Int) {
        holder.loadImage(context, data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
