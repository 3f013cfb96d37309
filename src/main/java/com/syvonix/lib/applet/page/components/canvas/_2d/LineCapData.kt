/*
 * Gives a command's first data entry as a string, read anew on each invocation.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class LineCapData(private val data: JSONArray) : () -> String {

    override fun invoke(): String {
        return data.optString(0)
    }

}
