/*
 * Adds an arcTo to the path from the ArcTo's x1, y1, x2, y2 and radius. The canvas and paint are
 * not used.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import app.home.adaptive.canvas.drawing.graphics.path.Path

internal object ArcToPath : (Canvas, MyPaint, Path, Canvas2DContext.ArcTo) -> Unit{
    override fun invoke(canvas: Canvas, paint: MyPaint, path: Path, params: Canvas2DContext.ArcTo) {
        path.arcTo(params.x1,params.y1,params.x2,params.y2, params.radius)
    }

}
