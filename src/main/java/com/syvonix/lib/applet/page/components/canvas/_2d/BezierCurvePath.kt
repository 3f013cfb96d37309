/*
 * Adds a cubic curve to the path through control points (cp1x, cp1y) and (cp2x, cp2y), ending at
 * (x, y). The canvas and paint are not used.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import app.home.adaptive.canvas.drawing.graphics.path.Path

internal object BezierCurvePath : (Canvas, MyPaint, Path, Canvas2DContext.BezierCurveTo) -> Unit{
    override fun invoke(canvas: Canvas, paint: MyPaint, path: Path, params: Canvas2DContext.BezierCurveTo) {
        path.cubicTo(
            params.cp1x, params.cp1y, params.cp2x, params.cp2y, params.x,
            params.y
        )
    }

}
