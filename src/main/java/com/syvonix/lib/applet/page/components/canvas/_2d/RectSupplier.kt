/*
 * Reads indexes 0 to 3 into a Rect. Unlike the point suppliers, it has no fallback value, so any
 * missing entry becomes NaN.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class RectSupplier(private val data: JSONArray) : () -> Canvas2DContext.Rect {
    override fun invoke(): Canvas2DContext.Rect {
        return Canvas2DContext.Rect(
            data.optDouble(0).toFloat(),
            data.optDouble(1).toFloat(),
            data.optDouble(2).toFloat(),
            data.optDouble(3).toFloat()
        )
    }
}
