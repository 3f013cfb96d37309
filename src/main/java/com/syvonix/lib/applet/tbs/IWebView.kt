package com.syvonix.lib.applet.tbs

import android.view.View

/**
 * A web view of the runtime, whichever core draws it (the system WebView or X5); callers place it
 * by its view.
 */
interface IWebView {
    fun getView(): View
}
