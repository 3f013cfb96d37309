package com.dalsalor.yiyuan.main.chat.adapter

import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Update a message attachment with the latest detail from the backend (vote, game card, or red packet)
 * and refresh the item at [index].
 */
suspend fun updateAttachmentDetail(attachment: MsgAttachment, adapter: MessageAdapter, index: Int, imMessage: IMMessage) {
    when (attachment) {
        is CommunityAttachment -> {
            // A vote without voteInfo, or a null detail result, leaves the item unchanged and not
            // refreshed.
            val voteInfo = attachment.voteInfo ?: return
            val dataModel = NimVoteHelper.instance.getVoteDetail(voteInfo.voteId) ?: return
            if (dataModel.isSuccess) {
                // Carry the local selection over to the fetched options.
                dataModel.data.voteOptions.forEachIndexed { position, bean ->
                    bean.selected = attachment.voteInfo?.voteOptions?.getOrNull(position)?.selected == true
                }
                // Replace only after the copy above, which reads selections from the old voteInfo.
                attachment.voteInfo = dataModel.data
                adapter.notifyItemChanged(index)
            }
        }
        is GameInfoAttachment -> {
            // No request when the game info is already reserved or no link is provided.
            if (attachment.gameInfo?.hasReserved() == true) return
            val link = attachment.link ?: return
            val gameDataModel = NimManager.getInstance().getNimGameInfo(link)
            // A failed request keeps the old gameInfo and skips the refresh.
            if (gameDataModel.isSuccess) {
                attachment.gameInfo = gameDataModel.data
                adapter.notifyItemChanged(index)
            }
        }
        is RedPacketAttachment -> {
            val redPacketBean = attachment.data ?: return
            // Request only for state type 1 when the envelope is missing, or still at status 2 and not received.
            if (redPacketBean.redPackStateType != 1
                || redPacketBean.redEnvelopeBean?.let { it.status != 2 || it.receiveStatus == 1 } == true) return

            val dataModel = NimManager.getInstance().getRedPacketInfo(redPacketBean) ?: return
            if (dataModel.isSuccess) {
                redPacketBean.redEnvelopeBean = dataModel.data
                // The attachment is set back on the message before updateMessageStatus, so the
                // stored message carries the new envelope.
                imMessage.attachment = attachment
                NimManager.getInstance().updateMessageStatus(imMessage)
                // A null or failed red packet result leaves the envelope unchanged.
                adapter.notifyItemChanged(index)
            }
        }
        else -> {}
    }
}
