package com.syvonix.lib.applet.page.view.webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.syvonix.lib.applet.interfaces.IBridge
import com.syvonix.lib.applet.tbs.IWebView
import com.syvonix.lib.applet.tbs.WebViewClient

/**
 * The runtime's web view for pages beside the page stack (workers): the system core with
 * scripts on, the runtime's page client, and a native bridge the page's script calls.
 */
@SuppressLint("ViewConstructor", "SetJavaScriptEnabled")
open class FinWebView(context: Context) : WebView(context), IWebView {

    init {
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
    }

    override fun getView(): View = this

    /** The view id the service knows this web view by; 0 for one that is no page's. */
    open val viewId: Int
        get() = 0

    fun setWebViewClient(client: WebViewClient) {
        super.setWebViewClient(object : android.webkit.WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                client.onPageFinished(this@FinWebView, url)
            }
        })
    }

    /**
     * The page's script reaches [handler] through the bridge object named [BRIDGE_NAME].
     */
    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    fun setJsHandler(handler: IBridge) {
        addJavascriptInterface(JsBridge(handler), BRIDGE_NAME)
    }

    private class JsBridge(private val handler: IBridge) {
        @JavascriptInterface
        fun invoke(event: String?, params: String?): String? = handler.invoke(event, params)

        @JavascriptInterface
        fun invoke(event: String?, params: String?, viewIds: String?) = handler.invoke(event, params, viewIds)

        @JavascriptInterface
        fun webInvoke(event: String?, params: String?, viewIds: String?) = handler.webInvoke(event, params, viewIds)

        @JavascriptInterface
        fun callback(callbackId: String?, result: String?) = handler.callback(callbackId, result)

        @JavascriptInterface
        fun webCallback(callbackId: String?, result: String?) = handler.webCallback(callbackId, result)

        @JavascriptInterface
        fun publish(event: String?, params: String?, viewIds: String?) = handler.publish(event, params, viewIds)

        @JavascriptInterface
        fun webPublish(event: String?, params: String?, viewIds: String?) = handler.webPublish(event, params, viewIds)
    }

    companion object {
        const val BRIDGE_NAME = "NativeBridge"
    }
}
