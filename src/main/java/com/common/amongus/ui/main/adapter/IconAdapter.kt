/*
 * Supplies MyPair icon entries to IconHolder rows, giving each row the adapter's context, one
 * shared selection map and the current click callback.
 */
package com.common.amongus.ui.main.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.amongus.databinding.ItemIconBinding
import com.common.amongus.ui.main.model.MyPair

class IconAdapter(private val data: List<MyPair>) :
    RecyclerView.Adapter<IconHolder>() {
    private lateinit var context: Context
    private var itemClickListener: ((View, Any, Int) -> Unit)? = null
    /**
     * One map serves all rows. Each bind puts or deletes its own key, so the map reflects only the
     * rows bound so far.
     */
    private val selection: SparseBooleanArray = SparseBooleanArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconHolder {
        context = parent.context
        val dataBind = ItemIconBinding.inflate(LayoutInflater.from(context), parent, false)
        return IconHolder(dataBind)
    }

    override fun onBindViewHolder(holder: IconHolder, position: Int) {
        holder.bind(context, data[position], selection, position)
        itemClickListener?.let { holder.setItemClickListener(it) }
    }

    /**
     * The callback reaches rows at their next bind, so call this before the list is attached if
     * every row should get it.
     */
    fun setItemClickListener(onItemClick: (View, Any, Int) -> Unit) {
        this.itemClickListener = onItemClick
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
