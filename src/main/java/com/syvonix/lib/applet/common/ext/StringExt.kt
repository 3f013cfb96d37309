package com.syvonix.lib.applet.common.ext

import java.net.URLDecoder

/** The text itself, or what [fallback] gives when it is null or empty. */
fun String?.orDefault(fallback: () -> String?): String? = if (isNullOrEmpty()) fallback() else this

fun String?.orDefault(fallback: String): String = if (isNullOrEmpty()) fallback else this

/** The text itself, or [other] when it is null or blank. */
fun String?.fallbackTo(other: String): String = if (isNullOrBlank()) other else this

/** "a=1&b=x%20y" as {a=1, b=x y}; a pair without "=" gets an empty value. */
fun String.parseQueryParams(): Map<String, String> = split("&")
    .filter { it.isNotEmpty() }
    .associate { pair ->
        val key = pair.substringBefore("=")
        val value = if (pair.contains("=")) pair.substringAfter("=") else ""
        decode(key) to decode(value)
    }

private fun decode(text: String): String = try {
    URLDecoder.decode(text, "UTF-8")
} catch (e: Exception) {
    text
}

/** The runtime's texts call an applet "小程序"; a host that names them otherwise sets [appletText]. */
fun String.replaceAppletText(appletText: String?): String =
    if (appletText.isNullOrBlank()) this else replace("小程序", appletText)

/** A failure's message as shown on the error page ("" for none). */
fun String?.toErrorMessage(): String = this?.trim().orEmpty()
