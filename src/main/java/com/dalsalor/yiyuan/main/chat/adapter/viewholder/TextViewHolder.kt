/*
 * Renders a text chat message in the bubble container supplied by MessageBaseViewHolder, with an
 * optional reply preview, an answer-count label and an avatar tap that opens a confirmation
 * dialog. The text passes through mention formatting, emoji spans, optional game-name highlighting
 * and a question icon before it reaches the content view. Reply binding and bubble styling are
 * handed to the MessageRepeatOpt singleton, which receives this holder. The dialog's onSecond
 * callback can only scroll the list once messageScrollToBottom has stored the adapter's listener.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.databinding.NimTextItemBinding
import com.dalsalor.yiyuan.dialog.AffirmCreatePostDialog
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.adapter.msg.MessageRepeatOpt
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import app.shared.core.util.keyboard.KeyboardUtils
import app.shared.core.ui.chat.message.recommend.GameRecommendHelper
import lib.core.base.listener.AffirmListener
import tsch.stech.sq.analytics.EventReporter

class TextViewHolder<V : ViewBinding>(messageBinding: V) :
    MessageBaseViewHolder<V>(messageBinding) {

    /**
     * Null until messageScrollToBottom stores it. ResetCallback reads it through the companion's
     * getListener, so a null value just skips the scroll.
     */
    private var messageListener: MessageAdapter.MessageListener? = null
    /**
     * Inflated into bubbleContainer on first access. If bubbleContainer is null, the lazy result
     * is null and stays null, because Lazy caches its first value.
     */
    private val contentBindingLazy = lazy {
        bubbleContainer?.let { NimTextItemBinding.inflate(LayoutInflater.from(it.context), it) }
    }

    private val contentBinding: NimTextItemBinding?
        get() = contentBindingLazy.value

    override fun onBindExtra(message: IMMessage, context: Context) {
        // The reply data is read from the local extension first, then from the remote one
        val bean = (message.localExtension?.takeIf { it["replay_message"] != null }
            ?: message.remoteExtension)?.let { msg ->
            msg["replay_message"]?.let {
                // A missing key leaves bean null and takes the fallback below. A value that parses
                // to null returns from onBindExtra at once, without calling setHighlighted(false).
                // The stored value must be a String, or the cast throws.
                GsonUtils.fromJson(
                    it as String, ReplayBean::class.java
                ) ?: return
            }
        } ?: let {
            // With no reply data, highlighting is switched off and bindReplay is not called.
            setHighlighted(false)
            return
        }
        MessageRepeatOpt.instance.bindReplay(context, bean, this)

    }

    /**
     * Uses the same MessageRepeatOpt path as onBindExtra, but takes the bean directly and uses the
     * root view's context.
     */
    fun showReplay(replayBean: ReplayBean) {
        MessageRepeatOpt.instance.bindReplay(messageBinding.root.context, replayBean, this)
    }

    /**
     * Acts only when the binding is NimItemUserinfoRightBinding. For any other binding type it
     * does nothing.
     */
    fun clearUserInfoFlag() {
        (messageBinding as? NimItemUserinfoRightBinding)?.let {
            it.setFlagIconVisible(false)
        }
    }

    /**
     * The bubble is enabled only when answer_num is an Int above zero. For example, 3 enables it
     * and writes the formatted count into the name view. A value of 0, a non-Int value such as a
     * Long or the String "3", or a missing key all disable it.
     */
    override fun onBindDetail(message: IMMessage, context: Context) {
        (message.remoteExtension?.get("answer_num"))?.let { numberObj ->
            when (numberObj) {
                is Int -> {
                    if (numberObj > 0) {
                        setBubbleEnabled(true)
                        getNameView()?.text = context.getString(R.string.string_answer_num, numberObj)
                    } else {
                        setBubbleEnabled(false)
                    }
                }
                else -> setBubbleEnabled(false)
            }
        } ?: let {
            setBubbleEnabled(false)
            return@onBindDetail
        }
    }

    override fun onBindContent(message: IMMessage, context: Context) {
        // Both lookups return early when the lazy content binding could not be inflated.
        val root = this.contentBinding?.root ?: return
        val messageContent = contentBinding?.contentView ?: return

        // A null content skips the text pipeline. The question tag, bubble style and avatar
        // listener below are still applied.
        if (message.content != null) {
            val content = message.content
            val sumCotent = content.let {
                AitManager.formatAit(
                    it, message
                )
            }
            val result = sumCotent.let {
                EmojiReplaceUtil.applyEmojiToView(
                    messageContent, SpannableString(it), scale = 0.42f
                )
            }
            // A null result from highlightGameName falls back to the emoji-applied text. Either
            // way, applyQuestionIcon runs last.
            val highlighted = result.let { GameRecommendHelper.highlightGameName(message, it) }
            if (highlighted == null) {
                messageContent.text = QuestionHelper.instance.applyQuestionIcon(
                    context, message, result
                )
            } else {
                messageContent.text = QuestionHelper.instance.applyQuestionIcon(
                    context, message, highlighted
                )
            }
        }

        val repeatOpt = MessageRepeatOpt.instance
        repeatOpt.setQuestionTag(message, root)
        // Bubble styling is skipped when contentContainer is null.
        contentContainer?.let {
            repeatOpt.applyBubbleStyle(message, context, it, messageContent, this)
        }
        // The listener is replaced on every bind, so it captures the message currently bound to
        // this holder.
        getAvatarView()?.setOnClickListener { view ->
            showAffirmDialog(context, message, this, view)
        }


    }

    fun messageScrollToBottom(listener: MessageAdapter.MessageListener) {
        this.messageListener = listener
    }


    fun onRecycle() {

    }

    // Once the dialog resets, the user info flag is cleared and the list scrolls to the bottom
    internal class ResetCallback(private val holder: TextViewHolder<*>) : AffirmListener {
        override fun onFirst() {
        }

        override fun onSecond() {
            resetMessageState(holder)
            getListener(holder)?.onScrollToBottom()
        }
    }

    companion object {

        private fun showAffirmDialog(
            context: Context, message: IMMessage, holder: TextViewHolder<*>, view: View
        ) {
            // The keyboard is hidden before the dialog appears. The click is reported with the
            // current room id, room name and message uuid after show() is called.
            KeyboardUtils.hideSoftKeyboard(view)
            val affirmDialog =
                AffirmCreatePostDialog(context = context, message, ResetCallback(holder))
            affirmDialog.show()
            EventReporter.reportMessageQuickPostClick(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName,
                message.uuid
            )
        }

        private fun resetMessageState(holder: TextViewHolder<*>) {
            holder.clearUserInfoFlag()
        }

        private fun getListener(holder: TextViewHolder<*>): MessageAdapter.MessageListener? {
            return holder.messageListener
        }
    }
}
