/*
 * Sets the paint's stroke join from a line-join name, but only when that name appears in
 * Canvas2DContext.LINE_JOINS.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.Paint

internal object LineJoinApplier : (Canvas, MyPaint, String?) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, t: String?) {
        // Names outside the list, and null, leave the current join as it is; "round" becomes
        // Paint.Join.ROUND.
        if (Canvas2DContext.LINE_JOINS.contains(t)) {
            paint.strokeJoin = Paint.Join.valueOf(t!!.uppercase())
        }
    }
}
