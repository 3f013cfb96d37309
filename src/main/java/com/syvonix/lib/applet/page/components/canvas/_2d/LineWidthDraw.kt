/*
 * Copies a width value into the paint's stroke width; the canvas argument goes unused.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

internal object LineWidthDraw : Function3<Canvas, MyPaint, Float, Unit> {

    override fun invoke(
        canvas: Canvas,
        paint: MyPaint,
        width: Float
    ) {
        paint.strokeWidth = width
    }
}
