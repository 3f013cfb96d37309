/*
 * Binds one personal-center reply item: the reply text, optionally prefixed with a reply label and
 * the target nickname in separate colours, then the quoted original text and a picture grid. bind
 * fills the views through bindContent and bindPictures and wires two click paths. A click on
 * clContent calls jumpToReply with the default isJumpTopView true. A click on tvByContent goes
 * through ThrottledClickListener, which calls jumpToReply with false. jumpToReply picks a
 * destination from relaType and then reports the click with the hosting page's self string.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.community.CommentJumpInfo
import com.dalsalor.yiyuan.bean.personal.PersonalReplayBean
import com.dalsalor.yiyuan.databinding.ItemPersonalReplayLayoutBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.norteria.yiyuan.R

import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.StringChecks
import tsch.stech.sq.analytics.EventReporter

/**
 * 个人中心回复列表ViewHolder
 */
class PersonalReplayViewHolder(var binding: ItemPersonalReplayLayoutBinding) : RecyclerView.ViewHolder(binding.root), BaseCommunityPicLogic {
    private val gridSpanCount = 3

    fun bind(replyBean: PersonalReplayBean, isMyReply: Boolean) {
        binding.replyBean = replyBean
        bindContent(binding, replyBean)
        bindPictures(binding, replyBean)

        binding.clContent.setOnClickListener{
            jumpToReply(replyBean)
        }

        // 设置点击事件（忽略快速重复点击）
        binding.tvByContent.setOnClickListener(ThrottledClickListener(binding.tvByContent, 800, this, replyBean))

        // The gap view is hidden for the user's own replies and shown otherwise.
        binding.viewItemGap.isGone = isMyReply
    }

    /** 设置内容区域显示 */
    private fun bindContent(binding: ItemPersonalReplayLayoutBinding, replyBean: PersonalReplayBean) {
        // tvContent and tvByContent are shown or hidden independently, so an empty reply can still
        // show the quoted text.
        if (replyBean.content.isNullOrEmpty()) binding.tvContent.isGone = true
        else {
            binding.tvContent.isVisible = true
            // Without a target nickname the reply is shown as plain emoji-rendered text with no
            // label or colours.
            if (replyBean.replyNickname.isNullOrEmpty()) setContentText(binding, replyBean)
            else {
                val appColorSpan = ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.appColor))
                val darkColor = ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.color_FF333333))
                val replayStr = BTApp.getContext().getString(R.string.string_replay)
                val contentStr = "@${replyBean.replyNickname}:"
                val spannedContent = EmojiReplaceUtil.spanEmojiText(binding.root.context, SpannableString(replyBean.content))
                // Offset where the reply body starts. For example, a 2-character label and
                // nickname "Tom" (giving "@Tom:", 5 characters) put the body at index 7.
                val replyStart = replayStr.length + contentStr.length
                spannedContent?.let {
                    // The template keeps only spannedContent's plain text and drops its spans, so emoji spans
                    // are applied again after the colour spans are set.
                    val element = "$replayStr$contentStr$spannedContent"
                    val ssb = SpannableStringBuilder()
                    ssb.append(element)
                    // Using spannedContent.length as the body length works because the template
                    // inserts its toString(), which has the same length.
                    val contentEnd = replyStart + spannedContent.length
                    // The label is dark over [0, label length), the nickname the app colour up to
                    // replyStart, and the body dark again up to contentEnd.
                    ssb.setSpan(darkColor, 0, replayStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.setSpan(appColorSpan, replayStr.length, replyStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // A new span is created because setting the darkColor instance a second time
                    // would move it off the label rather than add a second range.
                    ssb.setSpan(ForegroundColorSpan(darkColor.foregroundColor), replyStart, contentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvContent.text = EmojiReplaceUtil.spanEmojisFromSpanned(ssb)
                }
            }
        }
        // The quoted text is shown only when StringChecks.hasText accepts byContent.
        if (StringChecks.hasText(replyBean.byContent)) {
            binding.tvByContent.isVisible = true
            binding.tvByContent.text = EmojiReplaceUtil.spanEmojiText(binding.root.context, SpannableString(replyBean.byContent))
        } else binding.tvByContent.isGone = true

    }

    /**
     * Returns an empty string when the holder is not hosted by PersonalCenterActivity.
     */
    private fun getSelfString() = (binding.root.context as? PersonalCenterActivity)?.selfString() ?: ""
    /** 设置内容文本 */
    private fun setContentText(binding: ItemPersonalReplayLayoutBinding, replyBean: PersonalReplayBean) {
        binding.tvContent.text = EmojiReplaceUtil.spanEmojiText(binding.root.context, SpannableString(replyBean.content))
    }

    /** 设置图片列表显示 */
    private fun bindPictures(binding: ItemPersonalReplayLayoutBinding, replyBean: PersonalReplayBean) {
        // Each grid cell is 78 dp, converted to pixels for the current display.
        val itemSize = DimenUtils.dpToPx(binding.root.context, 78)
        loadNinePic(binding.root.context, splitPicList(replyBean.picList), itemSize, replyBean.publishType, null, binding.includeNinePic)
    }

    /** 跳转到回复目标页面 */
    fun jumpToReply(replyBean: PersonalReplayBean, isJumpTopView: Boolean = true) {
        // relaType 0 opens the community detail page, while 1 and 2 open MessageReplayActivity and
        // differ only in its fourth argument (1 vs 0). Any other value opens nothing, but the
        // click is still reported below.
        when (replyBean.relaType) {
            0 ->  {
                val jumpUrl = ActivityStack.buildJumpUrl(replyBean.communityUrl, replyBean.relaCommentid, replyBean.gameId, replyBean.circleId, replyBean.circleTid)
                CommunityDetailActivity.openByUrl(
                    binding.root.context,
                    jumpUrl,
                    buildTrackData(replyBean),
                    if (isJumpTopView) {
                        // With a second-level comment the jump info is (replyCommentid, articleId,
                        // 1); without one it is (articleId, 0, 0). When isJumpTopView is false, no
                        // jump info is passed.
                        if (replyBean.hasSecondComment()) CommentJumpInfo(replyBean.replyCommentid, replyBean.articleId, if (replyBean.hasSecondComment()) 1 else 0) else CommentJumpInfo(replyBean.articleId, 0, if (replyBean.hasSecondComment()) 1 else 0)
                    } else null
                )
            }
            // articleId is forwarded only for top-view jumps; otherwise 0 is sent.
            1 -> MessageReplayActivity.start(binding.root.context, replyBean.relaCommentid.toInt(), replyBean.gameName, 1, replyBean.gameId.toString(), true, if (isJumpTopView) replyBean.articleId else 0)
            2 -> MessageReplayActivity.start(binding.root.context, replyBean.relaCommentid.toInt(), replyBean.gameName, 0, replyBean.gameId.toString(), true, if (isJumpTopView) replyBean.articleId else 0)
        }
        EventReporter.reportReplyEnterCardClick("${replyBean.articleId}", getSelfString())
    }


    /**
     * Tracking data starts from the defaults and adds the reply content and the article id as ids.
     */
    private fun buildTrackData(bean: PersonalReplayBean) =
        TrackData.newTracker().withDefaults()
            .withId(bean.content)
            .withId("${bean.articleId}")

    /**
     * Turns a comma-separated string into a list, so "" gives an empty list and "a,b" gives [a,
     * b].
     */
    private fun splitPicList(pic: String) =
        arrayListOf<String>().apply { if (!pic.isNullOrEmpty()) addAll(pic.split(",")) }
}
