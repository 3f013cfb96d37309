package com.syvonix.lib.applet.page.components.coverview.model

/**
 * Where a native component lies on its page, in dp relative to the page; a missing value stays
 * null.
 */
data class Position(
    var left: Float? = null,
    var top: Float? = null,
    var width: Float? = null,
    var height: Float? = null
)
