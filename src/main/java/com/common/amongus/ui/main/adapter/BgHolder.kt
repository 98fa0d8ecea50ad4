/*
 * Draws one background tile from a MyPair, mirrors the pair's flag into the adapter's shared
 * selection map, and forwards taps to a callback at most once per click interval. The adapter
 * installs the callback and then calls bind, which updates the map before it reads the selection
 * back.
 */
package com.common.amongus.ui.main.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.amongus.databinding.ItemBgBinding
import com.common.amongus.ui.main.model.MyPair
import com.common.amongus.util.ClickThrottle.clickInterval as clickDelay
import com.common.amongus.util.ClickThrottle.lastClickTime
import com.common.amongus.util.load

class BgHolder(private val dataBind: ItemBgBinding) : RecyclerView.ViewHolder(dataBind.root) {

    private var itemClickListener: ((View, Any, Int) -> Unit)? = null

    fun bind(context: Context, pair: MyPair, position: Int, map: SparseBooleanArray) {
        val viewRoot = dataBind.ctMain
        // A tag on the root, if set, becomes the map key instead of position. It must be an Int or
        // the cast throws.
        val positionInternal = viewRoot.tag ?: position
        if (pair.second) map.put(positionInternal as Int, true)
        else map.delete(positionInternal as Int)
        viewRoot.isSelected = map[position, false]
        load(context, pair.first, dataBind.ivBg)

        viewRoot.setOnClickListener {
            // Ignore clicks that come sooner than clickDelay after the previous one
            val currentTimeMillis = System.currentTimeMillis()
            val clickable = currentTimeMillis - lastClickTime >= clickDelay
            // Stored even when a tap is ignored, so steady rapid tapping stays blocked.
            lastClickTime = currentTimeMillis
            if (clickable) itemClickListener?.invoke(viewRoot, pair, position)
        }
    }

    fun setItemClickListener(onItemClick: (View, Any, Int) -> Unit) {
        this.itemClickListener = onItemClick
    }
}
