/*
 * A path action that empties the shared path and leaves canvas and paint untouched.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

import app.home.adaptive.canvas.drawing.graphics.path.Path

object ResetPathAction : (Canvas, MyPaint, Path) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, path: Path) {
        path.reset()
    }
}
