/*
 * Reads the first element as a double, NaN if absent, narrowed to a float size.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class FontSizeData(private val data: JSONArray) : () -> Float {

    override fun invoke(): Float {
        return data.optDouble(0).toFloat()
    }

}
