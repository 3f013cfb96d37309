package com.syvonix.lib.applet.tbs

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebView

/**
 * The runtime's web view on the system WebView core (X5 disabled).
 */
@SuppressLint("ViewConstructor")
class c(context: Context) : WebView(context), IWebView {
    override fun getView(): View = this
}
