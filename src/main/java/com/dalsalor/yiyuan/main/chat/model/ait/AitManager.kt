/*
 * Tracks the @-mentions inserted in the chat input and highlights mentions in displayed messages.
 * aitMap holds each inserted @ piece, in insertion order, with its member, and onDeleteText drops
 * the pieces whose text has left the input. formatAit and its two aliases colour every match of
 * the pattern; none of them reads the message argument. Clearing a group's @ notice is passed on
 * to NewAitMessageManager by the contact's id.
 */
package com.dalsalor.yiyuan.main.chat.model.ait

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.dalsalor.yiyuan.bean.chart.AitBean
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.manager.NewAitMessageManager
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * @成员：输入框里插入的 @ 片段（位置与文字）及其成员，发送前检查、删除时同步；
 * 收到的消息里把 "@名字 " 标成高亮色。
 */
object AitManager {

    /** @ 名字的高亮色 */
    private val AIT_COLOR = Color.parseColor("#FF29BCCC")

    private val aitPattern = Regex("@[^\\s@]+\\s?")

    /** 输入框里的 @ 片段 → 被 @ 的成员（nimUser 为空表示 @所有人） */
    val aitMap: MutableMap<AitBean, MemberInfo> = LinkedHashMap()

    val instance: AitManager get() = this

    /** 当前在群会话里才能 @ */
    fun isAitAvailable(): Boolean = !NimManager.getInstance().teamId.isNullOrEmpty()

    fun hasAitMember(): Boolean = aitMap.isNotEmpty()

    /** 删除文字时，去掉文字里已经不在的 @ 片段 */
    fun onDeleteText(s: CharSequence?) {
        val text = s?.toString() ?: ""
        // A piece survives while its trimmed text appears anywhere in the input. Keys are filtered
        // into a list before removal, so the map is not changed while it is being iterated.
        aitMap.keys.filter { !text.contains(it.content.trim()) }.forEach { aitMap.remove(it) }
    }

    /** 把消息里的 "@名字" 标成高亮 */
    fun formatAit(content: String?, message: IMMessage?): CharSequence {
        val text = content ?: return ""
        val spannable = SpannableString(text)
        aitPattern.findAll(text).forEach {
            // The match range's last index is inclusive and the span end is exclusive, hence the
            // +1.
            spannable.setSpan(ForegroundColorSpan(AIT_COLOR), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    fun buildAitSpannable(content: String?, message: IMMessage?): CharSequence = formatAit(content, message)

    fun spanAitText(content: String?, message: IMMessage?): CharSequence = formatAit(content, message)

    /** 这条消息 @ 了我（@所有人 或 @我的群昵称） */
    fun isAitForMe(message: IMMessage?): Boolean = message != null && NewAitMessageManager.isAitForMe(message)

    /** 看过该群后去掉它的 @ 提示 */
    fun markAitRead(recentContact: RecentContact?) {
        clearAit(recentContact)
    }

    fun clearAit(recentContact: RecentContact?) {
        // A null contact or contact id clears nothing.
        val sessionId = recentContact?.contactId ?: return
        NewAitMessageManager.clearAitMessage(sessionId)
    }
}
