/*
 * Decides which actions the more-operation popup offers for an IM message and shows that popup
 * beside the message bubble. showMoreOperation calls buildOperationBean, which merges the recall,
 * forward and shareable-link checks with team-role and membership lookups into a
 * MoreOperationBean. It then pairs that bean with an emoji-reply bean and picks the anchor view
 * from the holder's binding.
 */
package app.shared.core.ui.chat.message.operation

import android.widget.PopupWindow
import com.dalsalor.yiyuan.bean.chart.MoreOperationBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.EmojiImgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.emoji.PostReplyEmojiBean
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import app.shared.core.ui.chat.message.MessageActionCallback
import app.shared.core.data.team.TeamSession
import tsch.stech.qtech.util.MoreOperationPopup
import app.core.common.util.ext.StringUtils2

object MoreOperationHelper {

    /**
     * Shared by all callers; dismissPopup resets it to null, so a repeated dismiss does nothing.
     */
    var popupWindow: PopupWindow? = null

    /**
     * 是否为文本、图片或带有效链接的消息
     */
    fun isShareableLink(message: IMMessage): Boolean {
        // Plain text and image messages count as shareable without any URL check.
        if (message.msgType == MsgTypeEnum.text || message.msgType == MsgTypeEnum.image) {
            return true
        }

        if (ReceiverUtil.getInstance().isValidMessage(message).not()) {
            return false
        }

        // Only link, emoji-image and community attachments supply a URL; for a CommunityAttachment
        // in state 12 the link is ignored and null is checked instead.
        val attachLinkUrl: String? = when (val attachment = message.attachment) {
            is LinkAttachment -> {
                attachment.link
            }
            is EmojiImgAttachment -> {
                attachment.data?.url
            }
            is CommunityAttachment -> {
                if (attachment.state != 12) attachment.link else null
            }
            else -> ""
        }
        return StringUtils2.isValidUrl(attachLinkUrl)
    }

    /**
     * 是否可转发
     */
    fun isForwardable(message: IMMessage): Boolean {
        // Question messages are refused before any type check, so even a text question cannot be
        // forwarded.
        if (QuestionHelper.instance.isQuestion(message)) {
            return false
        }
        if (!(message.msgType == MsgTypeEnum.text || message.msgType == MsgTypeEnum.image ||
            ReceiverUtil.getInstance().isValidMessage(message))
        ) return false

        val attachment = message.attachment
        // A game-info attachment is refused even when ReceiverUtil reports the message valid.
        if (attachment is GameInfoAttachment) {
            return false
        }
        return true
    }

    /**
     * 是否可撤回
     */
    fun isRecallable(message: IMMessage): Boolean {
        val isMine = message.direct == MsgDirectionEnum.Out
        val elapsedTime = System.currentTimeMillis() - message.time
        // The window is 2 * 60 * 1000 = 120000 ms: a message sent at time T is recallable at T +
        // 119 s but not at T + 121 s, and incoming messages never are.
        return elapsedTime <= 2 * 60 * 1000 && isMine
    }

    /**
     * 显示更多操作弹窗
     */
    fun showMoreOperation(
        teamSession: TeamSession?,
        message: IMMessage,
        holder: MessageBaseViewHolder<*>,
        tid: String,
        roomId: String,
        accId: String,
        roomName: String,
        click: MessageActionCallback,
    ) {
        // 构造操作对象
        val operationBean = buildOperationBean(teamSession, message, tid, accId)

        // 构造表情操作对象
        val userId =
            NimManager.instance.getAccount()?.let { ReceiverUtil.getInstance().getReceiverName(it) }
                ?: ""
        // For a state-11 CommunityAttachment this is the hot-topic message id rather than the
        // local uuid.
        val messageId: String = DisplayNameResolver.getMessageId(message)
        val potsId = message.fromAccount
        val emotionOperationBean =
            PostReplyEmojiBean(roomId, messageId, userId, potsId, roomName)
        // Left-side bindings anchor the popup on contentLayout with true, and right-side ones on
        // contentRightLayout with false; any other binding shows no popup.
        when (val binding = holder.messageBinding) {
            is NimItemUserinfoLeftBinding -> {
                MoreOperationPopup.getInstance().show(
                    operationBean,
                    emotionOperationBean,
                    binding.contentLayout,
                    true,
                    click
                )
            }
            is NimItemUserinfoRightBinding -> {
                MoreOperationPopup.getInstance().show(
                    operationBean,
                    emotionOperationBean,
                    binding.contentRightLayout,
                    false,
                    click
                )
            }
        }
    }

    /**
     * 是否为收到的问题消息
     */
    fun isReceivedQuestion(message: IMMessage): Boolean {
        // True only for incoming messages that QuestionHelper classifies as questions.
        return message.direct == MsgDirectionEnum.In && QuestionHelper.instance.isQuestion(message)
    }

    fun buildOperationBean(
        teamSession: TeamSession?,
        message: IMMessage,
        tid: String,
        accId: String
    ): MoreOperationBean {
        // The member looked up is accId in team tid, not the message sender, so isAdmin reflects
        // that account's role.
        val friend = ReceiverUtil.getInstance().findTeamMember(tid, accId, message.sessionType.value)
        val isAdmin = friend != null &&
                (friend.type == TeamMemberType.Owner || friend.type == TeamMemberType.Manager)
        val isOverRecall = isRecallable(message)
        val isForward = isForwardable(message)
        val isCopyable = message.msgType == MsgTypeEnum.text
        val isMine = message.direct == MsgDirectionEnum.Out
        // Outgoing messages count as images only with an ImageAttachment; incoming ones also count
        // with an EmojiImgAttachment.
        val isImage = if (isMine) {
            message.attachment is ImageAttachment
        } else {
            message.attachment is EmojiImgAttachment || message.attachment is ImageAttachment
        }
        val isMemberOfTeam =
            ReceiverUtil.getInstance().isMemberOfTeam(teamSession, tid, message.fromAccount)
        // The link check runs only for incoming messages; outgoing ones always report false.
        val isShareableLink = if (!isMine) isShareableLink(message) else false
        // Arguments are positional and all Boolean, so reordering them would silently swap flags
        // in MoreOperationBean; the last flag is always true.
        return MoreOperationBean(
            isAdmin,
            isCopyable,
            isOverRecall,
            isMine,
            isForward,
            isImage,
            message.sessionType == SessionTypeEnum.Team,
            isMemberOfTeam,
            isShareableLink,
            true
        )
    }

    /**
     * 隐藏更多弹窗
     */
    fun dismissPopup() {
        popupWindow?.dismiss()
        popupWindow = null
    }
}
