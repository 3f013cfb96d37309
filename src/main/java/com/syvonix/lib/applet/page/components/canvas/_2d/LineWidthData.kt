/*
 * Reads the first JSON entry as a float line width.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class LineWidthData(private val data: JSONArray) : Function0<Float> {

    override fun invoke(): Float {
        // optDouble yields NaN if absent.
        return data.optDouble(0).toFloat()
    }
}
