/*
 * Calls close on the path it is given; the canvas and paint arguments are not used.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import app.home.adaptive.canvas.drawing.graphics.path.Path

internal object ClosePathAction : (Canvas, MyPaint, Path) -> Unit {
    override fun invoke(
        canvas: Canvas,
        paint: MyPaint,
        path: Path
    ) {
        path.close()
    }
}
