package com.syvonix.lib.applet.page.view.webview

import android.view.View
import com.syvonix.lib.applet.g.b.b

/**
 * Marks a page's web layout with the state of its content, which the layout then shows under.
 */
object d {

    @JvmStatic
    fun qech(view: View, state: b) {
        view.tag = state
        view.visibility = if (state == b.LEGAL) View.VISIBLE else View.GONE
    }
}
