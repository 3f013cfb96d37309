package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import app.home.adaptive.canvas.graphics.core.path.CanvasPath

internal object RectAction : (Canvas, MyPaint, CanvasPath, Canvas2DContext.Rect) -> Unit {
    override fun invoke(
        canvas: Canvas,
        paint: MyPaint,
        path: CanvasPath,
        params: Canvas2DContext.Rect
    ) {
        // Appends the rectangle to the path without drawing it; canvas and paint go unused.
        path.addRect(params.rect)
    }
}
