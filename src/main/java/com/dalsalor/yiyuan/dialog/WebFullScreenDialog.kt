/*
 * Hosts a DWebView in a full-screen dialog that loads one URL and tears the view down on dismiss.
 * The constructor is private, so instances come only from showWebDialog, which sets the owner
 * activity when the context is an Activity. onCreate sets the content view and status-bar color,
 * stretches the window, configures the WebView and then loads the URL. Without an owner activity,
 * the status-bar color and the JsApi bridge are skipped. Each showWebDialog call builds a new
 * instance, because a dismissed one holds a destroyed WebView.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.dalsalor.yiyuan.databinding.DialogWebFullScreenBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import wendu.dsbridge.DWebView

class WebFullScreenDialog private constructor(context: Context, private val url:String, private val track: TrackData): Dialog(context, R.style.WebFullScreenDialog){

    /**
     * Inflated on first access in onCreate; dismiss reads this same instance to destroy its
     * WebView.
     */
    private val binding:DialogWebFullScreenBinding by lazy {
        DialogWebFullScreenBinding.inflate(layoutInflater)
    }

    companion object{
        fun showWebDialog(context: Context, url:String, track: TrackData){
            // The owner activity is set before show(), so getActivity() is already non-null when
            // onCreate runs.
            WebFullScreenDialog(context, url, track).apply { if (context is Activity) setOwnerActivity(context) }.show()
        }
    }

    fun getActivity(): Activity? {
        return ownerActivity
    }

     fun setupWebView(webView: DWebView){
         // Colour 0 is fully transparent, so the dialog's own background shows until the page
         // paints.
         webView.setBackgroundColor(0)
         webView.webViewClient = DialogWebViewClient()
         webView.settings.run {
             savePassword = true
             saveFormData = true
             useWideViewPort = true
             domStorageEnabled = true
             javaScriptEnabled = true
             builtInZoomControls = true
             displayZoomControls = false
             loadWithOverviewMode = true
             setJavaScriptCanOpenWindowsAutomatically(true)
             textZoom = 100
             layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
             setGeolocationEnabled(true)
         }
         // The bridge is registered only when an owner activity exists, and its close callback
         // routes through dismiss(), so the WebView teardown below also runs when the page closes
         // itself.
         getActivity()?.let { JsApi.addJavascriptObject(webView, it, track).setCloseWeb {
             dismiss()
         } }
    }

    override fun dismiss() {
        // The window is dismissed first; the WebView is then emptied and destroyed and finally
        // detached from its parent.
        super.dismiss()
        val webview = binding.webView
        webview.removeAllViews()
        webview.clearHistory()
        webview.destroy()
        val parent = binding.webView.parent
        if (parent is ViewGroup) {
            parent.removeView(binding.webView)
        }
    }

    private fun setFullScreen() {
        val window = window
        val decorView = window?.decorView
        // Clears the padding the dialog theme puts on the decor view, so the content reaches the
        // screen edges.
        decorView?.setPadding(0, 0, 0, 0)

        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        // Assigning the attributes back to the window is what applies the MATCH_PARENT size.
        window?.attributes = attributes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (getActivity() != null) {
            StatusBarUtils.setStatusBarColor(getActivity(), ResExpFun.getColor(com.game.sdk.R.color.color_40000000))
        }
        setFullScreen()
        setupWebView(binding.webView)
        // Loaded last, after the client and bridge are set, so the first page already runs with
        // both.
        binding.webView.loadUrl(url)
    }

    /** Keeps the page's link navigation inside the dialog's WebView. */
    private class DialogWebViewClient : WebViewClient()

}
