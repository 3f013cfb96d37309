package com.syvonix.lib.applet.tbs

/**
 * What a runtime web view tells of its page, whichever core draws it: subclasses hear when the
 * page has finished loading.
 */
open class WebViewClient {
    open fun onPageFinished(view: IWebView, url: String?) {}
}
