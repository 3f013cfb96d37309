/*
 * Reads the font size from the first element's font string: "bold 12px 14px serif" yields 14, and
 * a string with no whole "<digits>px" word, such as "12.5px", yields -1.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class FontData(private val data: JSONArray) : () -> Float {
    override fun invoke(): Float {
        //取最后一个 px 结尾的单词
        val font = data.optString(0, "").trim()
        val words: List<String> = font.split(" ").filter { it.isNotEmpty() }
        val px = words.findLast { it.matches(Regex("\\d+px")) }
        return px?.replace("px", "", true)?.toFloat() ?: -1F
    }
}
