/*
 * Applies a parsed ShadowLayer to the paint through setShadowLayer, passing the radius first and
 * then dx, dy and the colour.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

internal object ShadowLayerApplier : (Canvas, MyPaint, Canvas2DContext.ShadowLayer) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, t: Canvas2DContext.ShadowLayer) {
        paint.setShadowLayer(t.radius, t.dx, t.dy, t.shadowColor)
    }
}
