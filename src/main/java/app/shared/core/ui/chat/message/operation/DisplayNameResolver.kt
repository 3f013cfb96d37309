/*
 * Picks the sender name and message id to show for an IM message. A CommunityAttachment in state
 * 11 substitutes its hot-topic share values. Both methods use one shape: a when-expression yields
 * an override or null, and an elvis falls back to the message's own field.
 */
package app.shared.core.ui.chat.message.operation

import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

object DisplayNameResolver {

    fun getDisplayName(msg: IMMessage): String? {
        return when (msg.msgType) {
            MsgTypeEnum.custom -> {
                val attachment = msg.attachment
                if (attachment is CommunityAttachment) {
                    // When state is 11 but the share nickname is null, the trailing elvis still
                    // returns fromNick.
                    if (attachment.state == 11) {
                        attachment.hotTopicShareNickName
                    } else {
                        msg.fromNick
                    }
                } else null
            }
            else -> null
        } ?: msg.fromNick
    }

    /**
     * Non-custom messages and other attachment types give null here, so the uuid is used.
     */
    fun getMessageId(msg: IMMessage): String {
        return when (msg.msgType) {
            MsgTypeEnum.custom -> {
                val attachment = msg.attachment
                if (attachment is CommunityAttachment) {
                    if (attachment.state == 11) {
                        attachment.hotTopicMessageId
                    } else {
                        msg.uuid
                    }
                } else null
            }
            else -> null
        } ?: msg.uuid
    }
}
