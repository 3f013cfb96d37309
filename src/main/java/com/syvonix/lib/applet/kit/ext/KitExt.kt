package com.syvonix.lib.applet.kit.ext

/** The text, or "" for null. */
fun String?.toSafeString(): String = this ?: ""
