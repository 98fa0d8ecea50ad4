/*
 * Subclasses AppGlideModule without overriding anything, so it adds no Glide configuration of its
 * own.
 */
package com.common.amongus

import com.bumptech.glide.module.AppGlideModule

class GlideModule : AppGlideModule()
