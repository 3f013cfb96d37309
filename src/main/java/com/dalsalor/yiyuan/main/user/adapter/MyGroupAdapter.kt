/*
 * Binds each group conversation row in a list. It fills the preview text, picks which hint to show
 * (an @-mention or an emoji reply), and wires a click that clears the hint, reports analytics and
 * opens the group chat. convertItem runs initContent, then resolveTipsType, then bindItemClick,
 * and the click listener keeps the hint chosen at bind time. Preview text is written from
 * coroutines launched in the activity's lifecycleScope, so it can land after convertItem returns.
 * The notification binding field is shared: resolveTipsType sets it and the click resets it to
 * empty.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.GroupItemBean
import com.dalsalor.yiyuan.bean.chart.RoomBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedEnvelopeMsgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment
import com.dalsalor.yiyuan.databinding.NimGroupItemBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NewAitMessageManager
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import kotlinx.coroutines.launch
import tsch.stech.sq.analytics.EventReporter as Reporter

/**
 * activity supplies the strings, the coroutine scope and the context used to open chats; dataArray
 * is handed to the base adapter as the item list.
 */
class MyGroupAdapter(val activity: AppCompatActivity, dataArray: ArrayList<GroupItemBean>) :
        MVVMBaseQuickAdapter<GroupItemBean, MVVMBaseViewHolder<NimGroupItemBinding>>(dataArray) {
    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return NimGroupItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * resolveTipsType must run before bindItemClick, because its result is captured by the
     * listener and later decides the hint code that is reported.
     */
    override fun convertItem(holder: MVVMBaseViewHolder<NimGroupItemBinding>, item: GroupItemBean) {
        initContent(item, holder)
        val tipsType = resolveTipsType(item, holder)
        bindItemClick(item, holder, tipsType)
        holder.mBinding.item = item
    }

    enum class TipsType {
        NONE, AIT, EMOJI
    }

    /**
     * On an empty account it returns NONE before writing the notification, so the binding keeps
     * its previous value; otherwise it writes the hint text that matches the returned type.
     */
    fun resolveTipsType(item: GroupItemBean, holder: MVVMBaseViewHolder<NimGroupItemBinding>): TipsType {
        val account = NimManager.getInstance().account
        if (TextUtils.isEmpty(account)) {
            return TipsType.NONE
        }
        val emoReply = item.emoReply
        // The cached @ message is looked up by contact id; with no recentContact it stays null and
        // only the emoji reply can decide the hint.
        val aitMessage: IMMessage? = item.recentContact?.let {
            NewAitMessageManager.getCachedAitMessage(it.contactId)
        }

        val tipsType = when {
            emoReply == null && aitMessage == null -> {
                TipsType.NONE
            }

            emoReply != null && aitMessage != null -> {
                // When both exist, an @ that is not for me never shows the AIT hint, so the
                // emoji reply is shown instead.
                if (!AitManager.isAitForMe(aitMessage)) {
                    TipsType.EMOJI
                } else {
                    // Integer division turns the message time into seconds before comparing it
                    // with replyTime. For example, time 5_500 gives 5: replyTime 6 gives EMOJI,
                    // while replyTime 5 is not later, so the tie goes to AIT.
                    val aitTime = aitMessage.time / 1000
                    if (aitTime < emoReply.replyTime) {
                        TipsType.EMOJI
                    } else {
                        TipsType.AIT
                    }
                }
            }

            emoReply != null -> {
                TipsType.EMOJI
            }

            aitMessage != null -> {
                // An @ that is not for me hides all hints when there is no emoji reply.
                if (!AitManager.isAitForMe(aitMessage)) {
                    TipsType.NONE
                } else {
                    TipsType.AIT
                }
            }

            else -> {
                TipsType.NONE
            }
        }

        when (tipsType) {
            TipsType.NONE -> holder.mBinding.notification = ""
            TipsType.AIT -> holder.mBinding.notification = "[有人@我]"
            // EMOJI is only chosen when emoReply is non-null, so this check always passes; it lets
            // the compiler treat emoReply as non-null.
            TipsType.EMOJI -> if (emoReply != null) {
                // Builds "[", the emoji's common name after EmojiReplaceUtil.applyEmojiToView has
                // processed it for the notification TextView, then "表情回复]".
                holder.mBinding.notification = SpannableStringBuilder()
                        .append("[")
                        .append(EmojiReplaceUtil.applyEmojiToView(holder.mBinding.tvNotification, SpannableString(emoReply.emojiCommonName)))
                        .append("表情回复]")
            }
        }
        return tipsType
    }

    fun bindItemClick(item: GroupItemBean, holder: MVVMBaseViewHolder<NimGroupItemBinding>, tipsType: TipsType) {
        // The title is read when the click happens, not when the row is bound.
        holder.itemView.setOnClickListener {
            if (!TextUtils.isEmpty(holder.mBinding.title)) {
                // The @ is marked read only when the row has a non-empty title.
                AitManager.markAitRead(item.recentContact)
            }
            // The hint is cleared at once, but the report below still uses the tipsType captured
            // when the row was bound.
            holder.mBinding.notification = ""
            reportTipsState(item, tipsType)

            NimEnterHelper.enter(activity, JumpEnterBean.create(item.team.teamId, -1, 0, NimEnterSourceType.OTHER))
        }
    }

    /**
     * Nothing is reported unless the team extension is non-empty, parses into a RoomBean, and that
     * bean has a roomid.
     */
    fun reportTipsState(item: GroupItemBean, tipsType: TipsType) {
        if (!TextUtils.isEmpty(item.team.getExtension)) {
            val roomBean: RoomBean? = GsonUtils.fromJson(item.team.getExtension, RoomBean::class.java)
            // With showTips on, unread shown without DND, and an AIT hint, tips becomes "3,1,2".
            // With none of these, it is an empty string.
            if (roomBean != null) {
                // Comma-separated codes of the hints shown on the item; absent hints are skipped
                val tips = listOfNotNull(
                        if (item.showTips) 3 else null,
                        if (item.showUnread() && !item.isDND) 1 else null,
                        when (tipsType) {
                            TipsType.NONE -> null
                            TipsType.AIT -> 2
                            TipsType.EMOJI -> 4
                        }
                ).joinToString(",")

                // With a recent contact, the state argument is 1 if unreadCount is above 0 and 2
                // otherwise, and the count is passed as is. Without a contact, state 2 and count 0
                // are sent.
                item.recentContact?.let {
                    roomBean.roomid?.let { roomId ->
                        Reporter.reportImDetailsEntryClick(item.team.teamId, roomId,
                                if (it.unreadCount <= 0) 2 else 1,
                                it.unreadCount, tips)
                    }
                } ?: run {
                    roomBean.roomid?.let { roomId ->
                        Reporter.reportImDetailsEntryClick(item.team.teamId, roomId, 2, 0, tips)
                    }
                }
            }
        }
    }

    fun initContent(item: GroupItemBean, holder: MVVMBaseViewHolder<NimGroupItemBinding>) {
        // Without a recent contact the row keeps whatever content was bound with the item.
        if (item.recentContact == null) return
        var content = holder.mBinding.content
        // Notification and tip rows take different paths. A tip message shows its raw content, and
        // any other message changes the content only when it is community-unread and has non-empty
        // receiver text.
        if (item.isNotification() || item.isTip) {
            activity.lifecycleScope.launch {
                // The message is found by session type value and recent message id; if none is
                // found the coroutine ends and the content is left unchanged.
                val msg = NimManager.getInstance().findMessageById(item.recentContact!!.sessionType.value, item.recentContact!!.recentMessageId)
                        ?: return@launch
                if (msg.msgType == MsgTypeEnum.tip) {
                    content = msg.content
                    holder.mBinding.content = content
                    return@launch
                }
                // If the message is not community-unread, the content bound with the item stays as
                // it is.
                val isUnread = ReceiverUtil.getInstance().isCommunityUnreadNow(msg)
                if (!isUnread) {
                    return@launch
                }
                val receiverText = ReceiverUtil.getInstance().getReceiverText(msg)
                if (!TextUtils.isEmpty(receiverText)) {
                    content = receiverText
                    holder.mBinding.content = content
                }
            }
        } else activity.lifecycleScope.launch {
            // If the message is not found, the coroutine returns and the bound content is left as
            // it was.
            val msg = NimManager.getInstance().findMessageById(item.recentContact!!.sessionType.value, item.recentContact!!.recentMessageId)
                    ?: return@launch
            // A community-unread message gets the typed preview. Any other message shows the
            // sender's nick, a full-width colon and the undefined-type string.
            content = if (ReceiverUtil.getInstance().isCommunityUnreadNow(msg)) {
                buildPreviewText(item)
            } else {
                item.recentContact!!.fromNick + "：" + activity.getString(R.string.string_undef_type)
            }
            holder.mBinding.content = content
            // Emoji spans are applied only to text messages. They are set directly on contentView
            // after the content binding, so the spanned text replaces the plain one.
            if (item.recentContact?.msgType == MsgTypeEnum.text) {
                holder.mBinding.contentView.text = EmojiReplaceUtil.spanEmojis(SpannableString(content))
            }
        }
    }

    /**
     * Returns "" when there is no account. Otherwise it builds the preview from the attachment
     * type, then adds the sender name to messages from other users.
     */
    fun buildPreviewText(item: GroupItemBean): String {
        val currentUserId = NimManager.getInstance().account
            ?: return ""

        // Branches are tried in order. After the five specific types, any attachment that is not a
        // CommunityAttachment, including a null one, falls back to the recent contact's content.
        var content = when (item.recentContact!!.attachment) {
            is LinkAttachment -> {
                val attachment = item.recentContact!!.attachment as LinkAttachment
                val title = activity.getString(R.string.nim_link_des)
                // The link prefix string is followed by the title, or stands alone when the title
                // is null.
                attachment.title?.let { title + it } ?: title
            }

            is WikiAttachment -> {
                val attachment = item.recentContact!!.attachment as WikiAttachment
                val title = activity.getString(R.string.nim_link_des)
                attachment.title?.let { title + it } ?: title
            }

            is RedPacketAttachment -> {
                val attachment = item.recentContact!!.attachment as RedPacketAttachment
                // The current user is shown as "我"; anyone else by nick, or an empty name if the
                // nick is null.
                val sender = if (item.recentContact?.fromAccount == currentUserId) {
                    "我"
                } else {
                    item.recentContact?.fromNick ?: ""
                }
                // "预告" is added unless data is present and redPackStateType equals 1.
                val state = if (attachment.data == null || attachment.data!!.redPackStateType != 1) "预告" else ""
                "[红包]${sender}发了一个红包$state"
            }

            is RedEnvelopeMsgAttachment -> {
                val attachment = item.recentContact!!.attachment as RedEnvelopeMsgAttachment
                val current = ReceiverUtil.getInstance().currentAccount
                val text = when {
                    // The self-claim case must come first; otherwise the second branch would also
                    // match and name the user as their own sender.
                    attachment.receiverAccount == current && attachment.receiverAccount == attachment.senderAccount -> "你领取了自己发的红包"
                    attachment.receiverAccount == current -> "你领取了${attachment.senderName}的红包"
                    attachment.senderAccount == current -> "${attachment.receiverName}领取了你的红包"
                    else -> "${attachment.receiverName}领取了${attachment.senderName}的红包"
                }
                "[红包]$text"
            }

            is WikiIndividualAttachment -> {
                val wikiAttachment = item.recentContact!!.attachment as WikiIndividualAttachment
                val title = activity.getString(R.string.nim_link_des)
                wikiAttachment.wikiData?.title?.let { title + it } ?: title
            }

            !is CommunityAttachment -> {
                item.recentContact!!.content
            }

            else -> {
                val attachment = item.recentContact!!.attachment as CommunityAttachment
                // Only state 11 shows the attachment title (or "" when it is null); every other
                // state shows the contact's content.
                if (attachment.state == 11) {
                    attachment.title ?: ""
                } else {
                    item.recentContact?.content ?: ""
                }
            }
        }

        // The user's own messages get no name prefix. For others, fromNick "A" and content "hi"
        // give "A：hi".
        if (item.recentContact!!.fromAccount != currentUserId) {
            val name = when (item.recentContact!!.attachment) {
                is WikiIndividualAttachment -> {
                    val attachment = item.recentContact!!.attachment as WikiIndividualAttachment
                    attachment.wikiData?.sendUserNickname
                }

                is CommunityAttachment -> {
                    val attachment = item.recentContact!!.attachment as CommunityAttachment
                    // For state 11 the name comes from hotTopicShareNickName, in line with the
                    // title chosen above.
                    if (attachment.state == 11) {
                        attachment.hotTopicShareNickName
                    } else {
                        item.recentContact?.fromNick
                    }
                }

                else -> {
                    item.recentContact?.fromNick
                }
            }
            // A null name leaves the content without a prefix.
            name?.let { content = "${name}：" + content }
        }

        return content
    }
}
