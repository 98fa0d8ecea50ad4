/*
 * Shows a short toast from a string resource, with App.mApplication as context, so no Activity is
 * needed.
 */
package com.common.amongus.ext

import android.widget.Toast
import androidx.annotation.StringRes
import com.common.amongus.App

object Toaster {
    fun showToast(@StringRes id: Int) {
        Toast.makeText(App.mApplication, id, Toast.LENGTH_SHORT).show()
    }
}
