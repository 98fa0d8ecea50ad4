/*
 * Draws an animated banner on a SurfaceView: a background bitmap scaled to cover the view and
 * panned sideways, a centred text block, a badge with a colour band beside it, and an icon that
 * spins while sliding across. draw() decodes the bitmaps on its first call after layout, locks the
 * surface canvas, paints one frame and posts it, and on first use creates three looping animators.
 * Only the background animator's listener calls draw(), so it drives the frame loop; the other two
 * only update fields that the next frame reads.
 */
package com.common.amongus.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.animation.LinearInterpolator

import com.common.amongus.R
import com.common.amongus.ui.main.model.BackgroundModel

import core.base.app.util.DensityUtils

class Test @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) :
    SurfaceView(context, attr, defStyle), SurfaceHolder.Callback {

    /**
     * Set together with the bitmaps on the first draw that has a size, and read later for badge
     * and band placement.
     */
    private lateinit var center: Point
    private var iconBitmap: Bitmap? = null
    private var badgeBitmap: Bitmap? = null
    private var bgBitmap: Bitmap? = null
    /**
     * Written by the background animator. It runs from 0 down to minus the amount by which the
     * scaled bitmap is wider than the view.
     */
    private var bgOffsetX = 0f
    private var bgOffsetY = 0f
    private var iconRotation = 0f
    /**
     * The left edge of the badge in pixels, swept from 0 to the view width by the move animator.
     * The icon is placed just right of the badge.
     */
    private var iconOffset = 0
    private var surfaceHolder: SurfaceHolder? = null
    private var bgAnimator: ValueAnimator? = null
    private var rotateAnimator: ValueAnimator? = null
    private var moveAnimator: ValueAnimator? = null
    private var badgeBounds: Rect? = null

    /**
     * Holds the canvas locked for the current frame, so the catch block can post it back.
     */
    private lateinit var canvas: Canvas

    init {
        surfaceHolder = holder
        surfaceHolder?.addCallback(this)
    }

    /**
     * This content is shown until setData replaces it.
     */
    private var model = BackgroundModel(
        bg = R.drawable.store_t6_background,
        icon = R.drawable.store_t5_animalmilk,
        text = "测试一下",
        textSize = 12,
        color = Color.WHITE
    )
    private val bgMatrix by lazy {
        Matrix()
    }
    private val iconMatrix by lazy {
        Matrix()
    }
    private val bgPaint by lazy {
        Paint()
    }
    private val iconPaint by lazy {
        Paint()
    }
    /**
     * Size and colour are set again from the model on every frame in draw(), so these values only
     * act as starting defaults.
     */
    private val textPaint by lazy {
        TextPaint().apply {
            color = Color.WHITE
            isAntiAlias = true
            textSize = DensityUtils.sp2px(context, model.textSize).toFloat()
        }
    }

    @Synchronized
    fun draw() {
        // Nothing can be sized or drawn before the view is laid out.
        if (width == 0 || height == 0) return
        // Decoding happens once, while bgBitmap is still null. After that, a new model's bg and
        // icon drawable ids are not read again.
        if (bgBitmap == null) {
            bgBitmap = BitmapFactory.decodeResource(resources, model.bg)
            center = Point(width / 2, height / 2)
            // This is cover scaling: the larger of the two ratios makes the bitmap at least as
            // wide and as tall as the view. Example: a 1080x600 view and a 540x400 bitmap give
            // max(2.0, 1.5) = 2.0, so the bitmap becomes 1080x800.
            val scale = (width * 1.0f / bgBitmap!!.width).coerceAtLeast(height * 1.0f / bgBitmap!!.height)
            bgBitmap = scaleBitmap(bgBitmap, scale)
            iconBitmap = BitmapFactory.decodeResource(resources, model.icon)
            badgeBitmap = BitmapFactory.decodeResource(resources, R.drawable.store_t5_badge)
            badgeBounds = Rect(0, 0, badgeBitmap!!.width, badgeBitmap!!.height)
        }
        // The same paint later fills the band with a sampled colour, so it is reset before drawing
        // the background.
        bgPaint.reset()
        // There is no canvas while the surface is not created or after it is destroyed.
        canvas = surfaceHolder!!.lockCanvas() ?: return
        try {
            // 绘制背景
            with(bgMatrix) {
                reset()
                // Only the x offset ever changes, which slides the wider bitmap left and back.
                postTranslate(bgOffsetX, bgOffsetY)
                canvas.drawBitmap(bgBitmap!!, this, bgPaint)
            }
            // 绘制文字
            with(textPaint) {
                textSize = DensityUtils.sp2px(context, model.textSize).toFloat()
                color = model.color
            }
            // Text wraps at two thirds of the view width. API 23 and later use the Builder, older
            // versions use the constructor, and both align left.
            val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder.obtain(model.text, 0, model.text.length, textPaint, width * 2 / 3)
                    .build()
            } else {
                StaticLayout(
                    model.text,
                    textPaint,
                    width * 2 / 3,
                    Layout.Alignment.ALIGN_NORMAL,
                    1f,
                    0f,
                    true
                )
            }
            canvas.run {
                save()
                // This centres the text block vertically and clamps it to 0 when the text is
                // taller than the view. Example: a view height of 600 and a layout height of 100
                // give 250. The 40 px translate is the left inset.
                val textY = if (this@Test.height / 2f - staticLayout.height / 2f < 0f
                ) 0f else this@Test.height / 2f - staticLayout.height / 2f
                translate(40f, textY)
                staticLayout.draw(canvas)
                restore()
            }
            // 绘制文字背景角标
            if (model.text.isNotEmpty()) {
                // 居中显示
                val badgeBoundsRect = Rect(iconOffset, center.y - staticLayout.height / 2, iconOffset + badgeBitmap!!.width, center.y + staticLayout.height / 2)
                // The badge keeps its natural width and is stretched to the text block's height,
                // centred on the view's middle row, starting at iconOffset.
                canvas.drawBitmap(badgeBitmap!!, badgeBounds!!, badgeBoundsRect, bgPaint)
                // 绘制文字背景矩形区域
                bgPaint.apply {
                    // The band colour is sampled from the scaled bitmap at a third of the view
                    // width and at mid height. These are bitmap coordinates, so the pan offset is
                    // not taken into account.
                    color = bgBitmap!!.getPixel(center.x / 3, center.y)
                    style = Paint.Style.FILL
                }
                // The band runs from the badge's right edge to the view's right edge. It is drawn
                // after the text, so it paints over any text it overlaps.
                val rect = Rect(iconOffset + badgeBitmap!!.width, center.y - staticLayout.height / 2, width, center.y + staticLayout.height / 2)
                canvas.drawRect(rect, bgPaint)
            }
            // 绘制人物
            with(iconMatrix) {
                reset()
                // Rotating about the bitmap's own centre before the translate makes the icon spin
                // in place.
                postRotate(
                    iconRotation,
                    (iconBitmap!!.width / 2).toFloat(),
                    (iconBitmap!!.height / 2).toFloat()
                )
                // After rotating, the icon is moved to just right of the badge and centred
                // vertically in the view.
                postTranslate(
                    (iconOffset + badgeBitmap!!.width).toFloat(),
                    (height / 2).toFloat() - (iconBitmap!!.height / 2).toFloat()
                )
                canvas.drawBitmap(iconBitmap!!, this, iconPaint)
            }
            surfaceHolder?.unlockCanvasAndPost(canvas)
        } catch (e: Exception) {
            // A failed frame is still posted, so the surface is not left locked.
            surfaceHolder?.unlockCanvasAndPost(canvas)
        }
        // 视差平移图片
        if (bgAnimator == null) {
            // The pan range is the scaled bitmap's overflow past the view, negated so the image
            // slides left, and REVERSE swings it back. Example: an 1800 px bitmap in a 1080 px
            // view pans from 0 to -720.
            ValueAnimator.ofFloat(0f, -(bgBitmap!!.width - width).toFloat()).apply {
                duration = 4000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener {
                    bgOffsetX = animatedValue as Float
                    draw()
                }
                bgAnimator = this
                start()
            }
        }
        // 旋转
        if (rotateAnimator == null) {
            // This only sets iconRotation. The new angle appears on the next frame that the
            // background animator triggers.
            ValueAnimator.ofFloat(0f, 360f).apply {
                duration = 4000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener {
                    iconRotation = animatedValue as Float
                }
                rotateAnimator = this
                start()
            }
        }
        // 平移
        if (moveAnimator == null) {
            // The range uses the width from when the animator is created. The linear interpolator
            // keeps the speed steady, and RESTART jumps the badge back to the left edge.
            ValueAnimator.ofInt(0, width).apply {
                duration = 4000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener {
                    iconOffset = animatedValue as Int
                }
                interpolator = LinearInterpolator()
                moveAnimator = this
                start()
            }
        }
    }

    /**
     * 缩放Bitmap
     *
     * @param origin 原图
     * @param scale  缩放比例
     * @return 新的bitmap
     */
    fun scaleBitmap(origin: Bitmap?, scale: Float): Bitmap? {
        // A null source gives null, which is what draw() gets if decoding fails.
        if (origin == null) {
            return null
        } else {
            val height = origin.height
            val width = origin.width
            val matrix = Matrix()
            matrix.postScale(scale, scale)
            // Passing false for filter means the scaled pixels are not smoothed.
            val newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
            if (newBM != origin && !origin.isRecycled) {
                // The source is recycled after copying, so callers must not use origin afterwards.
                // At a scale of one the platform returns origin itself, which is kept.
                origin.recycle()
            }
            return newBM
        }
    }

    /**
     * 设置显示数据并重绘
     *
     * @param data 背景数据
     */
    fun setData(data: BackgroundModel) {
        // The new text, text size and colour take effect on this redraw.
        model = data
        draw()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The animators are still null on the first creation, because draw() makes them. These
        // calls only matter after surfaceDestroyed has paused them.
        bgAnimator?.start()
        rotateAnimator?.start()
        moveAnimator?.start()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Pausing the background animator stops all redraws, since it is the only caller of
        // draw(). All three are paused so none runs on without the surface; surfaceCreated starts
        // them again.
        bgAnimator?.pause()
        rotateAnimator?.pause()
        moveAnimator?.pause()
    }
}
