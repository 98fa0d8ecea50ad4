/*
 * Binds a list of MyPair colour entries to ColorHolder views, sharing one selection map and one
 * click callback among all the holders it creates.
 */
package com.common.amongus.ui.main.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.amongus.databinding.ItemColorBinding
import com.common.amongus.ui.main.model.MyPair

class ColorAdapter(private val data: List<MyPair>) :
    RecyclerView.Adapter<ColorHolder>() {
    /**
     * Taken from the parent in onCreateViewHolder, which RecyclerView runs before binding a
     * holder, so bind never sees it uninitialised.
     */
    private lateinit var context: Context
    private var itemClickListener: ((View, Any, Int) -> Unit)? = null
    /**
     * Keyed by position or row tag and filled only as rows are bound, so rows not yet bound are
     * absent and read as unselected.
     */
    private val selection: SparseBooleanArray = SparseBooleanArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHolder {
        context = parent.context
        val dataBind = ItemColorBinding.inflate(LayoutInflater.from(context), parent, false)
        return ColorHolder(dataBind)
    }

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        itemClickListener?.let { holder.setItemClickListener(it) }
        holder.bind(context, data[position], position, selection)
    }

    /**
     * Only holders bound after this call receive the callback. Rows already on screen keep the
     * previous one until they are rebound.
     */
    fun setItemClickListener(onItemClick: (View, Any, Int) -> Unit) {
        this.itemClickListener = onItemClick
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
