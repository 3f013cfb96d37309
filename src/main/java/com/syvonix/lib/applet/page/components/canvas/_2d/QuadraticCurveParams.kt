/*
 * Reads four numbers from positions 0 to 3 of the JSON array, as floats, into a QuadraticCurveTo.
 * A missing entry becomes NaN.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class QuadraticCurveParams(
    private val data: JSONArray
) : () -> Canvas2DContext.QuadraticCurveTo {
    override fun invoke(): Canvas2DContext.QuadraticCurveTo {

        return Canvas2DContext.QuadraticCurveTo(
            data.optDouble(0).toFloat(),
            data.optDouble(1).toFloat(),
            data.optDouble(2).toFloat(),
            data.optDouble(3).toFloat()
        )
    }

}
