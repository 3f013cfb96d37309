package com.syvonix.lib.applet.extensions.common

/**
 * The text with [args] put in its format places; without args the text as it is.
 */
fun String.of(vararg args: Any?): String = if (args.isEmpty()) this else String.format(this, *args)
