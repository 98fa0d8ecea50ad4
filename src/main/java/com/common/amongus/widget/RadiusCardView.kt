/*
 * A CardView that clips its own drawing to a rounded rectangle, with a separate radius for each
 * corner. Each onDraw builds the clip path again from the current bounds and radii, so a changed
 * radius appears on the next draw.
 */
package com.common.amongus.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet

import androidx.cardview.widget.CardView

class RadiusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    var radiusTopLeft = 0f
    var radiusTopRight = 0f
    var radiusBottomRight = 0f
    var radiusBottomLeft = 0f

    /**
     * This is built fresh on every read from getDrawingRect, which includes the view's scroll
     * offset.
     */
    private val rectF: RectF
        get() {
            val rect = Rect()
            getDrawingRect(rect)
            return RectF(rect)
        }

    override fun onDraw(canvas: Canvas) {
        val path = Path()
        val rectF = rectF

        // addRoundRect takes an x and y radius for each corner, clockwise from top-left, so each
        // value is repeated to make circular corners.
        val radii = floatArrayOf(
            radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight,
            radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft
        )
        path.addRoundRect(rectF, radii, Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
