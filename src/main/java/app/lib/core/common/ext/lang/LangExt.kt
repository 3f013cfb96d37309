package app.lib.core.common.ext.lang

import org.json.JSONObject

/** A JSON object with no keys. */
fun JSONObject.isEmpty(): Boolean = length() == 0

/** Whether the string is an http(s) url. */
fun String?.isRemoteUrl(): Boolean =
    this != null && (startsWith("http://", true) || startsWith("https://", true))

fun Int?.orZero(): Int = this ?: 0
