package com.syvonix.lib.applet.rest.model

/**
 * One gray-release condition the store matches an applet version against (for example netType =
 * wifi).
 */
data class GrayAppletVersionConfig(
    val key: String,
    val value: Any?
)
