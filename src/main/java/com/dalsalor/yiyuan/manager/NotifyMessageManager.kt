package com.dalsalor.yiyuan.manager

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.msg.BusResultBean
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.utils.GsonUtils

/**
 * Refreshes the chat list rows in a visible range whose messages changed elsewhere (revoked, or
 * their business info fetched).
 * Ranges are adapter positions; headerSize turns one into an index of messages.
 */
class NotifyMessageManager private constructor() {

    fun refreshRevoked(
        start: Int, end: Int, headerSize: Int, messages: List<IMMessage>,
        recyclerView: RecyclerView, revokedIds: List<String>
    ) {
        val adapter = recyclerView.adapter ?: return
        for (position in start..end) {
            val index = position - headerSize
            if (index < 0 || index >= messages.size) continue
            if (messages[index].uuid in revokedIds) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Applies fetched business info to the messages (emoji replies to the reply cache, game and
     * vote details to the attachments with the same id), then rebinds the message rows of the range.
     */
    fun updateVisibleRange(
        start: Int, end: Int, headerSize: Int, messages: List<IMMessage>,
        info: BaseDataListModel<BusResultBean>, recyclerView: RecyclerView
    ) {
        info.dataList?.forEach { result ->
            result.dataList.forEach { bean ->
                when (bean) {
                    is ReplyEmojiListBean -> NimEmojiReplyManager.getInstance().cacheReplyEmoji(bean)
                    is GameInfoResult.DataBean -> messages.forEach { message ->
                        val attachment = message.attachment as? GameInfoAttachment
                        if (attachment != null && attachment.link == bean.gameId.toString()) attachment.gameInfo = bean
                    }
                    is VoteInfoBean -> messages.forEach { message ->
                        val attachment = message.attachment as? CommunityAttachment
                        if (attachment != null && attachment.voteInfo?.voteId == bean.voteId) attachment.voteInfo = bean
                    }
                }
            }
        }
        val adapter = recyclerView.adapter ?: return
        val from = maxOf(start, headerSize)
        val to = minOf(end, messages.size - 1 + headerSize)
        if (from <= to) adapter.notifyItemRangeChanged(from, to - from + 1)
    }

    /** A message replying to another in the chat (it carries "replay_message") shows the replied message's state. */
    fun isShowInChat(message: IMMessage): Boolean = ReceiverUtil.getInstance().isReplyMessage(message)

    /** The id of the message a reply points at; "" when the message replies to none. */
    fun getMsgEntityId(message: IMMessage): String {
        val replay = message.remoteExtension?.get("replay_message") ?: message.localExtension?.get("replay_message") ?: return ""
        return GsonUtils.fromJson(replay.toString(), ReplayBean::class.java)?.replayMessageId ?: ""
    }

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { NotifyMessageManager() }

        @JvmStatic
        fun getInstance(): NotifyMessageManager = instance
    }
}
