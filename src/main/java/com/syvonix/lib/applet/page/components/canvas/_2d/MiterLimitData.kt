/*
 * Reads the miter limit from element 0 of the arguments and narrows it to a float.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class MiterLimitData(private val data: JSONArray) : () -> Float {
    override fun invoke(): Float {
        return data.optDouble(0).toFloat()
    }
}
