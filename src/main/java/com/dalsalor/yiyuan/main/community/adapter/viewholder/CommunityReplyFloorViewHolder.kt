/*
 * Renders one nested reply: a styled text line with the author name, an optional reply target, an
 * optional reward amount and the content, followed by a grid of pictures. bind chooses one of two
 * span builders, runs emoji replacement on the result, then hands the picture list to SpanFactory.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyVoBean
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorLayoutBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.DimenUtils
import app.base.core.feature.community.module.SpanFactory
import com.dalsalor.yiyuan.main.community.helper.*

/**
 * ViewHolder：社区二级回复（内嵌图片子 RecyclerView）
 */
class CommunityReplyFloorViewHolder(
    private val binding: ItemCommunityReplyFloorLayoutBinding,
    private val sourceType: ImageSourceType?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: CommunityDetailReplyVoBean) {

        // replyType 2 adds an "@target:" segment. Any other value uses the plain layout.
        val contentText = if (bean.replyType == 2) {
            buildReplySpan(bean)
        } else {
            buildPlainSpan(bean)
        }
        val span = SpannableString.valueOf(contentText)
        EmojiReplaceUtil.applyEmojiToView(binding.tvContent, span, 0, 0.32f)

        // 图片列表，单元格边长 58dp
        val picList = bean.picList
        SpanFactory.loadPics(picList, binding.rvReplyFloorPic, sourceType, DimenUtils.dpToPx(58))
    }

    /**
     * 普通二级回复文字
     */
    private fun buildPlainSpan(data: CommunityDetailReplyVoBean): CharSequence {
        // Prefers the author object's nickName and falls back to the bean's own nickname.
        val nickname = data.author?.nickName ?: data.nickname
        val nicknameLen = nickname.length
        val plain = SpannableStringBuilder()
        plain.append(nickname).append(":")
        // The color spans the name and the colon. For "Ann", this is range 0 to 4 of "Ann:".
        plain.setSpan(ForegroundColorSpan(ResExpFun.getColor(R.color.appColor)), 0, plain.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (data.rewardCoinValue > 0) {
            plain.append(data.rewardCoinValue.toString())
            // It starts just past the colon. For "Ann:" plus "5", the reward span covers 4 to 5.
            plain.setSpan(SpanFactory.rewardSpan(false), nicknameLen + 1, plain.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The spans are exclusive at their end, so the appended content keeps the default style.
        plain.append(data.content)
        return plain
    }

    /**
     * 回复他人二级回复文字
     */
    private fun buildReplySpan(data: CommunityDetailReplyVoBean): CharSequence {
        val nickname = data.author?.nickName ?: data.nickname
        val replyNickname = data.replyNickname
        val img = SpannableStringBuilder()
        img.append(nickname)
        img.setSpan(ForegroundColorSpan(ResExpFun.getColor(R.color.appColor)), 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        img.append("回复")
        val secondStart = img.length
        img.append("@").append(replyNickname).append(":")
        // The +2 covers the "@" and ":" around the target name. For "Ann回复@Bo:", secondStart is 5
        // and the span covers 5 to 9. "回复" stays uncolored.
        img.setSpan(
            ForegroundColorSpan(ResExpFun.getColor(R.color.appColor)),
            secondStart, secondStart + replyNickname.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (data.rewardCoinValue > 0) {
            val rewardStart = img.length
            img.append(data.rewardCoinValue.toString())
            img.setSpan(SpanFactory.rewardSpan(false), rewardStart, img.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        img.append(data.content)
        return img
    }
}
