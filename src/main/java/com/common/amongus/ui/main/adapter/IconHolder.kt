/*
 * Loads an icon from a MyPair, records the pair's flag under the row's key in the shared selection
 * map, and marks the background selected from that map. Taps on the background are throttled and
 * passed to a callback.
 */
package com.common.amongus.ui.main.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.amongus.databinding.ItemIconBinding
import com.common.amongus.ui.main.model.MyPair
import com.common.amongus.util.ClickThrottle.clickInterval as clickDelay
import com.common.amongus.util.ClickThrottle.lastClickTime
import com.common.amongus.util.load

class IconHolder(private val dataBind: ItemIconBinding) :
    RecyclerView.ViewHolder(dataBind.root) {
    private var itemClickListener: ((View, Any, Int) -> Unit)? = null
    fun bind(context: Context, data: MyPair, map: SparseBooleanArray, position: Int) {
        load(context, data.first, dataBind.ivIcon)
        val viewRoot = dataBind.ctBg
        // A non-null tag on the background replaces position as the key and must hold an Int, or
        // the cast throws.
        val positionInternal = viewRoot.tag ?: position
        if (data.second) map.put(positionInternal as Int, true)
        else map.delete(positionInternal as Int)

        // Reads by position with false as the default, so a position that was never put, or has
        // since been deleted, shows as unselected.
        viewRoot.isSelected = map[position, false]

        viewRoot.setOnClickListener {
            // Ignore clicks that come sooner than clickDelay after the previous one
            val currentTimeMillis = System.currentTimeMillis()
            val clickable = currentTimeMillis - lastClickTime >= clickDelay
            lastClickTime = currentTimeMillis
            if (clickable) itemClickListener?.invoke(viewRoot, data, position)
        }
    }

    fun setItemClickListener(onItemClick: (View, Any, Int) -> Unit) {
        this.itemClickListener = onItemClick
    }
}
