/*
 * Paints one colour swatch from a MyPair's first value and keeps the adapter's selection map in
 * step with its second value. Taps are throttled and passed to the callback along with the pair
 * and position.
 */
package com.common.amongus.ui.main.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.amongus.databinding.ItemColorBinding
import com.common.amongus.ui.main.model.MyPair
import com.common.amongus.util.ClickThrottle.clickInterval as clickDelay
import com.common.amongus.util.ClickThrottle.lastClickTime

class ColorHolder(private val dataBind: ItemColorBinding) :
    RecyclerView.ViewHolder(dataBind.root) {
    private var itemClickListener: ((View, Any, Int) -> Unit)? = null

    fun bind(context: Context, pair: MyPair, position: Int, map: SparseBooleanArray) {
        val viewRoot = dataBind.ctMain
        // The root's tag, when non-null, overrides position as the map key, and it must be an Int
        // for the cast to succeed.
        val positionInternal = viewRoot.tag ?: position
        if (pair.second) map.put(positionInternal as Int, true)
        else map.delete(positionInternal as Int)
        viewRoot.isSelected = map[position,false]

        dataBind.colorCard.setCardBackgroundColor(pair.first)

        viewRoot.setOnClickListener {
            // Ignore clicks that come sooner than clickDelay after the previous one
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime belongs to ClickThrottle, so a tap on any other holder also counts
            // toward the interval.
            val clickable = currentTimeMillis - lastClickTime >= clickDelay
            lastClickTime = currentTimeMillis
            if (clickable) itemClickListener?.invoke(viewRoot, pair, position)
        }
    }

    fun setItemClickListener(onItemClick: (View, Any, Int) -> Unit) {
        this.itemClickListener = onItemClick
    }
}
