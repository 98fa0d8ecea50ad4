/*
 * Rebuilds the preview page's argument from the bundle that CreateFragmentDirections fills. It
 * throws IllegalArgumentException when "data" is absent or null.
 */
package com.common.amongus.ui.main.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.common.amongus.ui.main.model.BackgroundModel

data class PreviewFragmentArgs(val data: BackgroundModel) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewFragmentArgs {
            // Lets the bundle deserialize app classes such as BackgroundModel.
            bundle.setClassLoader(PreviewFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val data = bundle.get("data") as BackgroundModel?
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return PreviewFragmentArgs(data)
        }
    }
}
