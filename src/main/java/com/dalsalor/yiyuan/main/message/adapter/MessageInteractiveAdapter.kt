/*
 * Binds interactive message rows in the message center list: each bind parses the item's extField
 * JSON (only when msgType is 4), renders the main and original text with emoji and an optional
 * reward-coin span, shows type-4 identity titles, and wires click handlers. Clicks leave the
 * adapter through the two callbacks the host sets with the setters, and a reply-area click also
 * sends an analytics event. The private helpers form a chain: truncateText shortens the raw text,
 * then buildSpannableText turns it into a SpannableString, using parseRewardCoin to split off a
 * leading bracketed reward prefix.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.ExtFieldBean
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.ItemInteractiveNewBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.GsonUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import tsch.stech.qtech.util.ActivityStack
import app.core.common.util.ext.StringUtils2
import app.base.core.feature.community.module.SpanFactory
import app.core.base.visibility.onClick
import tsch.stech.sq.analytics.EventReporter

/**
 * 消息中心-互动消息列表 Adapter
 *
 * 互动消息特有字段（gameCommentReply / communityCommentReply / businessType 等）
 * 存储在 [NewMessageDetailBean.extField] 中，由本 Adapter 负责解析。
 */
class MessageInteractiveAdapter(
    data: ArrayList<NewMessageDetailBean>
) : MVVMBaseQuickAdapter<NewMessageDetailBean, MVVMBaseViewHolder<ItemInteractiveNewBinding>>(data), LoadMoreModule {

    /** 原文区/头像点击回调，参数为去掉 header 后的位置 */
    private var itemClickCallback: ((position: Int) -> Unit)? = null

    /**
     * 回复区点击回调，携带解析后的 extField 和当前位置。
     */
    private var replyClickCallback: ((NewMessageDetailBean, ExtFieldBean?, position: Int) -> Unit)? = null

    fun setItemClickCallback(clickCallBack: (position: Int) -> Unit) {
        itemClickCallback = clickCallBack
    }

    /**
     * The callback receives the item, its parsed extField (null unless msgType is 4 and parsing
     * succeeded) and the raw layoutPosition, which, unlike the item callback's index, is not
     * adjusted for a header.
     */
    fun setReplyClickCallback(block: (NewMessageDetailBean, ExtFieldBean?, position: Int) -> Unit) {
        replyClickCallback = block
    }

    override fun createItemBinding(parent: ViewGroup): ViewBinding =
        ItemInteractiveNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    // ---------- ViewHolder ----------

    override fun convertItem(
        holder: MVVMBaseViewHolder<ItemInteractiveNewBinding>,
        item: NewMessageDetailBean
    ) {
        // The item is assigned first, but its bindings are flushed only by executePendingBindings
        // at the end of this method.
        holder.mBinding.item = item

        // 解析 extField
        val extField = parseExtField(item)

        // 主内容
        item.content.truncateText { content ->
            val isRewardCoinContent = extField?.contentIsRewardCoin == 1
            // Only a contentIsRewardCoin of exactly 1 turns on the reward span; a null extField
            // leaves plain text.
            val contentSpan = buildSpannableText(content, isRewardCoinContent)
            EmojiReplaceUtil.setEmojiText(holder.mBinding.tvContent, contentSpan)
        }

        // 原文区：secondContent 超过 60 个字符时截断，为空时隐藏
        item.secondContent.truncateText(60) { secondContent ->
            if (secondContent.isNullOrEmpty()) {
                holder.mBinding.tvOriginal.visibility = View.GONE
            } else {
                holder.mBinding.tvOriginal.visibility = View.VISIBLE
                val isRewardCoinSecond = extField?.secondContentIsRewardCoin == 1
                val originalSpan = buildSpannableText(secondContent, isRewardCoinSecond)
                EmojiReplaceUtil.applyEmojiToView(holder.mBinding.tvOriginal, originalSpan, scale = 0.35f)
            }
        }

        // extField 为空时启用 tvReply
        holder.mBinding.tvReply.isEnabled = item.extField.isNullOrEmpty()

        // 用户身份图标
        val userTitles = item.memberIdentityList.filter { it.type == 4 }
        holder.mBinding.rvUserTitle.visibility = if (userTitles.isEmpty()) View.GONE else View.VISIBLE
        holder.mBinding.rvUserTitle.setData(userTitles)
        // 回复按钮点击
        holder.mBinding.layoutAction.onClick {
            replyClickCallback?.invoke(item, extField, holder.layoutPosition)
            // 上报回复点击统计
            val (type, txmsg) = when (extField?.businessType) {
                0 -> 1 to extField?.communityCommentReply?.relaReplyArticleId
                1 -> 3 to extField?.gameCommentReply?.relaReplyCommentid
                2 -> 2 to extField?.gameCommentReply?.relaReplyCommentid
                else -> 4 to ""
            }
            EventReporter.reportInteractiveReplyClick(StringUtils2.parseIntSafe(item.id), type.toString(), txmsg)
        }

        // 原文区点击：走 itemClickCallback
        holder.mBinding.tvOriginal.onClick {
            // Subtracts one when a header layout exists so the callback gets a data index; for
            // example, adapter position 3 with a header yields 2.
            itemClickCallback?.invoke(holder.adapterPosition - (if (hasHeaderLayout()) 1 else 0))
        }

        // 用户头像点击：有 openid 跳转个人中心，无 openid 走 itemClickCallback
        holder.mBinding.ivAvatar.setOnClickListener {
            if (item.openid.isNullOrEmpty()) {
                itemClickCallback?.invoke(holder.adapterPosition - (if (hasHeaderLayout()) 1 else 0))
            } else {
                PersonalCenterActivity.start(context, item.openid)
            }
        }

        // setup runs only when an activity is on the stack; otherwise setData has run but setup is
        // skipped for this bind.
        ActivityStack.getTopActivity()?.let { activity ->
            holder.mBinding.rvUserTitle.setup(
                activity,
                1,
                9,
                null,
                UserTitleRecycleView.Params(userId = item.openid)
            )
        }
        // 关键：执行挂起绑定，让 DataBinding 立即完成 UI 刷新
        holder.mBinding.executePendingBindings()
    }

    // ---------- 数据解析 ----------

    /**
     * 从 [NewMessageDetailBean.extField] 解析互动消息特有字段
     */
    private fun parseExtField(bean: NewMessageDetailBean): ExtFieldBean? {
        // Any other msgType yields null, which sends every extField branch in convertItem to its
        // default.
        return if (bean.msgType == 4) {
            bean.extField?.let { GsonUtils.fromJson(it, ExtFieldBean::class.java) }
        } else {
            null
        }
    }

    /**
     * 构建打赏源币文本，打赏数字部分加上 Span
     */
    private fun buildSpannableText(content: CharSequence?, isRewardCoin: Boolean): SpannableString {
        // Example: flagged content made of a bracketed prefix holding 5 followed by "hello" parses
        // to ("5", "hello"), the displayed text becomes "5hello", and the span covers 0 to 1, so
        // the bracketed wording itself is dropped.
        if (isRewardCoin) {
            val parsed = parseRewardCoin(content?.toString() ?: "")
            val rewardCoins = parsed.first
            val rewardSuffix = parsed.second

            if (rewardCoins.isNotEmpty()) {
                val prefix = rewardCoins
                val fullText = prefix + rewardSuffix
                val span = SpannableString(fullText)
                // 打赏数字部分的 Span
                val wrappedSpan = SpanFactory.createSpan(true)
                span.setSpan(wrappedSpan, 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return span
            }
        }
        return SpannableString(content ?: "")
    }

    /**
     * 解析打赏源币信息
     *
     * 在文本开头匹配 [打赏了{number}个源币]，返回其中的数字和前缀之后的剩余文本。
     * 如果不存在打赏前缀，返回空字符串和原文。
     *
     * @param content 原始消息内容
     * @return Pair<rewardCoins, innerRewardCoins>
     */
    private fun parseRewardCoin(content: String): Pair<String, String> {
        // 正则匹配: [打赏了${number}个源币]
        val pattern = Regex("^\\[打赏了\\d+个源币]")
        val matchResult = pattern.find(content)

        if (matchResult == null) {
            return Pair("", content)
        }

        val rawMatch = matchResult.value
        if (rawMatch.isEmpty()) {
            return Pair("", content)
        }

        // 提取数字
        val numberMatch = "\\d+".toRegex().find(rawMatch)
        // Digits are read from the matched prefix only, so digits in the remaining text are never
        // picked up.
        val number = numberMatch?.value ?: ""

        // 剩余文本为打赏后的内容
        val innerRewardCoins = content.substring(rawMatch.length)

        // The remainder starts right after the prefix; cutting at its length is valid because the
        // match is anchored at index 0.
        return Pair(number, innerRewardCoins)
    }

    /**
     * Null, empty or texts no longer than len pass through unchanged; longer ones are cut and get
     * "..." appended, so the result can be up to three characters longer than len.
     */
    private fun String?.truncateText(len: Int = 80, callback: (text: CharSequence?) -> Unit) {
        // 超过 len 个字符时截断，截断位置由 EmojiReplaceUtil 按表情标签修正
        val text = this
        if (text.isNullOrEmpty() || text.length <= len) {
            callback(text)
            return
        }
        // When findEmojiTagAt returns a value, its first element becomes the cut index instead of
        // len; for example, a 100-character text with len 80 becomes its first 80 characters plus
        // "..." when it returns null.
        val emojiTag = EmojiReplaceUtil.findEmojiTagAt(text, len)
        callback(
            emojiTag?.let { text.subSequence(0, it.first).toString() + "..." }
                ?: (text.subSequence(0, len).toString() + "...")
        )
    }
}
