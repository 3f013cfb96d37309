/*
 * Parses shadow arguments into a Canvas2DContext.ShadowLayer, including the packed ARGB colour.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Color
import org.json.JSONArray

internal class ShadowLayerData(private val data: JSONArray) : () -> Canvas2DContext.ShadowLayer {
    override fun invoke(): Canvas2DContext.ShadowLayer {
        // Layout: [dx, dy, radius, [r, g, b, a]]
        val dx = data.optDouble(0).toFloat()
        val dy = data.optDouble(1).toFloat()
        val radius = data.optDouble(2).toFloat()
        // getJSONArray throws if element 3 is not an array, while missing channels inside it read
        // as 0 through optInt.
        val color = data.getJSONArray(3)
        val red = color.optInt(0)
        val green = color.optInt(1)
        val blue = color.optInt(2)
        // Color.argb takes alpha first, so [0, 0, 0, 128] packs to 0x80000000, a half-transparent
        // black.
        val shadowColor = Color.argb(color.optInt(3), red, green, blue)
        // The constructor takes the radius first, which differs from the JSON order.
        return Canvas2DContext.ShadowLayer(radius, dx, dy, shadowColor)
    }
}
