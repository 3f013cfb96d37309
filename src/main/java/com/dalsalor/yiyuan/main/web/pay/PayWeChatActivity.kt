package com.dalsalor.yiyuan.main.web.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalsalor.yiyuan.base.BTBaseActivity
import com.dalsalor.yiyuan.databinding.ActivityWechatWebPayBinding
import com.dalsalor.yiyuan.utils.PayUtil
import tsch.stech.qtech.util.StatusBarUtil
import app.core.common.util.ext.StringUtils2
import app.core.module.visibility.web.WebViewConfigurator

class PayWeChatActivity : BTBaseActivity() {

    /**
     * Inflated lazily on first access, which is the setContentView call after super.onCreate.
     */
    val binding: ActivityWechatWebPayBinding by lazy {
        ActivityWechatWebPayBinding.inflate(layoutInflater)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarColor(this, Color.WHITE)
        setContentView(binding.root)
        val url = intent.getStringExtra("url")
        val host = intent.getStringExtra("host")
        WebViewConfigurator.applyWebSettings(binding.webView)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, loadUrl: String?): Boolean {
                // 拦截微信支付链接，交给微信处理
                val startUrl = "weixin://"
                if (loadUrl?.startsWith(startUrl) == true) {
                    PayUtil.getInstance().startWeChatPay(loadUrl, 1002, this@PayWeChatActivity)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, loadUrl)
            }
        }

        if (StringUtils2.isNotEmpty(host)) {
            val extraHeaders = mapOf("Referer" to host)
            binding.webView.loadUrl(url ?: "", extraHeaders)
        } else {
            binding.webView.loadUrl(url ?: "")
        }
    }

    /**
     * Only request code 1002, the code given to startWeChatPay, finishes the page; launches with
     * other codes leave it open.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        // 已跳转到微信支付，关闭当前页
        if (requestCode == 1002) {
            finish()
        }
    }

    companion object {
        fun jump(activity: Activity, url: String, host: String) {
            val mIntent = Intent(activity, PayWeChatActivity::class.java)
            mIntent.putExtra("url", url)
            mIntent.putExtra("host", host)
            activity.startActivity(mIntent)
        }
        /**
         * Pass addFlag as true when context is not an Activity, since starting an activity from
         * such a context needs FLAG_ACTIVITY_NEW_TASK.
         */
        fun jump(context: Context, url: String, host: String, addFlag: Boolean) {
            val mIntent = Intent(context, PayWeChatActivity::class.java)
            mIntent.putExtra("url", url)
            mIntent.putExtra("host", host)
            if (addFlag) {
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(mIntent)
        }
    }

}
