/*
 * Drives the design page, its preview, the preview's download and the live wallpaper engine, and
 * checks what reaches the screen pixel by pixel. The BitmapSurfaceView shadow gives every
 * SurfaceView a BitmapHolder sized from the view, so whatever the preview view or the wallpaper
 * engine draws lands in a Bitmap that has() can search for colours. An image counts as shown when
 * its centre pixel matches the centre of the decoded resource. design() walks the page through its
 * tabs, seek bar and text box, and the live wallpaper tests feed designs in as JSON through
 * AppSettings.test.
 */
package com.common.amongus

import android.animation.ValueAnimator
import android.app.WallpaperManager
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppSettings
import com.common.amongus.ui.main.fragment.CreateFragment
import com.common.amongus.ui.main.fragment.PreviewFragmentArgs
import com.common.amongus.ui.main.model.BackgroundModel
import com.common.amongus.ui.main.viewmodel.MainViewModel
import com.common.amongus.widget.Test as PreviewView
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSurfaceView

/** A surface whose canvas draws into a Bitmap, as a device's surface draws to the screen. */
class BitmapHolder(private val size: () -> Pair<Int, Int>) : ShadowSurfaceView.FakeSurfaceHolder() {
    /**
     * Null until the first lockCanvas; it keeps the last frame drawn, which is the frame the tests
     * read.
     */
    var bitmap: Bitmap? = null
    var created = true

    /** Each frame starts blank; there is no canvas while the surface is not created. */
    override fun lockCanvas(): Canvas? {
        if (!created) return null
        // The size is asked for on every lock, so it follows layout; a zero width or height makes
        // createBitmap throw.
        val (w, h) = size()
        // A null bitmap never equals the size, so the first lock always allocates; after that, a
        // new bitmap comes only when the size changes.
        if (bitmap?.width != w || bitmap?.height != h) bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // Erasing to 0 (fully transparent) keeps pixels from an earlier frame from making has()
        // pass.
        return Canvas(bitmap!!.apply { eraseColor(0) })
    }

    /**
     * The dirty rectangle is ignored, and every lock hands out the whole bitmap.
     */
    override fun lockCanvas(dirty: Rect?) = lockCanvas()

    fun has(vararg colors: Int): Boolean {
        val b = bitmap ?: return false
        val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        // True only if every colour appears somewhere as an exact ARGB value, so scaling or
        // blending that changes a pixel makes it miss; false while nothing has been drawn.
        return colors.all { it in px }
    }
}

@Implements(SurfaceView::class)
class BitmapSurfaceView : ShadowSurfaceView() {
    private val holder = BitmapHolder { realView.width to realView.height }

    /**
     * Returning the BitmapHolder is what lets tests cast SurfaceView.holder to it.
     */
    @Implementation
    public override fun getHolder(): SurfaceHolder = holder
}

/** Jobs 9-12: Create, its preview, the preview's download, and the live wallpaper. */
@Config(shadows = [BitmapSurfaceView::class])
class CreateTest : AppTest() {
    /**
     * Decodes the resource and takes its middle pixel; a 96 by 160 image gives the pixel at (48,
     * 80).
     */
    private fun centre(res: Int) =
        BitmapFactory.decodeResource(App.mApplication.resources, res).let { it.getPixel(it.width / 2, it.height / 2) }

    /**
     * False while the ImageView has no drawable yet, because null never equals an Int.
     */
    private fun ImageView.shows(res: Int) =
        drawable?.toBitmap()?.let { it.getPixel(it.width / 2, it.height / 2) } == centre(res)

    private fun stored() = runBlocking { AppSettings.test.first() }

    /**
     * Paid before launch so the app starts on home, where the add button opens the design page.
     */
    private fun openCreate(): MainViewModel {
        setPaid(true)
        launch()
        tap(view(R.id.iv_add))
        return (page as CreateFragment).getViewModel() as MainViewModel
    }

    /** Picks background 3, icon 1, colour 2, size 20 and types text; [check] sees each tab after its pick. */
    private fun design(check: (tab: Int, list: RecyclerView, picked: Int) -> Unit = { _, _, _ -> }): MainViewModel {
        val vm = openCreate()
        // Lets check see the page as it first opens, as though the icon tab's item 0 had been
        // picked.
        check(R.id.cd_icon, view(R.id.rv_icon), 0)
        for ((tab, list, i) in listOf(
            Triple(R.id.cd_bg, R.id.rv_bg, 3), Triple(R.id.cd_icon, R.id.rv_icon, 1),
            Triple(R.id.cd_text, R.id.third_list_view, 2)
        )) {
            tap(view(tab))
            // idle(50) moves 64 ms, so the tab switch and the list layout finish before a child is
            // taken.
            idle(50)
            val rv = view<RecyclerView>(list)
            // getChildAt counts laid-out children, which match adapter positions only while the
            // list has not scrolled.
            tap(rv.getChildAt(i))
            idle(50)
            check(tab, rv, i)
        }
        val seek = view<SeekBar>(R.id.seek_bar)
        // The listener is called directly with fromUser true, as a drag would call it; the design
        // then expects a text size of 20.
        shadowOf(seek).onSeekBarChangeListener.onProgressChanged(seek, 6, true)
        idle()
        view<EditText>(R.id.et_text).setText("  Hi WWW ")
        return vm
    }

    @Test
    fun createTabsSelectOneOfEachAndSizeText() {
        val tabs = listOf(
            Triple(R.id.cd_icon, R.id.tv_icon, R.id.rv_icon), Triple(R.id.cd_bg, R.id.tv_bg, R.id.rv_bg),
            Triple(R.id.cd_text, R.id.tv_text, R.id.gp_text)
        )
        val vm = design { tab, rv, picked ->
            for ((card, label, panel) in tabs) {
                // Only the tab just picked has its card and label selected and its panel visible;
                // the other panels are GONE.
                assertEquals(card == tab, view<View>(card).isSelected)
                assertEquals(card == tab, view<View>(label).isSelected)
                assertEquals(if (card == tab) View.VISIBLE else View.GONE, view<View>(panel).visibility)
            }
            // Compares the whole selection pattern, so a second selected child fails just as a
            // missing one does.
            assertEquals(List(rv.childCount) { it == picked }, List(rv.childCount) { rv.getChildAt(it).isSelected })
        }
        // The text is still empty here, because the typed text enters liveModel only when preview
        // is tapped.
        val model = BackgroundModel(vm.bgs[3].first, vm.icons[1].first, "", 20, vm.colors[2].first)
        assertEquals(model, vm.liveModel.value)
        // The images load on Glide's own threads, so the test polls rather than idling for a fixed
        // time.
        waitUntil { view<ImageView>(R.id.iv_bg).shows(model.bg) && view<ImageView>(R.id.iv_icon).shows(model.icon) }
        val seek = view<SeekBar>(R.id.seek_bar)
        // A change with fromUser false must leave the text size at 20.
        shadowOf(seek).onSeekBarChangeListener.onProgressChanged(seek, 1, false)
        idle()
        assertEquals(20, vm.liveModel.value!!.textSize)
        tap(view(R.id.tv_preview))
        // Preview takes in the typed text with its outer spaces trimmed.
        assertEquals("Hi WWW", vm.liveModel.value!!.text)
    }

    @Test
    fun previewAnimatesTheDesignAndGoesBack() {
        val model = design().liveModel.value!!
        tap(view(R.id.tv_preview))
        idle(50)
        assertEquals(model, PreviewFragmentArgs.fromBundle(page.requireArguments()).data)
        val holder = view<SurfaceView>(R.id.test_view).holder as BitmapHolder
        // The background centre, the icon centre and the text colour must all appear in one
        // erased-and-drawn frame.
        waitUntil { holder.has(centre(model.bg), centre(model.icon), model.color) }
        tap(view(R.id.iv_back))
        assertTrue(page is CreateFragment)
    }

    @Test
    fun previewDownloadOffersOrSetsTheLiveWallpaper() {
        // There is no design step, so the model is whatever liveModel holds when the page opens.
        val model = openCreate().liveModel.value!!
        tap(view(R.id.tv_preview))
        idle(50)
        // Payment is turned off only after the preview is reached, so the download is what meets
        // the unpaid state.
        setPaid(false)
        tap(view(R.id.iv_download))
        // The popup title is compared with the string behind a raw resource id.
        assertEquals(activity.getString(2131820712), popupView<TextView>(R.id.tv_title).text)
        popup!!.cancel()
        idle(50)
        // Cancelling the offer must leave the model unstored.
        assertNotEquals(Gson().toJson(model), stored())
        setPaid(true)
        tap(view(R.id.iv_download))
        // When paid, the download stores the model as JSON, and the stored text is parsed back and
        // compared.
        waitUntil { stored().isNotEmpty() && Gson().fromJson(stored(), BackgroundModel::class.java) == model }
        assertNotNull(popupView<View>(R.id.ll_anim))
        // Nothing may start within the next 2912 ms (idle(2900)); within the 208 ms after that
        // (idle(200)), the chooser intent must be there.
        idle(2900)
        assertNull(shadowOf(activity).nextStartedActivity)
        idle(200)
        val intent = shadowOf(activity).nextStartedActivity
        // The intent asks the system to change the live wallpaper to MyWallpaper in this package,
        // and the popup is closed by then.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.action)
        assertEquals(
            ComponentName(activity, MyWallpaper::class.java),
            intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
        assertNull(popup)
    }

    @Test
    fun previewViewDrawsOnceSizedWithASurfaceAndPausesWithIt() {
        val model = BackgroundModel(R.mipmap.bg_2, R.mipmap.icon_3, "Hi", 20, Color.MAGENTA)
        val view = PreviewView(App.mApplication)
        val holder = view.holder as BitmapHolder
        // Baseline count, since animators from elsewhere in the process may already be running.
        val running = ValueAnimator.getCurrentAnimationsCount()
        view.setData(model) // not laid out yet
        view.layout(0, 0, 96, 160) // the background's own size, so it is drawn unscaled
        // Sized, but with no surface, so any lockCanvas during this setData returns null.
        holder.created = false
        view.setData(model)
        holder.created = true
        view.setData(model)
        // Only the third call, which is both sized and has a surface, is checked for a drawn
        // frame.
        assertTrue(holder.has(centre(model.bg), centre(model.icon), model.color))
        assertEquals(running + 3, ValueAnimator.getCurrentAnimationsCount())
        holder.callbacks.forEach { it.surfaceDestroyed(holder) }
        // Destroying the surface must stop the three animators within the 32 ms that idle(16)
        // moves.
        idle(16)
        assertEquals(running, ValueAnimator.getCurrentAnimationsCount())
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        // Creating the surface again restarts all three without waiting for a frame.
        assertEquals(running + 3, ValueAnimator.getCurrentAnimationsCount())
    }

    /**
     * Writes the model as JSON through the setter, then polls until it reads back, because the
     * write lands later.
     */
    private fun store(m: BackgroundModel) = Gson().toJson(m).let { json ->
        AppSettings.test = flowOf(json)
        waitUntil { stored() == json }
    }

    private fun liveWallpaper(): BitmapHolder {
        // Builds the service and its engine outside any window; the holder below is handed to the
        // engine as an already created surface.
        val engine = Robolectric.setupService(MyWallpaper::class.java).onCreateEngine()
        val metrics = App.mApplication.resources.displayMetrics
        return BitmapHolder { metrics.widthPixels to metrics.heightPixels }.also { engine.onSurfaceCreated(it) }
    }

    @Test
    fun liveWallpaperDrawsTheStoredModelAndRedrawsOnChange() {
        val first = BackgroundModel(R.mipmap.bg_2, R.mipmap.icon_3, "Live WWW", 20, Color.MAGENTA)
        // copy changes the background, icon and colour but keeps the text and its size.
        val second = first.copy(bg = R.mipmap.bg_5, icon = R.mipmap.icon_4, color = Color.CYAN)
        store(first)
        val holder = liveWallpaper()
        waitUntil { holder.has(centre(first.bg), centre(first.icon), first.color) }
        store(second)
        // The first background's centre must be gone, so the engine redrew rather than drew on
        // top.
        waitUntil { holder.has(centre(second.bg), centre(second.icon), second.color) && !holder.has(centre(first.bg)) }
    }

    @Test
    @Config(qualifiers = "w96dp-h160dp-mdpi")
    fun liveWallpaperDrawsABackgroundTheSizeOfTheScreen() {
        val model = BackgroundModel(R.mipmap.bg_2, R.mipmap.icon_3, "", 20, Color.MAGENTA)
        store(model)
        val holder = liveWallpaper()
        // Only the images are checked, because the text is empty.
        waitUntil { holder.has(centre(model.bg), centre(model.icon)) }
    }

    @Test
    fun liveWallpaperPansANewBackgroundOverItsOwnWidth() {
        store(BackgroundModel(R.drawable.x1, R.mipmap.icon_3, "", 20, Color.MAGENTA)) // square: wider than the screen
        val holder = liveWallpaper()
        store(BackgroundModel(R.mipmap.bg_2, R.mipmap.icon_3, "", 20, Color.MAGENTA)) // as wide as the screen
        waitUntil { holder.has(centre(R.mipmap.bg_2)) }
        // 260 rounds of idle(16) move 8320 ms of frames, and the top-right pixel must be drawn on
        // each one.
        repeat(260) {
            idle(16)
            // 0 is what lockCanvas erases to, so any frame that leaves the right edge undrawn
            // fails.
            holder.bitmap!!.run { assertNotEquals(0, getPixel(width - 1, 0)) } // never a blank edge
        }
    }
}
