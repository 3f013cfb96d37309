package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

import shaded.graphics.canvas.path.draw.shape.geometry.MyPath

/**
 * Clears the path; canvas and paint are ignored.
 */
object ResetPathAction : (Canvas, MyPaint, MyPath) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, path: MyPath) {
        path.reset()
    }
}
