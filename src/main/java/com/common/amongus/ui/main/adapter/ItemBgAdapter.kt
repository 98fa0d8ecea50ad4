/*
 * Supplies MyPair background entries to BgHolder rows. One selection map and one click callback
 * are shared by every holder it binds.
 */
package com.common.amongus.ui.main.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.amongus.databinding.ItemBgBinding
import com.common.amongus.ui.main.model.MyPair

class ItemBgAdapter(private val data: List<MyPair>) :
    RecyclerView.Adapter<BgHolder>() {
    private lateinit var context: Context
    private var itemClickListener: ((View, Any, Int) -> Unit)? = null
    /**
     * Each bind puts the row's key when the pair's flag is true and deletes it otherwise, so the
     * map follows the data as rows are bound.
     */
    private val selection: SparseBooleanArray = SparseBooleanArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BgHolder {
        context = parent.context
        val dataBind = ItemBgBinding.inflate(LayoutInflater.from(context), parent, false)
        return BgHolder(dataBind)
    }

    override fun onBindViewHolder(holder: BgHolder, position: Int) {
        // A holder keeps whatever callback it was last given, and rows bound before the adapter's
        // callback is set get none.
        itemClickListener?.let { holder.setItemClickListener(it) }
        holder.bind(context, data[position], position, selection)
    }

    fun setItemClickListener(onItemClick: (View, Any, Int) -> Unit) {
        this.itemClickListener = onItemClick
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
