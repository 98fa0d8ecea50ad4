/*
 * Serializable, fully mutable record of one design's background, icon, text, text size and colour
 * values.
 */
package com.common.amongus.ui.main.model

import java.io.Serializable

data class BackgroundModel(
    var bg: Int,
    var icon: Int,
    var text: String,
    var textSize: Int,
    var color: Int
) : Serializable
