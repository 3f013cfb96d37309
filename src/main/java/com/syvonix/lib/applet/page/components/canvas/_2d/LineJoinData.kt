/*
 * Reads element 0 of the arguments as a string and hands it to LineJoinApplier.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class LineJoinData(private val data: JSONArray) : () -> String {
    override fun invoke(): String {
        return data.optString(0)
    }
}
