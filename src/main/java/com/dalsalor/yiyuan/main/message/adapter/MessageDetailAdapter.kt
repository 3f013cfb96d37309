/*
 * Shows one message's HTML body in a WebView. The data is a one-element list holding
 * msgData.content, so the adapter renders a single row. convertItem configures the WebView,
 * prefixes a stylesheet link, caps image width and loads the HTML under a fixed base URL. Link
 * taps are intercepted: http(s) links open in WebActivity, and numeric links under the base URL
 * open that game's page, both carrying tracking data built from msgData.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import tsch.stech.sq.analytics.ClickTracker
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.databinding.ItemWebTopicBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.web.WebActivity

class MessageDetailAdapter(private val msgData: MessageDetailBean.Data) : MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemWebTopicBinding>>(arrayListOf(msgData.content)) {

    /**
     * 是否为需用 WebActivity 打开的 http(s) 链接（不含 https://base/ 开头的）
     */
    private fun isHttpUrl(url: String) = ((url.startsWith("http://") || url.startsWith("https://")) && !url.startsWith("https://base/"))

    @SuppressLint("SetJavaScriptEnabled")
    override fun convertItem(holder: MVVMBaseViewHolder<ItemWebTopicBinding>, item: String) {

        val webView = holder.mBinding.webView
        val webSettings = webView.settings
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.blockNetworkImage = false
        webSettings.allowFileAccess = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        // Every img tag gets a style that limits its width to the page and keeps its aspect ratio,
        // so wide images do not force horizontal scrolling.
        val content = item.wrapWithStylesheet().replace("<img", "<img style=\"max-width:100%;height:auto\"")
        with(webView) {
            webView.webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Tracking data is built fresh for each tap from the message's list type,
                    // title and mid.
                    val trackData = trackData()
                    if (isHttpUrl(url)) {
                        WebActivity.jump(context, url, trackData)
                    } else {
                        // 去掉 "https://base/" 前缀
                        val id = url.removePrefix("https://base/").toIntOrNull()
                        // Relative links in the HTML resolve against the base URL. A link made of
                        // the base prefix followed by 123 yields id 123 and opens that game. A
                        // non-numeric tail gives null, and the tap does nothing.
                        if (url.startsWith("https://base/") && id != null) {
                            GameInfoActivity.launch(context as Activity, id, false, trackData)
                        }
                    }
                    // Returning true for every URL stops the WebView from navigating on its own,
                    // including for links that match neither branch.
                    return true
                }

            }
            loadDataWithBaseURL("https://base/", content, "text/html", "UTF-8", null)
        }
    }

    override fun createItemBinding(parent: ViewGroup): ViewBinding = ItemWebTopicBinding.inflate(LayoutInflater.from(context), parent, false)

    /**
     * Adding the current time as a query parameter makes the stylesheet URL differ on each bind,
     * so a cached copy is not reused.
     */
    private fun String.wrapWithStylesheet() = """<link href="https://static.example/hybrid/android.css?t=${System.currentTimeMillis()}" rel="stylesheet">$this"""


    private fun trackData() = TrackData.FACTORY.create()
        .withTabId(msgData.msgListType.toString())
        .withTabTitle(msgData.title)
        .withId(msgData.mid.toString())

}
