/*
 * Appends an Arc to the path. A sweep that is a multiple of 360, zero included, is added as two
 * equal half sweeps, and the second half starts where the first one ends.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import app.home.adaptive.canvas.drawing.graphics.path.Path
import kotlin.math.abs

internal object ArcPath : (Canvas, MyPaint, Path, Canvas2DContext.Arc) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, path: Path, params: Canvas2DContext.Arc) {
        if (abs(params.sweepDegrees) % 360 == 0f) {
            // For example, a sweep of −360 becomes two arcs of −180.
            val s = params.sweepDegrees / 2
            path.arcTo(params.rect, params.startDegrees, s, false)
            path.arcTo(params.rect, params.startDegrees + s, s, false)
        } else {
            path.arcTo(params.rect, params.startDegrees, params.sweepDegrees, false)
        }

    }

}
