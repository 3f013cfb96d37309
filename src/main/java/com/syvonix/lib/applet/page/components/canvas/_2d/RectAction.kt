/*
 * Adds the rectangle from the parameters to the path with clockwise direction; the canvas and
 * paint arguments are not touched.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import app.home.adaptive.canvas.drawing.graphics.path.Path

internal object RectAction : (Canvas, MyPaint, Path, Canvas2DContext.Rect) -> Unit {
    override fun invoke(
        canvas: Canvas,
        paint: MyPaint,
        path: Path,
        params: Canvas2DContext.Rect
    ) {
        path.addRect(params.rect, android.graphics.Path.Direction.CW)
    }
}
