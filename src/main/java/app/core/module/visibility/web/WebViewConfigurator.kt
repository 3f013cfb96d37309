/*
 * Sets up a WebView with default clients and a fixed group of settings. configure applies both
 * clients first and then the settings. applyCommonSettings does only the client part.
 * mapAcceptTypeToCode turns an accept type string into a numeric code.
 */
package app.core.module.visibility.web

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

object WebViewConfigurator {
    @JvmStatic
    fun mapAcceptTypeToCode(acceptType: String): Int {
        return when (acceptType) {
            "image/*" -> 1
            "video/*" -> 2
            "*/*" -> 3
            else -> 1
        }
    }

    fun applyWebViewClient(webView: WebView) {
        // Replaces any client already set on the view.
        webView.webViewClient = WebViewClient()
    }

    fun applyChromeClient(webView: WebView) {
        val client = WebChromeClient()
        webView.webChromeClient = client
    }

    /** The clients every web page of the app gets; a screen may replace either afterwards. */
    fun applyCommonSettings(webView: WebView) {
        applyWebViewClient(webView)
        applyChromeClient(webView)
    }

    /**
     * Turns on JavaScript, DOM storage, zoom controls and saving of form data, and lays pages out
     * as a wide, zoomed-out view.
     */
    fun applyWebSettings(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.builtInZoomControls = true
        webView.settings.textZoom = 100
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webView.settings.setSavePassword(true)
        webView.settings.setSaveFormData(true)
        webView.settings.setGeolocationEnabled(true)
        webView.settings.domStorageEnabled = true
        webView.requestFocus()
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
    }

    fun configure(webView: WebView) {
        applyWebViewClient(webView)
        applyChromeClient(webView)
        applyWebSettings(webView)
    }
}
