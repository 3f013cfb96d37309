package com.syvonix.lib.applet.page.view.webview

import android.view.View
import com.syvonix.lib.applet.g.b.WebContentState

/**
 * Marks a page's web layout with the state of its content, which the layout then shows under.
 */
object WebContentStateMarker {

    @JvmStatic
    fun mark(view: View, state: WebContentState) {
        view.tag = state
        view.visibility = if (state == WebContentState.LEGAL) View.VISIBLE else View.GONE
    }
}
