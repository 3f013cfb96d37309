/*
 * Reads six numbers from positions 0 to 5 of the JSON array, as floats, into a BezierCurveTo. A
 * missing entry becomes NaN.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class BezierCurveParams(
    private val data: JSONArray
) : () -> Canvas2DContext.BezierCurveTo {
    override fun invoke(): Canvas2DContext.BezierCurveTo {

        return Canvas2DContext.BezierCurveTo(
            data.optDouble(0).toFloat(),
            data.optDouble(1).toFloat(),
            data.optDouble(2).toFloat(),
            data.optDouble(3).toFloat(),
            data.optDouble(4).toFloat(),
            data.optDouble(5).toFloat()
        )
    }

}
