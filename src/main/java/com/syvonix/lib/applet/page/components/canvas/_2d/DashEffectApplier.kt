/*
 * Sets an already-built DashPathEffect as the paint's path effect at draw time, leaving the canvas
 * untouched.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.DashPathEffect

internal object DashEffectApplier : (Canvas, MyPaint, DashPathEffect) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, t: DashPathEffect) {
        paint.pathEffect = t
    }
}
