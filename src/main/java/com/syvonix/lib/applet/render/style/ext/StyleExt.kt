package com.syvonix.lib.applet.render.style.ext

import android.content.Context
import com.syvonix.lib.applet.render.v8.StyleProperties
import graphics.engine.canvas.core.utils.dimension.dpToPx

/**
 * The style's width or height in pixels. Style sizes are CSS pixels, that is dp: a number or a
 * string such as "300px" or "300". A missing or unreadable value gives 0.
 */
fun resolveWidth(style: StyleProperties, context: Context): Int = resolveSize(style["width"], context)

fun resolveHeight(style: StyleProperties, context: Context): Int = resolveSize(style["height"], context)

private fun resolveSize(value: Any?, context: Context): Int {
    val dp = when (value) {
        is Number -> value.toFloat()
        is String -> value.trim().removeSuffix("px").trim().toFloatOrNull() ?: 0f
        else -> 0f
    }
    return dpToPx(dp, context)
}
