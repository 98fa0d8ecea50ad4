/*
 * Builds the two actions out of the main page: one to the create page with no arguments, and one
 * to the wallpaper page carrying an Int under "icon".
 */
package com.common.amongus.ui.main.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.common.amongus.R

class HomeFragmentDirections private constructor() {
    private data class ActionFragmentMainToFragmentWallpaper(val icon: Int) : NavDirections {
        override fun getActionId(): Int = R.id.action_fragment_main_to_fragment_wallpaper

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The receiver has to read the same "icon" key; Bundle.getInt gives 0 for a missing
            // key, which hides a mismatch.
            result.putInt("icon", this.icon)
            return result
        }
    }

    companion object {
        fun actionFragmentMainToFragmentCreate(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_main_to_fragment_create)

        fun actionFragmentMainToFragmentWallpaper(icon: Int): NavDirections =
            ActionFragmentMainToFragmentWallpaper(icon)
    }
}
