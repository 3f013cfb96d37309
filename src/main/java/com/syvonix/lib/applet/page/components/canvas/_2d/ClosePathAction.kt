package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import app.home.adaptive.canvas.graphics.core.path.CanvasPath

internal object ClosePathAction : (Canvas, MyPaint, CanvasPath) -> Unit {
    override fun invoke(
        canvas: Canvas,
        paint: MyPaint,
        path: CanvasPath
    ) {
        // Only the path changes here; canvas and paint go unused.
        path.close()
    }
}
