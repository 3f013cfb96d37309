/*
 * Draws a Text with the stroke paint, its y passed through getTextBaselineYOf.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

internal val StrokeTextDraw = { canvas: Canvas, paint: MyPaint, text: Canvas2DContext.Text ->
    canvas.drawText(text.text, text.x, paint.getTextBaselineYOf(text.y), paint.toStrokePaint())
}
