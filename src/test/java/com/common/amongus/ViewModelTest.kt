/*
 * Exercises MainViewModel outside any screen. playFile must prepare the ExoPlayer with a WAV file
 * the test writes, and a result listener must hear EventCenter's result events. The three
 * wallpaper calls must set the system image, the lock image or both through Robolectric's
 * WallpaperManager shadow, each reporting true to its callback.
 */
package com.common.amongus

import android.app.WallpaperManager
import android.app.WallpaperManager.FLAG_LOCK
import android.app.WallpaperManager.FLAG_SYSTEM
import android.net.Uri
import com.common.amongus.ui.main.viewmodel.MainViewModel
import com.google.android.exoplayer2.Player
import core.common.app.event.bus.EventCenter
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 14: MainViewModel's player, result listener and wallpaper calls. */
class ViewModelTest : AppTest() {
    /**
     * A fresh view model for each test, built before resetState runs.
     */
    private val vm = MainViewModel()

    @Test
    fun playFilePreparesThatFileInThePlayer() {
        // 4800 bytes make 2400 two-byte samples, which at 8000 per second last 0.3 s; it % 40 * 3
        // stays within 0 to 117, so every value fits in a byte.
        val pcm = ByteArray(4800) { (it % 40 * 3).toByte() } // 300 ms of 8 kHz 16-bit mono
        val wav = File(App.mApplication.filesDir, "tone.wav")
        wav.writeBytes(ByteBuffer.allocate(44 + pcm.size).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size is the file length minus 8: 44 + 4800 - 8 = 36 + 4800.
            put("RIFF".toByteArray()); putInt(36 + pcm.size); put("WAVEfmt ".toByteArray())
            // fmt chunk: length 16, PCM format 1, one channel, 8000 Hz, byte rate 16000 (8000 × 1
            // × 2), block align 2, 16 bits per sample.
            putInt(16); putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(pcm.size); put(pcm)
        }.array())
        vm.playFile(wav.path)
        // The duration is known only once the player has read the file, so the test polls for 300
        // ms.
        waitUntil { vm.player.duration == 300L } // read on the player's own thread
        assertNotEquals(Player.STATE_IDLE, vm.player.playbackState)
        // The media item carries the path parsed as a Uri.
        assertEquals(Uri.parse(wav.path), vm.player.currentMediaItem!!.playbackProperties!!.uri)
        vm.player.release()
    }

    @Test
    fun resultListenerGetsEachPostedResultInOrder() {
        val results = mutableListOf<Boolean>()
        vm.addResultListener { results += it }
        EventCenter.getInstance().resultEvent.run { post(true); post(false) }
        // Checked right after posting, with no idle, so each result must reach the listener during
        // its post, in posting order.
        assertEquals(listOf(true, false), results)
    }

    @Test
    fun wallpaperCallsSetTheirTargetsAndCallBackTrue() {
        val res = App.mApplication.resources
        val wm = shadowOf(WallpaperManager.getInstance(App.mApplication))
        val results = mutableListOf<Boolean>()
        vm.setHomeWallpaper(res, vm.homeData[0].second) { results += it }
        // The callback comes later, so each call waits for its result before the next one starts.
        waitUntil { results.size == 1 }
        val home = wm.getBitmap(FLAG_SYSTEM)
        assertNotNull(home)
        assertNull(wm.getBitmap(FLAG_LOCK))
        vm.setLockWallpaper(res, vm.homeData[1].second) { results += it }
        waitUntil { results.size == 2 }
        // Setting the lock image leaves the very same system Bitmap in place.
        assertSame(home, wm.getBitmap(FLAG_SYSTEM))
        assertNotNull(wm.getBitmap(FLAG_LOCK))
        vm.setBothWallpapers(res, vm.homeData[2].second) { results += it }
        waitUntil { results.size == 3 }
        // Setting both replaces the system image and puts one Bitmap object in both places.
        assertNotSame(home, wm.getBitmap(FLAG_SYSTEM))
        assertSame(wm.getBitmap(FLAG_SYSTEM), wm.getBitmap(FLAG_LOCK))
        assertEquals(listOf(true, true, true), results)
    }
}
