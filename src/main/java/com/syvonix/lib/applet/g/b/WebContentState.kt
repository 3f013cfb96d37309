package com.syvonix.lib.applet.g.b

/**
 * Whether a page's web content may be shown: [LEGAL] content shows as it is.
 */
enum class WebContentState {
    LEGAL
}
