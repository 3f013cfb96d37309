package com.dalsalor.yiyuan.main.chat.model

import androidx.lifecycle.lifecycleScope
import app.shared.core.ui.chat.message.MessageActionCallback
import app.shared.core.ui.chat.message.operation.MoreOperationHelper
import app.shared.core.util.keyboard.KeyboardUtils
import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.EmojiImgAttachment
import com.dalsalor.yiyuan.dialog.nim.NimMuteTimeDialog
import com.dalsalor.yiyuan.dialog.nim.NimReportDialog
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.main.chat.helper.LoadingFullDialogHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.sendRevokeTip
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.launch
import lib.base.data.analytics.ClipboardUtils
import tsch.stech.sq.analytics.ToastUtil

/**
 * What a touch on the room's list does (MessageAdapter.MessageListener, set by ChartReceiverModel):
 * a long press on a message opens its popup (MoreOperationHelper), a head opens the member's page
 * and a long press on it @s them, a question is answered, a reply scrolls to what it quotes.
 */
internal class ReceiverMessageListener(private val model: ChartReceiverModel) : MessageAdapter.MessageListener {

    private val scope get() = model.getFragment().viewLifecycleOwner.lifecycleScope

    /** The reply control of a post card or of a message's emoji replies: the message is quoted. */
    override fun onReplyClick(message: IMMessage, holder: MessageBaseViewHolder<*>) = model.replyTo(message, 2)

    /** A received question is answered (its prefix in the input); a reply scrolls to the message it quotes. */
    override fun onTextClick(message: IMMessage) {
        if (MoreOperationHelper.isReceivedQuestion(message)) {
            scope.launch {
                model.onAnswerClickDelay(message)
                model.getInputModel().clickQuestion(2, message)
            }
            return
        }
        val quoted = model.quotedMessageOf(message) ?: return
        scope.launch { ScrollToMessageAction(model, quoted)() }
    }

    override fun onTextLongClick(message: IMMessage) = onTextClick(message)

    /** A name: the member's page, as a tap on their head. */
    override fun onUserAvatarClick(imMessage: IMMessage, userHeader: String) =
        onUserClick(imMessage, MessageUserBean(url = userHeader))

    override fun onUserClick(imMessage: IMMessage, userData: MessageUserBean) {
        scope.launch { OnHeadClickAction(model, imMessage, userData)() }
    }

    /** A long press on a head puts @ and the member's name in the input. */
    override fun onMessageLongClick(message: IMMessage) {
        scope.launch { OnHeadLongClickAction(message, model)() }
    }

    override fun onResend(message: IMMessage) {
        NIMClient.getService(MsgService::class.java).sendMessage(message, true)
            .setCallback(SendMessageCallback(message, model.getInputModel()))
    }

    /** A touch on the list puts the keyboard away. */
    override fun onItemClick() {
        KeyboardUtils.hideSoftKeyboard(model.getInputModel().nimChartInputBarBinding.messageInput)
    }

    override fun onScrollToBottom() {
        scope.launch { model.scrollToBottomLoop(model.layoutManager) }
    }

    override fun onBubbleLongPress(message: IMMessage, holder: MessageBaseViewHolder<*>) {
        MoreOperationHelper.showMoreOperation(
            model.teamSession, message, holder, model.teamId, model.getTrackGroupId(), model.accountId,
            model.getTrackGroupName(), MessageActions(model, message)
        )
    }
}

/**
 * The popup's actions on the message it was opened for (layout_behavior_manager); each closes the
 * popup first.
 */
internal class MessageActions(private val model: ChartReceiverModel, private val message: IMMessage) : MessageActionCallback {

    private val fragment get() = model.getFragment()
    private val scope get() = fragment.viewLifecycleOwner.lifecycleScope

    override fun onReportEvent() {
        MoreOperationHelper.dismissPopup()
        NimReportDialog(fragment.requireContext(), object : NimReportDialog.OnReportSelectListener {
            override fun onReportSelected(reportType: Int) {
                scope.launch { ReportMessageAction(message, model, reportType)() }
            }
        }).show()
    }

    override fun onReplyEvent() {
        MoreOperationHelper.dismissPopup()
        model.replyTo(message, 1)
    }

    override fun onRecallEvent() {
        MoreOperationHelper.dismissPopup()
        scope.launch { model.recallMessage(message) }
    }

    /** Deletes the message from this device's history and the list. */
    override fun onDeleteEvent() {
        MoreOperationHelper.dismissPopup()
        NimManager.getInstance().deleteMessageHistory(message)
        model.messageAdapter.removeMessage(message)
    }

    override fun onCopyEvent() {
        MoreOperationHelper.dismissPopup()
        ClipboardUtils.copyText(fragment.requireContext(), message.content)
        ToastUtil.show("已复制")
    }

    /** A manager picks how long the sender stays muted. */
    override fun onShutUpEvent() {
        MoreOperationHelper.dismissPopup()
        NimMuteTimeDialog(fragment.requireActivity()) { time ->
            scope.launch { model.shutUpMember(message.fromAccount, time) }
        }.show()
    }

    /** A manager takes the sender out of the group. */
    override fun onKitIconEvent() {
        MoreOperationHelper.dismissPopup()
        model.teamSession.removeMembers(model.teamId, listOf(message.fromAccount))?.setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) = ToastUtil.show("已移出群聊")
            override fun onFailed(code: Int) = ToastUtil.show("移出失败：$code")
            override fun onException(exception: Throwable?) = ToastUtil.show("移出失败")
        })
    }

    /** An emoji sent in the chat is collected as it is; a picture is uploaded and made one of my emojis. */
    override fun onAddEmojiEvent() {
        MoreOperationHelper.dismissPopup()
        when (val attachment = message.attachment) {
            is EmojiImgAttachment -> model.viewModel.addEmojiToSelfEmoji(attachment.data?.emojiId ?: return)
            is ImageAttachment -> {
                LoadingFullDialogHelper.instance.showLoading(fragment.requireContext())
                scope.launch {
                    runCatching { model.addImageToChat(attachment) }.onFailure {
                        LoadingFullDialogHelper.instance.dismissLoading()
                        ToastUtil.show("添加失败")
                    }
                }
            }
        }
    }

    // The menu has no item for these.
    override fun onSelectEvent() = Unit
    override fun onPinEvent() = Unit
    override fun onForwardEvent() = Unit
    override fun onEditEvent() = Unit
}

/** Quotes the message in the input (a circle post's card as a topic reply, type 1, kept after a send; any other, 0, cleared once sent) and reports the reply's start. */
internal fun ChartReceiverModel.replyTo(message: IMMessage, location: Int) {
    val type = if (message.attachment is CommunityAttachment) 1 else 0
    getInputModel().clickReplay(message, type, (message.attachment as? ImageAttachment)?.thumbUrl ?: "", true)
    getFragment().viewLifecycleOwner.lifecycleScope.launch { baseReplyLogic(message, type, location) }
}

/** The message a reply quotes, when the list holds it. */
internal fun ChartReceiverModel.quotedMessageOf(message: IMMessage): IMMessage? {
    if (!ReceiverUtil.getInstance().isReplyMessage(message)) return null
    val json = (message.localExtension?.get("replay_message") ?: message.remoteExtension?.get("replay_message")) as? String
    val id = GsonUtils.fromJson(json, ReplayBean::class.java)?.replayMessageId ?: return null
    return getMessageItemsFor().firstOrNull { it.serverId.toString() == id || it.uuid == id }
}

/**
 * Recalls the message (one's own within two minutes, or another's as a manager allowed to): the
 * server takes it back, the list drops it and a tip in its place says who recalled it.
 */
internal suspend fun ChartReceiverModel.recallMessage(message: IMMessage) {
    val mine = message.direct == MsgDirectionEnum.Out
    val result = runCatching { viewModel.nimRevokeMessage(message, if (mine) 1 else 2, accountId, if (mine) "" else accountId) }.getOrNull()
    if (result == null || !result.isSuccess) {
        ToastUtil.show(result?.message ?: "撤回失败")
        return
    }
    NimManager.getInstance().deleteMessageHistory(message)
    messageAdapter.removeMessage(message)
    teamSession.sendRevokeTip(teamId, message, getFragment().viewLifecycleOwner.lifecycleScope)
    messageAdapter.notifyRevoke(message.uuid, getMessageListView())
}
