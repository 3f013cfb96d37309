/*
 * Shows one emoji reply: the replier's nickname, tinted with the given color or with the _8A8A8F
 * resource color when none is given, beside the emoji label rendered through EmojiReplaceUtil.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.text.SpannableString
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.databinding.NimItemReplyEmojiBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

class ReplyEmojiViewHolder(val binding: NimItemReplyEmojiBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private fun applyTextColor(color: Int?) {
        if (color != null) {
            binding.tvReplyNickName.setTextColor(color)
        } else {
            binding.tvReplyNickName.setTextColor(ResExpFun.getColor(R.color._8A8A8F))
        }
    }

    fun bind(replyOfMessageList: ReplyOfMessageList,color: Int?) {
        binding.tvReplyNickName.text = replyOfMessageList.replyNickNameStr
        applyTextColor(color)
        // The label is passed as a SpannableString, which EmojiReplaceUtil then sets on
        // ivReplyEmoji.
        EmojiReplaceUtil.setEmojiText(
            binding.ivReplyEmoji,
            SpannableString(replyOfMessageList.emojiCommonLabel)
        )
    }

}
