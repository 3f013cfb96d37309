/*
 * Sets the paint's stroke cap only for names listed in Canvas2DContext.LINE_CAPS; other names
 * leave the cap unchanged.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.Paint

internal object LineCapDraw : (Canvas, MyPaint, String) -> Unit {

    override fun invoke(canvas: Canvas, paint: MyPaint, value: String) {
        if (value in Canvas2DContext.LINE_CAPS) {
            // The name is upper-cased to find the Paint.Cap constant, so "round" becomes
            // Paint.Cap.ROUND.
            paint.strokeCap = Paint.Cap.valueOf(value.uppercase())
        }
    }

}
