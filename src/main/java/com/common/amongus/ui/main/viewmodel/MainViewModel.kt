/*
 * Holds the state and actions behind the main screens: three lazily built media players, fixed
 * lists of mipmap ids and colours for pickers and carousels, a LiveData seeded with the starting
 * background, and helpers that set live or static wallpapers and load an audio file. The three
 * wallpaper setters follow one pattern. Each decodes a resource bitmap inside launchTask and picks
 * a WallpaperManager call by SDK level. It then hands true or false to its callback in a block
 * launched on Dispatchers.Main. Result events from the shared EventCenter reach callers through
 * listeners registered with addResultListener.
 */
package com.common.amongus.ui.main.viewmodel

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource

import com.common.amongus.base.viewmodel.BaseViewModel
import com.common.amongus.ui.main.model.BackgroundModel
import com.common.amongus.ui.main.model.MyPair

import com.common.amongus.App
import core.common.app.event.bus.EventCenter
import core.common.app.event.data.Event

import java.io.IOException
import java.lang.reflect.Method

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.common.amongus.R

class MainViewModel : BaseViewModel() {
    /**
     * Each player is built on first access from the application context, so merely reading the
     * property creates it; within this class only playFile uses it, and player2 and player3 are
     * not touched here.
     */
    val player: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(App.mApplication).build()
    }

    val player2: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(App.mApplication).build()
    }

    val player3: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(App.mApplication).build()
    }

    /**
     * Carousel image ids, five in data1 and four in data2; list order is the order the ids are
     * declared.
     */
    val data1: List<Int> by lazy {
        arrayListOf(
            R.mipmap.carousel_a_1, R.mipmap.carousel_a_2, R.mipmap.carousel_a_3,
            R.mipmap.carousel_a_4, R.mipmap.carousel_a_5
        )
    }

    val data2: List<Int> by lazy {
        arrayListOf(
            R.mipmap.carousel_b_1, R.mipmap.carousel_b_2, R.mipmap.carousel_b_3,
            R.mipmap.carousel_b_4
        )
    }

    /**
     * Each pair puts a thumbnail id first and its full wallpaper id second, so home_thumb_3 leads
     * to wallpaper_3; eight pairs in all.
     */
    val homeData: List<Pair<Int, Int>> by lazy {
        arrayListOf(
            R.mipmap.home_thumb_1 to R.mipmap.wallpaper_1,
            R.mipmap.home_thumb_2 to R.mipmap.wallpaper_2,
            R.mipmap.home_thumb_3 to R.mipmap.wallpaper_3,
            R.mipmap.home_thumb_4 to R.mipmap.wallpaper_4,
            R.mipmap.home_thumb_5 to R.mipmap.wallpaper_5,
            R.mipmap.home_thumb_6 to R.mipmap.wallpaper_6,
            R.mipmap.home_thumb_7 to R.mipmap.wallpaper_7,
            R.mipmap.home_thumb_8 to R.mipmap.wallpaper_8,
        )
    }

    /**
     * In colors, bgs and icons only the first MyPair carries true. liveModel below starts from
     * those same first entries: bg_1, icon_1 and the same colour string.
     */
    val colors: List<MyPair> by lazy {
        arrayListOf(
            MyPair(Color.parseColor("#FFD414"), true),
            MyPair(Color.parseColor("#FFADFF"), false),
            MyPair(Color.parseColor("#42FF5B"), false),
            MyPair(Color.parseColor("#9B7CE6"), false),
            MyPair(Color.parseColor("#00FBD7"), false),
        )
    }

    val bgs: List<MyPair> by lazy {
        arrayListOf(
            MyPair(R.mipmap.bg_1, true),
            MyPair(R.mipmap.bg_2, false),
            MyPair(R.mipmap.bg_3, false),
            MyPair(R.mipmap.bg_4, false),
            MyPair(R.mipmap.bg_5, false),
        )
    }

    val icons: List<MyPair> by lazy {
        arrayListOf(
            MyPair(R.mipmap.icon_1, true),
            MyPair(R.mipmap.icon_2, false),
            MyPair(R.mipmap.icon_3, false),
            MyPair(R.mipmap.icon_4, false),
            MyPair(R.mipmap.icon_5, false),
        )
    }

    /**
     * The initial BackgroundModel is built once, on first access, from bg_1, icon_1, an empty
     * string, 14 and the first colour in colors.
     */
    val liveModel: MutableLiveData<BackgroundModel> by lazy {
        MutableLiveData(
            BackgroundModel(
                R.mipmap.bg_1,
                R.mipmap.icon_1,
                "",
                14,
                Color.parseColor("#FFD414")
            )
        )
    }

    /**
     * From Jelly Bean on, name is used as a class name inside the activity's own package, and the
     * system preview for that live wallpaper component is opened. Below that level name is
     * ignored.
     */
    fun setLiveWallpaper(name: String, activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            val intent = Intent()
            intent.action = WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(
                    activity.packageName,
                    name
                )
            )
            activity.startActivity(intent)
        } else {
            // Before Jelly Bean no component can be named, so a chooser lists the apps that handle
            // ACTION_SET_WALLPAPER.
            val chooserIntent = Intent.createChooser(
                Intent(Intent.ACTION_SET_WALLPAPER),
                "选择壁纸"
            )
            activity.startActivity(chooserIntent)
        }
    }

    /**
     * Starts empty, and no method in this class assigns it.
     */
    var currentFilePath = ""

    fun addResultListener(callback: (Boolean) -> Unit) {
        // Each call wraps the callback in a new BooleanResultListener and adds it to the shared
        // result event. Calling this twice registers two listeners, and nothing in this class
        // removes them.
        EventCenter.getInstance().getResultEvent().observe(BooleanResultListener(callback))
    }

    class BooleanResultListener(private val callback: (Boolean) -> Unit) : Event.Listener<Boolean> {
        override fun onEvent(event: Event<Boolean>) {
            callback.invoke(event.peek())
        }
    }

    /**
     * Evaluated once on first access. It stays null if getExternalFilesDir returned null then, for
     * example when external storage was unavailable.
     */
    val baseFilePath by lazy {
        App.mApplication.getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath
    }

    /**
     * 播放音乐
     */
    fun playFile(filePath: String) {
        // The user agent passed to the data source factory is built from the app_name string
        // resource.
        val dataSourceFactory =
            DefaultDataSourceFactory(App.mApplication, Util.getUserAgent(App.mApplication, App.mApplication.getString(R.string.app_name)))

        // This is the MediaSource representing the media to be played.
        val audioSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.Builder().setUri(Uri.parse(filePath)).build())
        // The single progressive source is wrapped in a ConcatenatingMediaSource, so the player
        // receives a playlist with one item.
        val combinedSource: ConcatenatingMediaSource = ConcatenatingMediaSource()
        combinedSource.addMediaSource(audioSource)
        // setMediaSource replaces whatever the player held before. Then prepare loads the new
        // item, and seekTo(0, 0L) moves to the start of its only window.
        player.setMediaSource(combinedSource)
        player.prepare()
        player.seekTo(0, 0L)
        // 0 is Player.REPEAT_MODE_OFF. This method never sets playWhenReady, so whether sound
        // starts depends on the player's existing state.
        player.setRepeatMode(0)
    }

    /**
     * Sets the same resource as both the home and the lock wallpaper. On N and later this takes
     * one setBitmap call. Earlier versions need two writes, one of them by reflection.
     */
    fun setBothWallpapers(res: Resources, id: Int, callback: (Boolean) -> Unit) {
        val wallpaperManager = WallpaperManager.getInstance(App.mApplication)
        // Decoding and setting the wallpaper run inside launchTask instead of on the calling
        // thread, so the try is inside it too.
        launchTask {
            try {
                val bitmap = BitmapFactory.decodeResource(res, id)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The null crop hint uses the whole bitmap, true allows backup, and
                    // FLAG_SYSTEM or FLAG_LOCK makes this single call write both screens.
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
                } else {
                    wallpaperManager.setBitmap(bitmap)

                    // No lock screen flag before N; use the hidden method by reflection.
                    val method: Method = wallpaperManager.javaClass.getMethod("setBitmapToLockWallpaper", Bitmap::class.java)
                    method.invoke(wallpaperManager, bitmap)
                }

                // This runs only after setBitmap has returned, so the bitmap is no longer needed
                // and can be recycled once the callback has run. The callback receives true here
                // and false from the catch below.
                launch(Dispatchers.Main) {
                    callback.invoke(true)
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                }
            } catch (e: Exception) {
                // An I/O error, or no lock method before N: the callback gets false.
                e.printStackTrace()
                launch(Dispatchers.Main) { callback.invoke(false) }
            }
        }
    }

    /**
     * 设置锁屏壁纸
     */
    fun setLockWallpaper(res: Resources, id: Int, callback: (Boolean) -> Unit) {
        // Changes only the lock screen. On N and later this is FLAG_LOCK alone. Before N it is the
        // reflected call alone, so the home wallpaper is left as it was.
        val wallpaperManager = WallpaperManager.getInstance(App.mApplication)
        launchTask {
            try {
                val bitmap = BitmapFactory.decodeResource(res, id)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                } else {
                    val method = wallpaperManager.javaClass.getMethod("setBitmapToLockWallpaper", Bitmap::class.java)
                    method.invoke(wallpaperManager, bitmap)
                }

                // Same hand-off as in setBothWallpapers: the callback gets true and the decoded
                // bitmap is then recycled on the main dispatcher.
                launch(Dispatchers.Main) {
                    callback.invoke(true)
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                }
            } catch (e: Exception) {
                // An I/O error, or no lock method before N: the callback gets false.
                e.printStackTrace()
                launch(Dispatchers.Main) { callback.invoke(false) }
            }
        }
    }

    /**
     * 设置主屏壁纸
     */
    fun setHomeWallpaper(res: Resources, id: Int, callback: (Boolean) -> Unit) {
        // Changes only the home screen. On N and later this uses FLAG_SYSTEM, and before N the
        // plain setBitmap, which writes the system wallpaper.
        val wallpaperManager = WallpaperManager.getInstance(App.mApplication)
        launchTask {
            // This try catches IOException only, where the two setters above catch Exception. Any
            // other exception leaves the block without invoking the callback.
            try {
                //do something long running
                val bitmap = BitmapFactory.decodeResource(res, id)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                } else {
                    wallpaperManager.setBitmap(bitmap)
                }

                // On success the callback gets true, and the bitmap is recycled afterwards in the
                // same main-dispatcher block.
                launch(Dispatchers.Main) {
                    callback.invoke(true)
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                }
            } catch (e: IOException) {
                // The callback gets false when the wallpaper can't be written.
                e.printStackTrace()
                launch(Dispatchers.Main) { callback.invoke(false) }
            }
        }
    }
}
