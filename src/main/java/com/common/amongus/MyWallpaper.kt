/*
 * Runs a live wallpaper that pans a background image, draws wrapped text in the middle of the
 * screen, slides a bubble image with a coloured strip behind it across the text band, and spins an
 * icon at the bubble's right edge. Settings arrive as JSON strings from AppSettings.test. The
 * observer parses them into a BackgroundModel and hands it to the engine through updateModel.
 * onSurfaceCreated stores the holder and draws once. That first draw starts three animators, and
 * after that only the scroll animator's listener calls draw again. onCreateEngine must assign the
 * engine before the observer is registered, because the observer reads the lateinit engine.
 */
package com.common.amongus

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.service.wallpaper.WallpaperService
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.SurfaceHolder
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import app.settings.AppSettings
import com.common.amongus.ui.main.model.BackgroundModel
import com.common.amongus.App.Companion.mApplication as AppContext
import core.base.app.util.DensityUtils.sp2px
import com.google.gson.Gson
import com.lxj.xpopup.util.XPopupUtils

class MyWallpaper : WallpaperService() {

    /**
     * Empty strings are ignored. Each other value is parsed with a new Gson and replaces the
     * engine's whole model.
     */
    val observer = Observer<String> {
        if (it.isNotEmpty()) {
            val model = Gson().fromJson(it, BackgroundModel::class.java)
            engine.updateModel(model)
        }
    }

    // one instance, so that onDestroy removes the observer from the LiveData it was added to
    private val settingsLiveData by lazy {
        AppSettings.test.asLiveData()
    }

    override fun onDestroy() {
        // Removed before super so no update reaches an engine after the service is gone.
        settingsLiveData.removeObserver(observer)
        super.onDestroy()
    }

    inner class MyEngine : Engine() {
        private var canvas: Canvas? = null
        private var holder: SurfaceHolder? = null

        private var background: Bitmap? = null
        private var bubble: Bitmap? = null
        private var icon: Bitmap? = null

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
         * The initial size comes from the model at first use. draw sets the size and colour again
         * on every frame, so model changes still take effect.
         */
        private val textPaint by lazy {

            TextPaint().apply {
                color = Color.WHITE
                isAntiAlias = true
                textSize = sp2px(AppContext, model.textSize)
            }

        }

        private var rotation = 0F
        private var offsetAnimator: ValueAnimator? = null
        private var rotateAnimator: ValueAnimator? = null
        private var scrollAnimator: ValueAnimator? = null

        /**
         * Holds the full bounds of the bubble bitmap. It is set whenever the bitmaps are loaded.
         */
        private var srcRect: Rect? = null

        /**
         * Both sizes are read once, at first use, from XPopupUtils. The width and height passed to
         * onSurfaceChanged are not used.
         */
        private val width by lazy {
            XPopupUtils.getAppWidth(AppContext)
        }
        private val height by lazy {
            XPopupUtils.getAppHeight(AppContext)
        }

        private lateinit var center: Point

        private var offsetX = 0F
        private var offsetY = 0F

        private var scrollX: Int = 0

        /**
         * This default applies until the observer delivers a model. It uses the same drawable for
         * the background and the icon.
         */
        private var model = BackgroundModel(
            bg = R.drawable.x1,
            icon = R.drawable.x1,
            text = AppContext.getString(R.string.sub_3_bt1),
            textSize = 12,
            color = Color.WHITE
        )


        /**
         * Synchronized because it is called both from onSurfaceCreated and from the scroll
         * animator's update listener.
         */
        @Synchronized
        fun draw() {
            holder?.let { surfaceHolder ->
                try {
                    canvas = surfaceHolder.lockCanvas()
                    canvas?.let {
                        // Loads only while background is null, which happens on the first draw and
                        // after updateModel. The larger of the two scales makes the bitmap cover
                        // the screen. For example, a 1080x1920 screen and a 540x1280 image give
                        // scales of 2.0 and 1.5, so the 2.0 scale produces a 1080x2560 image.
                        if (background == null) {
                            background = BitmapFactory.decodeResource(resources, model.bg)
                            center = Point(width / 2, height / 2)
                            val widthScale = width * 1.0f / background!!.width
                            val heightScale = height * 1.0f / background!!.height
                            val fitScale = widthScale.coerceAtLeast(heightScale)
                            background = background.scaleBitmap(fitScale)
                            icon = BitmapFactory.decodeResource(resources, model.icon)
                            bubble = BitmapFactory.decodeResource(resources, R.drawable.s3)
                            srcRect = Rect(0, 0, bubble!!.width, bubble!!.height)
                        }

                        // Clears the fill colour that the strip left on bgPaint in the previous
                        // frame before the background is drawn with it.
                        bgPaint.reset()

                    }

                    bgMatrix.reset()

                    // Only offsetX changes in this class, so the background pans horizontally.
                    bgMatrix.postTranslate(
                        offsetX,
                        offsetY
                    )
                    canvas!!.drawBitmap(background!!, bgMatrix, bgPaint)


                    textPaint.textSize = sp2px(AppContext, model.textSize)
                    textPaint.color = model.color
                    // Text wraps at two thirds of the screen width, so 720 px on a 1080 px screen.
                    val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        StaticLayout.Builder.obtain(model.text, 0, model.text.length, textPaint, width * 2 / 3).build()
                    } else {
                        @Suppress("DEPRECATION")
                        StaticLayout(model.text, textPaint, width * 2 / 3, Layout.Alignment.ALIGN_NORMAL, 1F, 0F, true)
                    }

                    canvas!!.save()
                    // Centres the text block vertically and clamps it to the top when it is taller
                    // than the screen. For example, a height of 1920 and a layout of 300 give y =
                    // 810.
                    val y = if (height / 2F - staticLayout.height / 2F < 0) 0F else height / 2F - staticLayout.height / 2F
                    canvas!!.translate(40f, y)
                    staticLayout.draw(canvas!!)
                    canvas!!.restore()

                    // The bubble and the strip are drawn only when the text is not empty. The
                    // bubble is stretched to the text layout's height and starts at scrollX.
                    model.text.takeIf { it.isNotEmpty() }?.run {
                        val bubbleRectF = Rect(
                            scrollX,
                            center.y - staticLayout.height / 2,
                            bubble!!.width + scrollX,
                            center.y + staticLayout.height / 2
                        )
                        canvas!!.drawBitmap(bubble!!, srcRect!!, bubbleRectF, bgPaint)

                        // The strip's colour is sampled from the scaled background at one third of
                        // the screen width, at mid-height. The strip runs from the bubble's right
                        // edge to the screen edge.
                        bgPaint.color = background!!.getPixel(center.x / 3, center.y)
                        bgPaint.style = Paint.Style.FILL
                        val rect = Rect(
                            bubble!!.width + scrollX,
                            center.y - staticLayout.height / 2,
                            width,
                            center.y + staticLayout.height / 2
                        )
                        canvas!!.drawRect(rect, bgPaint)

                    }

                    iconMatrix.reset()

                    // Rotates the icon about its own centre first, then moves it so its left side
                    // meets the bubble's right edge, centred vertically on the screen.
                    iconMatrix.postRotate(
                        rotation, (icon!!.width / 2).toFloat(),
                        (icon!!.height / 2).toFloat()
                    )


                    iconMatrix.postTranslate(
                        (scrollX + bubble!!.width).toFloat(),
                        (height / 2).toFloat() - icon!!.height / 2
                    )

                    canvas!!.drawBitmap(icon!!, iconMatrix, iconPaint)

                    // The frame is posted before any animator starts, so the first frame shows
                    // every value at zero.
                    holder?.unlockCanvasAndPost(canvas)

                    // Each animator is created only while null. onSurfaceDestroyed nulls them so a
                    // new surface starts fresh ones, and updateModel nulls the pan so that a new
                    // background pans over its own width.
                    if (offsetAnimator == null) {
                        // Runs from 0 to the screen width minus the background width. The result
                        // is zero or negative, so a wider image pans left and back. For example,
                        // 1080 - 1620 gives a range from 0 to -540 px.
                        ValueAnimator.ofFloat(0F, (width - background!!.width).toFloat()).apply {
                            duration = 4000
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.REVERSE
                            addUpdateListener {
                                offsetX = animatedValue as Float
                            }
                        }.also { offsetAnimator = it }.start()
                    }

                    if (rotateAnimator == null) {
                        // Changes only the rotation field and makes one full turn every four
                        // seconds. The new angle appears on the next frame drawn by the scroll
                        // animator.
                        ValueAnimator.ofFloat(0F, 360F).apply {
                            duration = 4000
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.RESTART
                            addUpdateListener {
                                rotation = animatedValue as Float
                            }
                        }.also { rotateAnimator = it }.start()
                    }

                    if (scrollAnimator == null) {
                        // Its listener is the only one that calls draw, so this linear four-second
                        // sweep from 0 to the screen width sets the frame rate for the whole
                        // wallpaper.
                        ValueAnimator.ofInt(0, width).apply {
                            duration = 4000
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.RESTART
                            addUpdateListener {
                                scrollX = animatedValue as Int
                                draw()
                            }
                            interpolator = LinearInterpolator()
                        }.also { scrollAnimator = it }.start()
                    }


                } catch (e: Exception) {
                    // Unlocks the canvas that was locked at the top of draw after a failed frame.
                    holder?.unlockCanvasAndPost(canvas)
                }
            }
        }

        /**
         * 放大缩小图片
         * @param scale  缩放比例
         * @return 新的bitmap，原图为null时返回null
         */
        private fun Bitmap?.scaleBitmap(scale: Float): Bitmap? {
            this?.let {
                val bitmapWidth = this.width
                val bitmapHeight = this.height
                val matrix = Matrix()
                matrix.postScale(scale, scale)
                // The source bitmap is recycled, so callers must use only the returned bitmap. At a
                // scale of one the platform returns the source itself, which is kept. A null
                // receiver returns null.
                val scaledBitmap = Bitmap.createBitmap(this, 0, 0, bitmapWidth, bitmapHeight, matrix, false)
                if (scaledBitmap != this && !this.isRecycled) {
                    this.recycle()
                }
                return scaledBitmap
            }
            return null
        }

        /**
         * The next draw reloads and rescales the bitmaps. The pan is cancelled and reset so a new
         * animator is created with the new image's width. Rotation and scroll keep running.
         */
        fun updateModel(testModel: BackgroundModel) {
            model = testModel
            background = null
            offsetAnimator?.cancel()
            offsetAnimator = null
            offsetX = 0F
        }


        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
        }

        override fun onDestroy() {
            super.onDestroy()
        }

        override fun onSurfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
        }

        override fun getSurfaceHolder(): SurfaceHolder {
            return super.getSurfaceHolder()
        }

        /**
         * The holder must be stored before draw, because draw does nothing while the holder is
         * null. Any exception from the unlock is only printed.
         */
        override fun onSurfaceCreated(surfaceHolder: SurfaceHolder?) {
            super.onSurfaceCreated(surfaceHolder)
            this.holder = surfaceHolder
            holder?.let {
                try {
                    it.unlockCanvasAndPost(canvas)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            draw()

        }


        /**
         * Cancelling and nulling the animators stops further draw calls. The next onSurfaceCreated
         * then starts new animators. The holder field is left as it is.
         */
        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            offsetAnimator?.cancel()
            rotateAnimator?.cancel()
            scrollAnimator?.cancel()
            offsetAnimator = null
            rotateAnimator = null
            scrollAnimator = null
            super.onSurfaceDestroyed(holder)
        }

    }

    /**
     * Replaced on each onCreateEngine call, so the observer always updates the most recent engine.
     */
    lateinit var engine: MyEngine

    override fun onCreateEngine(): Engine {
        engine = MyEngine()

        // The same observer instance is used on each call. It is removed in the service's
        // onDestroy.
        settingsLiveData.observeForever(observer)

        return engine
    }

}
