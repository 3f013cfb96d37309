package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemWebFullBinding

/**
 * A rich-text row of a topic page: the row's HTML shown in a WebView inside contentLayout. With
 * [transparent] the page background is see-through and the row's background image is hidden.
 */
class WebViewHolder(val binding: ItemWebFullBinding) : RecyclerView.ViewHolder(binding.root) {

    private var webView: WebView? = null

    fun bind(transparent: Boolean, content: String, context: Context) {
        val web = webView ?: WebView(context).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.contentLayout.addView(it)
            webView = it
        }
        if (transparent) {
            web.setBackgroundColor(Color.TRANSPARENT)
            binding.ivBg.visibility = View.GONE
        } else {
            binding.ivBg.visibility = View.VISIBLE
        }
        web.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
    }

    /** The same bind under the name the full-screen topic adapter calls. */
    fun bindData(transparent: Boolean, content: String, context: Context) = bind(transparent, content, context)
}
