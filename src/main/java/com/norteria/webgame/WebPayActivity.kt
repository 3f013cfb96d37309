/*
 * Shows a payment page in a full-screen WebView, opened through jump with the page address as the
 * url extra. Web links load inside the WebView, and any other scheme is handed to the system as a
 * view intent. When an app takes that link, this screen closes. When none can, a toast says the
 * pay app is missing and the page stays open.
 */
package com.norteria.webgame

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * H5 游戏内支付页：加载支付地址，支付应用的链接交给系统打开
 */
class WebPayActivity : AppCompatActivity() {

    /**
     * Created in onCreate and destroyed in onDestroy; as a lateinit property, reading it before
     * onCreate has run throws.
     */
    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val uri = request.url
                if (uri.scheme == "http" || uri.scheme == "https") {
                    return false
                }
                // weixin:// 等支付应用链接
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this@WebPayActivity, "未安装对应的支付应用", Toast.LENGTH_LONG).show()
                }
                // True in both branches, so the WebView never tries to load a non-web scheme
                // itself, even when no app could open it.
                return true
            }
        }
        setContentView(webView)
        // Without the extra nothing is loaded and the screen stays blank.
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "url"

        fun jump(activity: Activity, url: String) {
            activity.startActivity(Intent(activity, WebPayActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
