package com.syvonix.lib.applet.page.view.webview

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.IBridge
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/**
 * The web content of an applet that is a web page (offline web): a web view whose script calls
 * the applet's JS APIs through [apisManager], answered by callback id; [listener] hears its title
 * and history. [bridge] and [client], where given, take the page's bridge and loading instead.
 */
@SuppressLint("ViewConstructor")
class FinHTMLWebLayout(
    private val activity: FinAppHomeActivity,
    private val appConfig: AppConfig,
    private val apisManager: ApisManager,
    bridge: IBridge?,
    client: WebViewClient?,
    private val listener: WebViewListener
) : FrameLayout(activity) {

    interface WebViewListener {
        fun onHistoryChanged()
        fun onReceivedTitle(title: String)
    }

    private val webView = FinWebView(activity)

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        webView.setJsHandler(bridge ?: PageBridge())
        (webView as WebView).webViewClient = client ?: object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                listener.onHistoryChanged()
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                listener.onReceivedTitle(title.orEmpty())
            }
        }
    }

    fun getWebView(): FinWebView = webView

    fun canGoBack(): Boolean = webView.canGoBack()

    fun goBack() {
        if (webView.canGoBack()) webView.goBack()
        listener.onHistoryChanged()
    }

    /** The page's script calls an API by name with its params and a callback id. */
    private inner class PageBridge : IBridge {
        override fun invoke(event: String?, params: String?): String? = null

        override fun invoke(event: String?, params: String?, callbackId: String?) {
            apisManager.invoke(event.orEmpty(), params, object : ICallback {
                override fun onSuccess(result: JSONObject?) = answer(callbackId, result)
                override fun onFail(result: JSONObject?) = answer(callbackId, result)
            })
        }

        override fun callback(event: String?, resultId: String?) {}
        override fun publish(event: String?, params: String?, viewIds: String?) {}
        override fun webCallback(event: String?, resultId: String?) {}
        override fun webInvoke(event: String?, params: String?, viewIds: String?) {}
        override fun webPublish(event: String?, params: String?, viewIds: String?) {}
    }

    private fun answer(callbackId: String?, result: JSONObject?) {
        val js = "javascript:FinChatJSBridge.invokeCallbackHandler(${JSONObject.quote(callbackId.orEmpty())},${result ?: JSONObject()})"
        webView.post { webView.loadUrl(js) }
    }
}
