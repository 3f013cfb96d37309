/*
 * Reads x from index 0 and y from index 1, falling back to 0 when an entry is missing or not
 * numeric, so [5] gives (5, 0).
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class LineToPointSupplier(private val data: JSONArray) : () -> Canvas2DContext.To {
    override fun invoke(): Canvas2DContext.To {
        return Canvas2DContext.To(
            data.optDouble(0, 0.0).toFloat(), data.optDouble(1, 0.0).toFloat()
        )
    }
}
