package com.syvonix.lib.applet.tbs

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.tencent.smtt.sdk.WebView

/**
 * The runtime's web view on the X5 core; where X5 cannot load, the X5 view falls back to the
 * system core itself.
 */
@SuppressLint("ViewConstructor")
class X5WebView(context: Context) : WebView(context), IWebView {
    override fun getView(): View = super.getView()
}
