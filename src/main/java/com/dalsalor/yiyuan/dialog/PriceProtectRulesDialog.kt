/*
 * Shows a bottom-anchored full-screen dialog that loads url into a WebView and offers close and
 * retry buttons. url must be assigned before the dialog is first shown, because onCreate reads it
 * and an unset lateinit throws. The retry button only invokes onRetry, which may be null, and the
 * dialog does not reload the page itself.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.dalsalor.yiyuan.databinding.DialogPriceProtectRulesBinding
import app.core.common.util.ext.ViewClickUtils

class PriceProtectRulesDialog(context: Context) : BaseFullScreenDialog<DialogPriceProtectRulesBinding>(context, 0) {
    lateinit var url:String
    var onRetry:(()->Unit)? = null

    override fun createBinding(): DialogPriceProtectRulesBinding {
        return DialogPriceProtectRulesBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWebView()
        setupListeners()
    }

    private fun setupWebView() {
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = WebChromeClient()
        //设置自适应屏幕，两者合用
        binding.webView.settings.useWideViewPort = true //将图片调整到适合WebView的大小
        binding.webView.settings.loadWithOverviewMode = true // 缩放至屏幕的大小

        //缩放操作
        binding.webView.settings.builtInZoomControls = true //设置内置的缩放控件。若为false，则该WebView不可缩放

        //其他操作
        binding.webView.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS) //支持内容重新布局
        binding.webView.settings.savePassword = true
        binding.webView.settings.saveFormData = true
        binding.webView.settings.setGeolocationEnabled(true)
        binding.webView.settings.domStorageEnabled = true

        binding.webView.requestFocus()
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // Called from onCreate, so the page loads once, when the dialog is first created.
        binding.webView.loadUrl(url)
    }

    private fun setupListeners(){
        // Widens the close icon's tap area by extraSize 4 and dismisses the dialog on tap.
        ViewClickUtils.expandClickArea(binding.ivClose, clickListener = View.OnClickListener {
            dismiss()
        }, extraSize = 4)
        binding.btnRetry.setOnClickListener {
            onRetry?.invoke()
        }
    }

    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

}
