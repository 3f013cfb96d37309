package com.dalsalor.yiyuan.main.chat.adapter

import app.core.common.util.StringChecks
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Posts the clicked emoji as a reply to the message, shows the result message and reports the click.
 */
suspend fun clickEmojiReply(message: IMMessage, item: ReplyOfMessageList) {
    // With no account, the reply is posted with an empty user name.
    val userName = NimManager.getInstance().account?.let {
        ReceiverUtil.getInstance().getReceiverName(it)
    } ?: ""
    val model = NimEmojiReplyManager.getInstance().postReplyEmoji(
        NimManager.getInstance().roomId.orEmpty(),
        message.uuid,
        item.emojiCommonId,
        item.emojiCommonLabel,
        userName,
        message.fromAccount
    )
    if (model.isSuccess) {
        // On success the toast appears only for a non-empty message; on failure it is shown as is.
        if (StringChecks.isNotEmpty(model.message)) {
            StringUtils2.showToast(model.message)
        }
        NimEmojiReplyManager.getInstance().refreshEmojiReplyMessageByRemote(message.uuid)
    } else {
        StringUtils2.showToast(model.message)
    }
    // event: emoji reply usage
    NimManager.getInstance().apply {
        // Reported whether or not the post succeeded.
        EventReporter.reportMessageEmojiUse(
            roomName,
            roomId,
            item.emojiCommonId.toString(),
            message.uuid
        )
    }
}
