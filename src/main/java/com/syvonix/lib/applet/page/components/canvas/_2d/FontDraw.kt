/*
 * Sets the paint's text size only for positive values, so FontData's -1 result leaves the size
 * unchanged.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

internal object FontDraw : (Canvas, MyPaint, Float) -> Unit {

    override fun invoke(canvas: Canvas, paint: MyPaint, value: Float) {
        if (value > 0) {
            paint.textSize = value
        }
    }

}
