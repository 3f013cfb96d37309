/*
 * Shows a WikiIndividualAttachment inside a message bubble. bindAttachContent reads the
 * attachment's wiki data, sets the title through the content binding, and gives the entries to a
 * private LinkAdapter, which shows one text row per entry in a vertical list. The content layout
 * is inflated once and reused on later binds, but each bind installs a new adapter.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment
import com.dalsalor.yiyuan.bean.chart.msg.EnterChatMessageBean
import com.dalsalor.yiyuan.databinding.ItemCustomWikiIndividualBinding
import com.dalsalor.yiyuan.databinding.ItemWikiIndividualLinkBinding
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * The strategy entries a group shows a member on entering (WikiIndividualAttachment): the title
 * and one row per entry, in a white card inside the bubble.
 */
class WikiIndividualViewHolder<V : ViewBinding>(messageBinding: V) : BaseAttachViewHolder<V>(messageBinding) {

    /** Inflated on first access and attached to bubbleContainer once. */
    private val contentBinding: ItemCustomWikiIndividualBinding by lazy {
        ItemCustomWikiIndividualBinding.inflate(
            LayoutInflater.from(messageBinding.root.context), bubbleContainer, true
        )
    }

    override fun bindAttachContent(message: IMMessage) {
        // A message without this attachment or without wiki data returns here and binds nothing,
        // so content from an earlier bind stays on screen.
        val wikiData = (message.attachment as? WikiIndividualAttachment)?.wikiData ?: return
        contentBinding.setContent(wikiData.title)
        // Applies the title now instead of on the next frame, so the row is measured with the
        // title in it.
        contentBinding.executePendingBindings()
        val recyclerView = contentBinding.recyclerView
        // The layout manager is set only on the first bind, because the holder is reused for other
        // messages.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = LinkAdapter(wikiData.dataList)
        // The divider shows only when there is at least one entry.
        contentBinding.divider.visibility = if (wikiData.dataList.isEmpty()) View.GONE else View.VISIBLE
    }

    private class LinkAdapter(private val items: List<EnterChatMessageBean.WikiDataBean.WikiItem>) :
        RecyclerView.Adapter<LinkAdapter.Holder>() {

        class Holder(val binding: ItemWikiIndividualLinkBinding, val title: TextView) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemWikiIndividualLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            /**
             * The row's TextView is created in code and added to the inflated root, so that root
             * must be a ViewGroup or the cast fails.
             */
            val title = TextView(parent.context)
            (binding.root as ViewGroup).addView(title)
            return Holder(binding, title)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.title.text = items[position].title
        }

        override fun getItemCount(): Int = items.size
    }
}
