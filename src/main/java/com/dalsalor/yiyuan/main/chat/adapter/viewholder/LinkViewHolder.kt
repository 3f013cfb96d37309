/*
 * Shows a link card with a title, a description and a cover image in a chat message. On tap it
 * counts the click and opens the link in WebActivity. The card layout is inflated into the content
 * container on first access, either through getItemBinding or during bind.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.databinding.NimLinkItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R

class LinkViewHolder<V : ViewBinding>(messageBinding: V) : BaseAttachViewHolder<V>(messageBinding) {
    /**
     * Non-null and lazy, so it is inflated and attached only when first read.
     */
    private val contentBinding: NimLinkItemBinding by lazy {
        NimLinkItemBinding.inflate(
            LayoutInflater.from(messageBinding.root.context),
            contentContainer,
            true
        )
    }

    fun getItemBinding() = contentBinding

    fun getTrackData(): TrackData {
        return TrackData.FACTORY.create().withDefaults().withRoomName(NimManager.getInstance().roomName)
                .withId(NimManager.getInstance().roomId)
    }

    /**
     * The track data carries the current room name and id from NimManager into the web page
     * launch.
     */
    fun onLinkClick(message: IMMessage, holder: LinkViewHolder<V>, attachment: LinkAttachment, it: View){
        ImMessageLinkReporter.reportClickCount(message)
        val info = holder.getTrackData()
        WebActivity.jump(holder.getItemBinding().root.context, attachment.link, info)
    }

    override fun bindAttachContent(message: IMMessage) {
        // Other attachment types leave the card and its click listener as they were.
        if (message.attachment is LinkAttachment) {
            val content = message.attachment as LinkAttachment
            getItemBinding().titleText.text = content.title
            getItemBinding().descText.text = content.desc
            val imageUrl = content.img
            // Glide shows the placeholder until the cover arrives; because the request targets the
            // view itself, a later load into the same view replaces it.
            Glide.with(contentBinding.coverImage).load(imageUrl).placeholder(R.drawable.ic_loading_placeholder).into(contentBinding.coverImage)
            contentBinding.root.setOnClickListener {
                onLinkClick(message, this, content, it)
            }
        }
    }
}
