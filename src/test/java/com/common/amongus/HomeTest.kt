/*
 * Covers home and the wallpaper page: the first-run popup, the grid, and downloads when unpaid,
 * when paid and when setting fails. openWallpaper starts paid, checks the grid and taps one
 * picture. choose taps download, then one option in the popup, and waits for a new toast.
 * Robolectric's WallpaperManager shadow keeps the bitmap set for FLAG_SYSTEM and for FLAG_LOCK,
 * and the tests read both back; FullWallpaperManager replaces it where every set must fail.
 */
package com.common.amongus

import android.app.WallpaperManager
import android.app.WallpaperManager.FLAG_LOCK
import android.app.WallpaperManager.FLAG_SYSTEM
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppSettings
import com.common.amongus.data.purchase.PurchaseHelper
import com.common.amongus.ui.main.fragment.CreateFragment
import com.common.amongus.ui.main.fragment.HomeFragment
import com.common.amongus.ui.main.fragment.WallpaperFragment
import com.common.amongus.ui.main.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import java.io.IOException
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWallpaperManager
import org.robolectric.shadows.ShadowToast

/** A wallpaper store that is full: every set fails with an I/O error. */
@Implements(WallpaperManager::class)
class FullWallpaperManager : ShadowWallpaperManager() {
    /**
     * Throws from the four-argument setBitmap, so every set that reaches it fails with an I/O
     * error.
     */
    @Implementation
    override fun setBitmap(image: Bitmap?, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int =
        throw IOException("no space left")
}

/** Jobs 6-8: home's first-run popup, its grid, and the wallpaper page's download. */
class HomeTest : AppTest() {

    /**
     * Fetched again on each use, always as the shadow of the activity's WallpaperManager.
     */
    private val wallpapers get() = shadowOf(WallpaperManager.getInstance(activity))

    private fun openWallpaper(i: Int) {
        setPaid(true)
        launch()
        val grid = view<RecyclerView>(R.id.recycler_view)
        assertEquals(8, grid.adapter!!.itemCount)
        // Needs the holder at position i to be laid out, or the !! throws.
        tap(grid.findViewHolderForAdapterPosition(i)!!.itemView.findViewById(R.id.iv_pic))
    }

    private fun choose(id: Int) {
        // Counted first, so the wait reacts to this toast and not to an earlier one.
        val shown = ShadowToast.shownToastCount()
        tap(view(R.id.iv_download))
        tap(popupView(id))
        // The toast arrives later, so the test waits for the count to rise past shown.
        waitUntil { ShadowToast.shownToastCount() > shown }
    }

    @Test
    fun firstRunTapPopupOpensCreateOnce() {
        setPaid(true)
        // Set after resetState cleared it and before launch, so this start takes the first-run
        // path.
        AppSettings.isFirst = true
        launch()
        assertTrue(page is HomeFragment)
        assertNotNull(popupView(R.id.ct_main))
        tap(popupView(R.id.iv_anim))
        assertTrue(page is CreateFragment)
        assertNull(popup)
        // The flag is now spent, so a second launch lands on home without the popup.
        assertFalse(AppSettings.isFirst)
        launch()
        assertTrue(page is HomeFragment)
        assertNull(popup)
    }

    @Test
    fun gridTapOpensMatchingWallpaper() {
        openWallpaper(2)
        assertTrue(page is WallpaperFragment)
        // A new MainViewModel gives the same homeData, so the third entry's second value is the
        // icon argument the page must receive.
        assertEquals(MainViewModel().homeData[2].second, page.requireArguments().getInt("icon"))
        waitUntil { view<ImageView>(R.id.preview).drawable != null }
    }

    @Test
    fun unpaidDownloadShowsThreeOffersThenBilling() {
        openWallpaper(0)
        setPaid(false)
        tap(view(R.id.iv_download))
        // Each row holds raw string resource ids for one offer's title, message and button, in
        // order; the first two offers share a button text.
        for (step in listOf(
            intArrayOf(0x7f1100a8, 0x7f1100a7, 0x7f1100a6),
            intArrayOf(0x7f1100ab, 0x7f1100aa, 0x7f1100a6),
            intArrayOf(0x7f1100ae, 0x7f1100ad, 0x7f1100ac),
        )) {
            val texts = listOf(R.id.tv_title, R.id.tv_msg, R.id.tv_bt).map { popupView<TextView>(it).text.toString() }
            assertEquals(step.map { activity.getString(it) }, texts)
            tap(popupView(R.id.tv_bt))
        }
        idle(16)
        assertNull(popup)
        // After the third button, the popup is gone, nothing is bought and neither wallpaper is
        // set.
        assertFalse(PurchaseHelper.instance().isPurchased())
        assertNull(wallpapers.getBitmap(FLAG_SYSTEM))
        assertNull(wallpapers.getBitmap(FLAG_LOCK))
    }

    @Test
    fun paidDownloadSetsHomeWallpaperAndToasts() {
        openWallpaper(0)
        choose(R.id.tv_desk)
        val set = wallpapers.getBitmap(FLAG_SYSTEM)!!
        val image = BitmapFactory.decodeResource(activity.resources, MainViewModel().homeData[0].second)
        // The set image has the same size as the decoded resource, so it was neither scaled nor
        // cropped.
        assertEquals(image.width to image.height, set.width to set.height)
        assertNull(wallpapers.getBitmap(FLAG_LOCK))
        assertNull(popup)
        assertEquals(activity.getString(R.string.set_successfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun choicePopupRoutesLockAndBoth() {
        openWallpaper(1)
        choose(R.id.tv_lock)
        assertNotNull(wallpapers.getBitmap(FLAG_LOCK))
        assertNull(wallpapers.getBitmap(FLAG_SYSTEM))
        choose(R.id.tv_both)
        assertNotNull(wallpapers.getBitmap(FLAG_SYSTEM))
        // Both targets hold the very same Bitmap object.
        assertTrue(wallpapers.getBitmap(FLAG_SYSTEM) === wallpapers.getBitmap(FLAG_LOCK))
    }

    @Test
    @Config(shadows = [FullWallpaperManager::class])
    fun failedSetClosesLoadingWithoutSuccessToast() {
        openWallpaper(0)
        for (target in listOf(R.id.tv_desk, R.id.tv_lock, R.id.tv_both)) {
            tap(view(R.id.iv_download))
            tap(popupView(target))
            // Each failed set must still close the loading popup.
            waitUntil { popup == null }
        }
        // No toast at all may appear, whether of success or of any other kind.
        assertEquals(0, ShadowToast.shownToastCount())
    }
}
