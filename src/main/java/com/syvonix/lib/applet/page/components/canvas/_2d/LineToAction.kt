/*
 * Passes the x and y from the supplied parameters to the path's lineTo; the canvas and paint
 * arguments are not touched.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import app.home.adaptive.canvas.drawing.graphics.path.Path

internal object LineToAction : (Canvas, MyPaint, Path, Canvas2DContext.To) -> Unit {
    override fun invoke(
        canvas: Canvas,
        paint: MyPaint,
        path: Path,
        params: Canvas2DContext.To
    ) {
        path.lineTo(params.x, params.y)
    }
}
