/*
 * Holds mutable process-wide game and shortcut settings, plus a helper that turns a URL query
 * string into a map.
 */
package com.game.sdk.utils

import android.text.TextUtils

object WebConstants {
    var gameName = ""
    var appToken = ""
    var gameId = 0
    var reportShortCutClickResult = false
    var shortCutPermissionUnknown = false

    /**
     * For example, "p?x=1&y=2" gives {x=1, y=2}. Pairs without exactly one "=" (such as "k" or
     * "k=a=b") are dropped, and a repeated key keeps its last value.
     */
    fun getParamFromUrl(url: String): Map<String, String> {
        val res = HashMap<String, String>()
        if (TextUtils.isEmpty(url) || !url.contains("?")) {
            return res
        }
        val query = url.substring(url.indexOf("?") + 1)
        query.split("&").forEach {
            val split = it.split("=")
            if (split.size == 2) {
                res[split[0]] = split[1]
            }
        }
        return res
    }
}
