/*
 * Gives every RecyclerView item the same fixed horizontal spacing of 7 dp on the left and right,
 * and no vertical offset.
 */
package com.common.amongus.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.common.amongus.App
import core.base.app.util.DensityUtils

class AnimalDecoration : RecyclerView.ItemDecoration() {

    val horizontalMargin: Int = DensityUtils.dp2px(App.mApplication, 7f)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // This replaces whatever the super call set, and neighbouring items end up 14 dp apart.
        outRect.set(horizontalMargin, 0, horizontalMargin, 0)
    }
}
