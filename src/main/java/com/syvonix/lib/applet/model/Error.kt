package com.syvonix.lib.applet.model

/**
 * A launch failure as the error pages show it: the code, a title (may be blank) and the message.
 */
data class Error(val errCode: Int, val title: String, val message: String)
