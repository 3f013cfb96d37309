package com.syvonix.lib.applet.tbs

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.syvonix.lib.applet.page.view.webview.PageWebView

/**
 * The runtime's web view on the system WebView core (X5 disabled): an applet page's web view.
 */
@SuppressLint("ViewConstructor")
class SystemWebView(context: Context) : PageWebView(context), IWebView {
    override fun getView(): View = this
}
