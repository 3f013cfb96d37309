/*
 * Reads five numbers from positions 0 to 4 of the JSON array, as floats, into an ArcTo. A missing
 * entry becomes NaN.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class ArcToParams(
    private val data: JSONArray
) : () -> Canvas2DContext.ArcTo {
    override fun invoke(): Canvas2DContext.ArcTo {
        return Canvas2DContext.ArcTo(
            data.optDouble(0).toFloat(),
            data.optDouble(1).toFloat(),
            data.optDouble(2).toFloat(),
            data.optDouble(3).toFloat(),
            data.optDouble(4).toFloat()
        )
    }

}
