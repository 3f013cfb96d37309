/*
 * Rows are single-line TextViews built in code. A tap does three things in order: it opens
 * WikiWebActivity on the entry's link, sends the click report, and calls the listener. The
 * report's response and any error are both dropped, so a failed report does not stop the page or
 * the listener.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.main.model.WebPageSource
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.msg.EnterChatMessageBean
import com.dalsalor.yiyuan.main.web.WikiWebActivity
import lib.app.core.ui.wiki.WikiActionListener

/**
 * The chat room's wiki float: one row per strategy entry. A tap opens the entry's page, tells the
 * backend which float was clicked (gameWiki/clickPopUp with the float's [wikiId]) and hands on to
 * [listener].
 */
class WikiViewAdapter(
    private val context: Context,
    private val list: List<EnterChatMessageBean.WikiDataBean.WikiItem>,
    private val wikiId: String,
    private val listener: WikiActionListener
) : RecyclerView.Adapter<WikiViewAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context).apply {
            textSize = 14f
            setTextColor(Color.parseColor("#FF17171A"))
            // A long title is cut to one line with a trailing ellipsis.
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.text.text = item.title
        holder.text.setOnClickListener {
            WikiWebActivity.jump(context, false, item.link, WebPageSource.FROM_CHAT, "", null)
            // The report sends only the float's wikiId, never the clicked item, so every row of
            // one float reports the same id.
            BTApp.getInstances().httpServer
                .clickWikiPopUp(BasePresenter.setPostParams(mapOf("id" to wikiId)))
                .subscribe({ }, { })
            // Runs right after the request starts, without waiting for the report's result.
            listener.onAction()
        }
    }

    override fun getItemCount(): Int = list.size
}
