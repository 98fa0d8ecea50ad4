/*
 * Hands a drawable resource id to Glide, which decodes it and sets it on the given ImageView.
 */
package com.common.amongus.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

fun load(context: Context, resId: Int, imageView: ImageView) {
    Glide.with(context).load(resId).into(imageView)
}
