/*
 * Sets the paint's stroke miter limit at draw time from the parsed value.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

internal object MiterLimitApplier : (Canvas, MyPaint, Float) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, f: Float) {
        paint.strokeMiter = f
    }
}
