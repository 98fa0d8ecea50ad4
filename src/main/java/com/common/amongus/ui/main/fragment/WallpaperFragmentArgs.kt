/*
 * Holds the one required Int argument, icon, for a navigation destination and rebuilds it from a
 * Bundle through fromBundle.
 */
package com.common.amongus.ui.main.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class WallpaperFragmentArgs(val icon: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WallpaperFragmentArgs {
            bundle.setClassLoader(WallpaperFragmentArgs::class.java.classLoader)
            // A missing key fails loudly here rather than falling through to getInt's default of
            // 0.
            if (!bundle.containsKey("icon")) {
                throw IllegalArgumentException("Required argument \"icon\" is missing and does not have an android:defaultValue")
            }
            return WallpaperFragmentArgs(bundle.getInt("icon"))
        }
    }
}
