/*
 * Renders a topic card inside the message bubble. The card layout is inflated once in init and
 * reused across binds, then filled with a type label, source, title and cover image from a
 * TopicAttachment. Tapping the bubble reports the click and checks the link through
 * MessageValidityHelper inside the activity's lifecycle scope. It then either opens
 * GameTopicActivity with room tracking data or shows the returned text as a toast.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.attachment.TopicAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.databinding.ItemCustomNimCommonBinding
import com.dalsalor.yiyuan.main.chat.helper.MessageValidityHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.launch
import app.core.common.util.ext.ActivityHolder
import tsch.stech.qtech.case_.z.ImageLoader2
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.ToastUtil2

class TopicViewHolder<V : ViewBinding>(messageBinding: V) :
    MessageBaseViewHolder<V>(messageBinding) {

    private val topicBinding: ItemCustomNimCommonBinding

    init {
        // Inflated and attached once per holder, so onBindContent only updates the bound fields
        // and never adds views.
        topicBinding = ItemCustomNimCommonBinding.inflate(
            LayoutInflater.from(messageBinding.root.context), bubbleContainer, true
        )
    }

    override fun onBindContent(message: IMMessage, context: Context) {
        val bubbleContainer = bubbleContainer ?: return

        // A non-topic attachment returns before any view is touched, leaving the previous bind's
        // card content.
        val attachment = message.attachment as? TopicAttachment ?: return

        // 修复视图宽度
        val linearLayout = bubbleContainer.parent as? ViewGroup
        // Only the bubble's direct parent is widened, and the width stays changed on this holder's
        // views after later binds.
        if (linearLayout != null) {
            val params = linearLayout.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            linearLayout.layoutParams = params
        }

        topicBinding.typeText = "专题"
        // When StringUtils2.hasText rejects groupPrefix, the default source label is used.
        topicBinding.sourceText = if (StringUtils2.hasText(attachment.groupPrefix))
            attachment.groupPrefix else "资讯"
        topicBinding.titleText = attachment.title
        // A null or empty img hides the image, and an empty string is still passed to the loader.
        topicBinding.imageVisible = !attachment.img.isNullOrEmpty()
        ImageLoader2.loadPlain(topicBinding.coverImage, attachment.img ?: "", null)
        bubbleContainer.setOnClickListener {
            openTopicLink(attachment, message, context, this, it)
        }
    }

    companion object {
        private fun openTopicLink(
            attachment: TopicAttachment,
            message: IMMessage,
            context: Context,
            holder: TopicViewHolder<*>,
            view: View
        ) {
            // Without a link there is no report and no navigation.
            val link = attachment.link ?: return
            ImMessageLinkReporter.reportClickCount(message)
            // The click is reported before the activity lookup, so it is counted even when no
            // activity is found.
            val activity = ActivityHolder.findActivity(context) ?: return
            activity.lifecycleScope.launch {
                // This local value holds the text returned by checkMessageValidity and shadows the
                // IMMessage parameter.
                val message = MessageValidityHelper.checkMessageValidity(
                    link,
                    1
                )
                // An empty result opens the topic. Any other text is shown as a toast, and
                // navigation is skipped.
                if (StringUtils2.isEmpty(message)) {
                    val trackData = getTrackData(holder)
                    GameTopicActivity.start(
                        holder.itemView.context,
                        link,
                        trackData
                    )
                } else {
                    ToastUtil2.showToast(message)
                }
            }
        }

        private fun getTrackData(holder: TopicViewHolder<*>): TrackData {
            return holder.buildTrackData()
        }
    }

    fun buildTrackData(): TrackData {
        // The tracking data carries only the room name and id from NimManager, read at click time.
        return TrackData.FACTORY.newTracker()
            .build()
            .withRoomName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
    }
}
