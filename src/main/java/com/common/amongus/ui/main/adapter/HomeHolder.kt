/*
 * Loads the first value of an Int pair into the image and reports throttled taps on that image,
 * with the pair and position, to a callback.
 */
package com.common.amongus.ui.main.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.amongus.databinding.ItemPicBinding
import com.common.amongus.util.ClickThrottle.clickInterval as clickDelay
import com.common.amongus.util.ClickThrottle.lastClickTime
import com.common.amongus.util.load

class HomeHolder(private val dataBind: ItemPicBinding) :
    RecyclerView.ViewHolder(dataBind.root) {

    private var itemClickListener: ((View, Any, Int) -> Unit)? = null


    fun bind(context: Context, data: Pair<Int, Int>, position: Int) {
        load(context, data.first, dataBind.ivPic)
        dataBind.ivPic.setOnClickListener {
            // Ignore clicks that come sooner than clickDelay after the previous one
            val currentTimeMillis = System.currentTimeMillis()
            val clickable = currentTimeMillis - lastClickTime >= clickDelay
            // Written on every tap, accepted or not, so each gap is measured from the previous
            // tap. After a last tap at 0, taps at 1000, 1300 and 1700 ms with a 500 ms interval
            // fire only at 1000.
            lastClickTime = currentTimeMillis
            if (clickable) itemClickListener?.invoke(dataBind.ivPic, data, position)
        }
    }

    fun setItemClickListener(onItemClick: (View, Any, Int) -> Unit) {
        this.itemClickListener = onItemClick
    }


}
