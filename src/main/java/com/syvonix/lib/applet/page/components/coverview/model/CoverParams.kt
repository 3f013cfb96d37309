package com.syvonix.lib.applet.page.components.coverview.model

/**
 * Where a cover sits, in px relative to its parent, and whether it lies inside a scroll cover
 * (which then owns the page's scrolling).
 */
data class CoverParams(
    var viewId: String? = null,
    var left: Int = 0,
    var top: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var scrollTop: Int? = null,
    var inScrollCoverView: Boolean? = null
)
