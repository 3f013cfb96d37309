/*
 * Fills a ReplayBean describing the message being replied to, shows a preview through
 * setContentText and publishes the bean to mViewModel.replayBean. The sender label is resolved
 * first. The message type then picks the preview and the stored content, and replyMessageType
 * picks which ids are recorded. Text, image and link-type messages are handled. Any other message
 * returns early, which leaves the preview, the bean and replyEnterFlag untouched.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import app.core.common.util.StringChecks

suspend fun ChartInputModel.clickReplay(message: IMMessage, replyMessageType: Int, clickReplyEnter: Boolean, replayImgUrl: String?) {
    val messageAttachment = message.attachment
    val replay = ReplayBean()
    //链接消息的回复内容是否拼接昵称
    val isText = isReplyWithNickname(replyMessageType, message)
    //处理需求：如果是有马甲则拼接访马甲
    val nickName = ReceiverUtil.getInstance().getAlias(message.fromAccount)
    // An alias wins over the account name, and either one gets a trailing full-width colon. If
    // neither exists, nickName is left as the bean holds it.
    if (!StringChecks.isEmpty(nickName)) {
        replay.nickName = "$nickName："
    } else {
        //如果没有马甲则取昵称
        val iMUserInfo = ReceiverUtil.getInstance().getUserInfo(message.fromAccount)
        if (iMUserInfo != null) {
            replay.nickName = "${iMUserInfo.name}："
        }
    }
    replay.id = message.fromAccount
    // A null image url is stored as an empty string, never as null.
    replay.replayImgIcon = replayImgUrl ?: ""

    //处理可能是表情的情况
    when (message.msgType) {
        MsgTypeEnum.text -> {
            val messageSpan: CharSequence
            val ssb = SpannableStringBuilder()
            ssb.append(replay.nickName)
            // Only the preview passes through EmojiReplaceUtil. txtContent keeps the raw string,
            // or an empty string if it is null.
            messageSpan = EmojiReplaceUtil.spanEmojisFromSpanned(SpannableString(message.content))
            ssb.append(messageSpan)
            setContentText(ssb)
            replay.txtContent = message.content ?: ""
        }

        // An image message whose attachment is not an ImageAttachment gets no preview, but the
        // bean is still published with the sender fields.
        MsgTypeEnum.image -> {
            //处理是图片的情况
            if (messageAttachment is ImageAttachment) {
                replay.imgContent = messageAttachment.thumbUrl ?: ""
                val path = messageAttachment.url
                // The large-image url falls back to the thumbnail when it is null or empty. For
                // example, url null and thumbUrl "t" give imgDetailUrl "t".
                replay.imgDetailUrl = if (TextUtils.isEmpty(path)) replay.imgContent else path ?: ""
                val replyImageSpan = SpannableStringBuilder()
                replyImageSpan.append(replay.nickName).append(chatFragment.getString(R.string.string_img_link_tip))
                setContentText(replyImageSpan)
            }
        }

        else -> {
            if(!ReceiverUtil.getInstance().isLinkMessage(message)){
                return
            }
            // This default text survives only when the attachment is none of the three types
            // checked below.
            var content = chatFragment.getString(R.string.string_link_tip)
            //处理Link的情况
            if (messageAttachment is LinkAttachment) {
                val linkAttachment = messageAttachment
                content = "${linkAttachment.title}"
                replay.linkUrl = linkAttachment.link ?: ""
            } else if (messageAttachment is WikiAttachment) {
                val wikiAttachment = messageAttachment
                content = "${wikiAttachment.title}"
                replay.linkUrl = wikiAttachment.link ?: ""
            } else if (messageAttachment is CommunityAttachment) {
                val communityAttachment = messageAttachment
                if (communityAttachment.voteInfo != null) {
                    content = chatFragment.getString(R.string.string_voteInfo_link_tip)
                }
                // The priority is title, then desc. With neither, linkMsgType 1 shows the image
                // tip and any other value shows the link tip.
                if (StringChecks.hasText(communityAttachment.title)) {
                    content = communityAttachment.title ?: ""
                } else if (!StringChecks.hasText(communityAttachment.desc)) {
                    content = if (communityAttachment.linkMsgType == 1) chatFragment.getString(R.string.string_img_link_tip) else chatFragment.getString(R.string.string_link_tip)
                } else {
                    content = communityAttachment.desc ?: ""
                }
            }
            // The preview shows the full content and adds the nickname prefix only when isText is
            // true.
            setContentText(if (isText) replay.nickName + content else content)
            // Only the stored txtContent is capped. A 75-character title is previewed in full but
            // saved as its first 60 characters.
            if (content.length > 60) {
                content = content.substring(0, 60)
            }
            replay.txtContent = content
        }
    }
    // For type 1, the ids come only from a CommunityAttachment. Any other attachment leaves
    // replayMessageId and both topic ids as the bean holds them.
    if (replyMessageType == 1) {
        if (messageAttachment is CommunityAttachment) {
            replay.replayMessageId = messageAttachment.id ?: ""
            // State 10 takes the topic id from extField and keeps serverId as localMessageId.
            // State 11 uses hotTopicMessageId. Any other state treats this message's own serverId
            // as the topic id.
            when (messageAttachment.state) {
                10 -> {
                    replay.replayTopicMessageId = messageAttachment.extField ?: ""
                    replay.localMessageId = message.serverId.toString()
                }

                11 -> {
                    replay.replayTopicMessageId = messageAttachment.hotTopicMessageId ?: ""
                    replay.localMessageId = ""
                }

                else -> {
                    replay.replayTopicMessageId = message.serverId.toString()
                    replay.localMessageId = ""
                }
            }
        }
    } else {
        // Every other reply type points at the message's server id and stores its sessionId in
        // localMessageId, or an empty string if it is null.
        replay.replayMessageId = message.serverId.toString()
        replay.localMessageId = message.sessionId ?: ""
    }

    replay.replayMessageType = (replyMessageType)
    mViewModel.replayBean.set(replay)
    // The flag is set only when it is not already true, so a true flag survives a later reply with
    // clickReplyEnter false. Null counts as not true.
    val replyEnterFlag = mViewModel.replyEnterFlag.get()
    if (replyEnterFlag != true) {
        mViewModel.replyEnterFlag.set(clickReplyEnter)
    }
}
