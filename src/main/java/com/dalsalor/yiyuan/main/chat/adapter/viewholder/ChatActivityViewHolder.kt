/*
 * Renders one chat activity card from a NimQuickBean and wires up its taps. bind shows or hides
 * the expanded details, sets the title and join button, and attaches the content and button
 * listeners; a posted step then makes the whole row a link only when linkType is 2. The rule line
 * puts a countdown to showEndTime next to a participant count, both in the app color. Room id and
 * name for tracking are read from the NimManager singleton at click time, and the sign-up itself
 * is left to the onActivitySignUp callback.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.NimQuickBean
import com.dalsalor.yiyuan.bean.collect.wiki.WikiPostBean
import com.dalsalor.yiyuan.databinding.ItemChatActivityBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.CollectBuriedPointManager
import com.dalsalor.yiyuan.manager.NimManager
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R
import java.text.SimpleDateFormat
import java.util.Locale
import tsch.stech.qtech.util.TimeFormatter
import tsch.stech.sq.analytics.ClickTracker
import tsch.stech.sq.analytics.EventReporter

/**
 * 聊天界面-活动
 * @property binding ItemChatActivityBinding binding类
 * @property onActivitySignUp Function1<NimQuickBean, Unit>  活动签到 回调
 */
class ChatActivityViewHolder(
    private val binding: ItemChatActivityBinding,
    private val onActivitySignUp: (NimQuickBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**  日期格式  */
        private val dateFormat: SimpleDateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)

    }

    /** 绑定 数据/ui样式 */
    fun bind(data: NimQuickBean) {
        // 显示/隐藏 简图、二级描述、活动图标、活动时间
        if (data.expanded) {
            showDetails(data)
        } else {
            hideDetails()
        }

        // 1.绑定活动title
        binding.titleText.text = data.activityTitle

        // 2.按钮显示  1:显示
        binding.tvAction.isVisible = data.joinButtonShow == 1

        // 3.不显示按钮时 显示活动图
        binding.ivActivityView.isVisible = data.joinButtonShow != 1

        // 绑定按钮
        bindJoinButton(data)

        // 绑定点击事件
        bindClickListeners(data)

        // Runs after bind returns, through the view's message queue; other link types clear the
        // listener so a recycled row keeps no earlier item's root jump.
        binding.root.post {
            // 处理跳转链接, 仅 linkType 为 2 时
            if (data.linkType != 2) {
                binding.root.setOnClickListener(null)
                return@post
            }

            val trackerData = createTrackData()

            binding.root.setOnClickListener {
                ClickTracker.jumpByLink(it.context, data.linkType, data.jumpurl, data.subjectType, trackerData)
            }
        }
    }

    /** 显示 简图、二级描述、活动图标、活动时间 */
    private fun showDetails(bean: NimQuickBean) {
        binding.ivIcon.isVisible = true
        binding.tvDescribe.isVisible = true
        binding.ivTag.isVisible = true

        // 简图
        Glide.with(binding.root.context).load(bean.bigImages).into(binding.ivIcon)

        // 二级描述
        binding.tvDescribe.text = bean.activityDesc

        // 活动时间
        val rule = buildRuleText(bean)
        binding.tvRule.text = rule
        // An empty builder means there is no future end time and no count to show, so the line is
        // hidden.
        binding.tvRule.isVisible = rule.isNotEmpty()
    }

    /** 隐藏 简图、二级描述、活动图标、活动时间 */
    private fun hideDetails() {
        binding.ivIcon.isVisible = false
        binding.tvDescribe.isVisible = false
        binding.tvRule.isVisible = false
        binding.ivTag.isVisible = false
    }

    /**
     * End time comes first, then the count, with two spaces between them only when both appear;
     * for example, 3 days left and 12 joiners gives "3天后截止  12人已参加".
     */
    private fun buildRuleText(bean: NimQuickBean): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        val hasEndTime = appendEndTime(builder, bean)
        appendPeopleCount(builder, bean, hasEndTime)

        return builder
    }

    private fun appendEndTime(builder: SpannableStringBuilder, bean: NimQuickBean): Boolean {
        // Both values are treated as seconds: the thresholds are second counts, and showEndTime is
        // multiplied by 1000 for the formatter.
        val diff = bean.showEndTime - bean.nowTime

        if (diff <= 0) return false
        // Integer division truncates: a diff of 90000 is over one day, and 90000 / 86400 gives
        // "1天后"; exactly 86400 falls to the hour branch as "24小时后", and under 60 seconds gives
        // "0分钟后".
        val endTimeText = when {
            diff > 7 * 24 * 60 * 60 -> TimeFormatter.formatTime(bean.showEndTime * 1000, dateFormat)
            diff > 24 * 60 * 60 -> "${diff / (24 * 60 * 60)}天后"
            diff > 60 * 60 -> "${diff / (60 * 60)}小时后"
            else -> "${diff / 60}分钟后"
        }
        builder.append(coloredText(endTimeText))
        builder.append("截止")
        return true
    }

    private fun appendPeopleCount(
        builder: SpannableStringBuilder,
        bean: NimQuickBean,
        hasEndTime: Boolean
    ) {
        if (bean.peoNum == 0) return

        // The count shows when the button flag is nonzero or linkType is 1 or 3; only flag 1 reads
        // as joined, and every other case reads as viewed.
        if (bean.joinButtonShow != 0 || bean.linkType == 1 || bean.linkType == 3) {
            if (hasEndTime) builder.append("  ")
            builder.append(coloredText(bean.peoNum.toString()))
            if (bean.joinButtonShow == 1) {
                builder.append("人已参加")
            } else {
                builder.append("人已查看")
            }
        }
    }

    /**
     * Colors the whole string; the exclusive bounds keep text appended later from taking on the
     * color.
     */
    private fun coloredText(text: String): SpannableString {
        val color = ContextCompat.getColor(binding.root.context, R.color.appColor)
        return SpannableString(text).also {
            val span = ForegroundColorSpan(color)
            it.setSpan(span, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * 绑定按钮文字
     * @param data NimQuickBean 图文
     */
    @SuppressLint("SetTextI18n")
    fun bindJoinButton(data: NimQuickBean) {
        // 1=已报名
        val selected = data.joinStatus == 1

        // The joined label puts 已 before the button name, so "报名" becomes "已报名", shown in grey.
        binding.tvAction.isSelected = selected
        if (selected) {
            binding.tvAction.text = "已${data.joinButtonName}"
            binding.tvAction.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.color_8a8a8f)
            )
        } else {
            binding.tvAction.text = data.joinButtonName
            binding.tvAction.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.white)
            )
        }

        // Rebuilds the rule line as showDetails does, so a call to this method alone after a
        // status change keeps the line in step with the bean.
        if (data.expanded) {
            val rule = buildRuleText(data)
            binding.tvRule.text = rule
            binding.tvRule.isVisible = rule.isNotEmpty()
        }
    }

    private fun bindClickListeners(bean: NimQuickBean) {
        // Every tap reports the click and then jumps by the bean's link; linkType 16 also uploads
        // a wiki post point built from NimManager's current wikiPostData.
        binding.contentLayout.setOnClickListener {
            // 活动签到 （参加活动 或者 查看活动）埋点
            trackSignUp(bean)

            // 微图文埋点
            if (bean.linkType == 16) {
                val data = NimManager.getInstance().wikiPostData
                // 微图文跳转
                CollectBuriedPointManager.uploadBuriedPoint(
                    WikiPostBean(
                        data.gameId,
                        data.gameName,
                        data.groupId,
                        data.groupName,
                        4
                    )
                )
            }
            val trackerData = createTrackData()

            ClickTracker.jumpByLink(
                context = binding.root.context,
                linkType = bean.linkType,
                linkUrl = bean.jumpurl,
                subjectType = bean.subjectType,
                trackData = trackerData
            )
        }

        // Does nothing unless the button is shown; for a bean not yet joined, a tap goes to
        // onActivitySignUp, and any other joinStatus only reports an event.
        binding.tvAction.setOnClickListener {
            // joinStatus 为 0 时才走活动报名回调
            if (bean.joinButtonShow == 1) {
                if (bean.joinStatus == 0) {
                    onActivitySignUp.invoke(bean)
                } else {
                    trackView(bean)
                }
            }
        }

    }

    /** 活动 查看/参加 埋点 */
    private fun trackView(bean: NimQuickBean) {
        EventReporter.reportImShortcutSignupCancel(
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName,
            bean.activityTitle
        )
    }

    /** 活动 点击 埋点 */
    private fun trackSignUp(bean: NimQuickBean) {
        EventReporter.reportImShortcutClick(
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName,
            bean.activityTitle
        )
    }

    /**
     * Built fresh on each call, so it holds the room name and id that NimManager has at that
     * moment.
     */
    private fun createTrackData(): TrackData {
        return TrackData.create()
            .withName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
    }

}
