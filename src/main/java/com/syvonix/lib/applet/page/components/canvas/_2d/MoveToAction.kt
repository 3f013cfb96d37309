package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import app.home.adaptive.canvas.graphics.core.path.CanvasPath

internal object MoveToAction : (Canvas, MyPaint, CanvasPath, Canvas2DContext.To) -> Unit {
    override fun invoke(
        canvas: Canvas,
        paint: MyPaint,
        path: CanvasPath,
        params: Canvas2DContext.To
    ) {
        // Starts a new subpath at the point; canvas and paint go unused.
        path.moveTo(params.x, params.y)
    }
}
