/*
 * Maps a view type to its holder in two steps. Fixed types return whole-row holders at once:
 * fetch-more, bottom space, 1002, tip and notification, 50 and 51, and the red-envelope kinds.
 * Every other type is treated as a user message. It is inflated into the left frame or the right
 * frame, its offset is removed, and the remainder is matched against message and custom attachment
 * types. A remainder that matches nothing gets UndefViewHolder, so unknown types still produce a
 * row.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachParser
import com.dalsalor.yiyuan.databinding.LayoutTopicNoticeBinding
import com.dalsalor.yiyuan.databinding.NimFetchMoreItemBinding
import com.dalsalor.yiyuan.databinding.NimGoneItemBinding
import com.dalsalor.yiyuan.databinding.NimItemBottomSpaceBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.databinding.NimNotificationItemBinding
import com.dalsalor.yiyuan.databinding.RedEnvelopeMsgItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BottomSpaceHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.CommunityViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.EmojiImgViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.FetchMoreViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.GoneViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ImgViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.LinkMsgHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.LinkViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NotificationViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.RedEnvelopeMsgHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.RedPacketViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.RichTextHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TextViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TopicNoticeViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TopicViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.UndefViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.WikiIndividualViewHolder
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum

/**
 * The row for a view type of MessageAdapter.getItemViewType: a user message's type less its
 * offset (1003 incoming, 10004 outgoing) picks the holder, on the left or right frame.
 */
fun ReceiverUtil.createViewHolder(viewType: Int, parent: ViewGroup, context: Context): BaseViewHolder {
    // Inflates with the given context rather than the parent's.
    val inflater = LayoutInflater.from(context)
    // The fixed types are checked first, so they never go through offset subtraction or get a left
    // or right frame.
    when (viewType) {
        MessageAdapter.ITEM_TYPE_FETCH_MORE -> return FetchMoreViewHolder(NimFetchMoreItemBinding.inflate(inflater, parent, false))
        MessageAdapter.VIEW_TYPE_BOTTOM_SPACE -> return BottomSpaceHolder(NimItemBottomSpaceBinding.inflate(inflater, parent, false))
        // 1002 is one below the incoming offset 1003; without this case it would be read as an
        // incoming message of type -1 and fall to UndefViewHolder.
        1002 -> return GoneViewHolder(NimGoneItemBinding.inflate(inflater, parent, false))
        MsgTypeEnum.tip.value, MsgTypeEnum.notification.value ->
            return NotificationViewHolder(NimNotificationItemBinding.inflate(inflater, parent, false))
        50, 51 -> return TopicNoticeViewHolder(LayoutTopicNoticeBinding.inflate(inflater, parent, false))
        // Four red-envelope types share one holder and one layout, with no sender side.
        CustomAttachParser.RED_ENVELOPE_MSG, CustomAttachParser.RED_ENVELOPE_COIN_MSG, 60001, 70003 ->
            return RedEnvelopeMsgHolder(RedEnvelopeMsgItemBinding.inflate(inflater, parent, false))
    }
    // Type 1003 + k counts as incoming only while k < 9001. For example, 1003 + 5 = 1008 is
    // incoming, and 10004 + 5 = 10009 is outgoing.
    val incoming = viewType < 10004
    // Both frames are typed as ViewBinding, so every holder below takes whichever side was chosen.
    val binding: ViewBinding = if (incoming) {
        NimItemUserinfoLeftBinding.inflate(inflater, parent, false)
    } else {
        NimItemUserinfoRightBinding.inflate(inflater, parent, false)
    }
    // The offset comes from the same comparison that chose the frame, so the side and the type
    // stay consistent. A type below 1003 that is not a fixed one leaves a negative remainder and
    // gets UndefViewHolder.
    return when (viewType - if (incoming) 1003 else 10004) {
        MsgTypeEnum.text.value -> TextViewHolder(binding)
        MsgTypeEnum.image.value -> ImgViewHolder(binding)
        CustomAttachParser.LINK -> LinkViewHolder(binding)
        CustomAttachParser.GAME_INFO -> GameAttachViewHolder(binding)
        CustomAttachParser.COMMUNITY -> CommunityViewHolder(binding)
        CustomAttachParser.TOPIC -> TopicViewHolder(binding)
        CustomAttachParser.EMOJI_IMG -> EmojiImgViewHolder(binding)
        CustomAttachParser.RICH_TEXT -> RichTextHolder(binding)
        CustomAttachParser.LINK_MSG -> LinkMsgHolder(binding)
        // Both red-packet variants, plain and coin, share one holder.
        CustomAttachParser.RED_PACKET, CustomAttachParser.RED_PACKET_COIN -> RedPacketViewHolder(binding)
        CustomAttachParser.WIKI_INDIVIDUAL -> WikiIndividualViewHolder(binding)
        else -> UndefViewHolder(binding)
    }
}
