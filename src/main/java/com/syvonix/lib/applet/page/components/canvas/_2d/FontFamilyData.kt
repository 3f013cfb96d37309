/*
 * Supplies the first array element, read as a string, as the font family value.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class FontFamilyData(private val data: JSONArray) : () -> String {

    override fun invoke(): String {
        return data.optString(0)
    }
}
