/*
 * Turns a JSON argument array [x, y, radius, startAngle, endAngle, anticlockwise] into an Arc with
 * a start angle and a signed sweep in degrees. A missing number reads as NaN and a missing flag as
 * false.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class ArcParams(
    private val data: JSONArray
) : () -> Canvas2DContext.Arc {
    override fun invoke(): Canvas2DContext.Arc {
        val x = data.optDouble(0).toFloat()
        val y = data.optDouble(1).toFloat()
        val radius = data.optDouble(2).toFloat()
        val startAngle = data.optDouble(3)
        val endAngle = data.optDouble(4) % 360
        val anticlockwise = data.optBoolean(5)
        val startDegrees = Math.toDegrees(startAngle % 360).toFloat()
        // Example: start 0 and end π/2 give a difference of 90, so a clockwise arc sweeps 90 and
        // an anticlockwise arc sweeps 90 − 360 = −270. A zero difference leaves the sweep at 0.
        val difference = Math.toDegrees(endAngle).toFloat() - startDegrees
        var sweepDegrees = 0f
        // A full turn keeps its direction; an anticlockwise arc sweeps negatively.
        if (difference != 0f) {
            val percent = ((difference % 360) + 360) % 360
            sweepDegrees = if (percent == 0f) {
                if (anticlockwise) -360f else 360f
            } else if (anticlockwise) {
                if (difference < 0f) difference else percent - 360f
            } else if (difference > 0f) difference else percent
        }
        return Canvas2DContext.Arc(x, y, radius, startDegrees, sweepDegrees)
    }

}
