/*
 * Holds process-wide mutable values shared across the web game code, and splits a URL's query
 * string into a key/value map.
 */
package com.norteria.webgame.util

import android.text.TextUtils

object WebConstants {
    var appToken = ""

    var gameId = 0
    var gameName = ""

    var shortCutPermissionUnknown = false
    var reportShortCutClickResult = false

    fun getParamFromUrl(url: String): Map<String, String> {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("?")) {
                return map
            }
            // Everything after the first '?' is the query. A URL ending in '?' gives an empty
            // query, whose single empty piece is skipped below.
            val url = url.substring(url.indexOf("?") + 1)
            val params = url.split("&")
            for (param in params) {
                val keyValue = param.split("=")
                // Pieces without exactly one '=' are dropped: "a=1&b&c=2=3" yields only a→1. A
                // repeated key keeps its last value, and nothing is URL-decoded.
                if (keyValue.size == 2) {
                    val key = keyValue[0]
                    val value = keyValue[1]
                    map[key] = value
                }
            }
        }
        return map
    }
}
