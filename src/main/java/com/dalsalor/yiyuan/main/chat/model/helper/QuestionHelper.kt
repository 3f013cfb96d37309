/*
 * Handles question-and-answer mode in a team chat, shared through one lazily created instance.
 * setupInputPrefix puts the input field into question or answer mode. attachQuestionInfo then tags
 * outgoing messages with question_message, answer_num or question_message_ID extension fields.
 * onAnswerSent and refreshQuestion keep the current question's answer_num in step across its
 * copies. setQuestionAnswerCount keeps only questions with zero answers and shows them as a banner
 * in the ChatRoomFragment title area. Whether the banner stays closed is saved per team under
 * "<teamId>_view_status", where "101" means closed and "102" means shown.
 */
package com.dalsalor.yiyuan.main.chat.model.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.AnswerCountBean
import com.dalsalor.yiyuan.databinding.ViewNimQuestionBinding
import com.dalsalor.yiyuan.dialog.nim.NimQuestionDialog
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import kotlinx.coroutines.launch
import tsch.stech.qtech.tab.CenteredImageSpan
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.PrefStore
import app.shared.core.util.keyboard.KeyboardUtils
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

/**
 * All fields are mutable state shared by every caller of the single instance; release drops the
 * view-related state, while clearState ends the input prefix mode.
 */
class QuestionHelper {
    /**
     * Read on every access; while it is null, the view status is neither read nor written, so
     * isQuestionViewClosed returns false.
     */
    private val sessionKey: String?
        get() = NimManager.getInstance().teamId

    /**
     * Set only by the coroutine in setQuestionAnswerCount and cleared by release;
     * inflateQuestionView does nothing without it.
     */
    private var activity: FragmentActivity? = null
    /**
     * Holds only the unanswered questions from the last setQuestionAnswerCount call that launched
     * the banner; the banner count and the analytics sizes come from it.
     */
    private var questionMessages: ArrayList<IMMessage>? = null

    /**
     * Non-null only while a banner built by inflateQuestionView is in place; removeQuestionView
     * detaches it and resets it to null.
     */
    private var binding: ViewNimQuestionBinding? = null

    // 消息类型
    var messageType = 1
        /**
         * Changed only by setupInputPrefix; 1 marks a question, and any other value makes
         * attachQuestionInfo treat the message as an answer.
         */
        private set

    // 当前问题消息
    private var currentQuestion: IMMessage? = null

    // 文字颜色
    private var colorSpan: ForegroundColorSpan? = null

    // 是否启用
    var isEnabled = false

    // 监听
    private var listener: ((message: IMMessage) -> Unit)? = null

    /**
     * Called by onAnswerSent with the current question after its answer_num has been incremented.
     */
    private var staticListener: ((message: IMMessage) -> Unit)? = null

    companion object {

        /**
         * Lazy singleton, so the listeners and state below are shared by every screen that uses
         * it.
         */
        val instance: QuestionHelper by lazy { QuestionHelper() }
    }

    /*********************
     * region 对外方法 ⬇️
     */
    fun hasColorSpan() = colorSpan != null

    /**
     * Called from the question dialog with the question the user picked, before the dialog is
     * dismissed.
     */
    fun setOnQuestionClickListener(listen: (message: IMMessage) -> Unit) {
        listener = listen
    }

    fun setOnAnswerSentListener(listen: (message: IMMessage) -> Unit) {
        staticListener = listen
    }

    fun getCurrentQuestionMessage(): IMMessage? = currentQuestion

    fun setCurrentQuestionMessage(message: IMMessage) {
        currentQuestion = message
    }

    /**
     * Overwrites answer_num only when it already exists as an Int. For example, {answer_num=0}
     * with count 3 becomes 3, and a map without the key is left unchanged. The map is assigned
     * back so the message holds the updated extension.
     */
    fun setAnswerCount(message: IMMessage?, count: Int) {
        message ?: return
        val extension = message.remoteExtension
        extension?.let {
            val answerCount = it["answer_num"]
            if (answerCount != null && answerCount is Int) {
                it["answer_num"] = count
            }
            message.remoteExtension = it
        }
    }

    /**
     * 添加 question 识别字段
     */
    fun attachQuestionInfo(message: IMMessage) : IMMessage{
        // Tags messages only while an input prefix is active (colorSpan set by setupInputPrefix
        // and not yet cleared). Type 1 adds answer_num=0. Other types add the current question's
        // uuid when there is one. A message with no remote extension is returned untouched.
        if (hasColorSpan()) {
            val extension = message.remoteExtension
            extension?.let {
                it["question_message"] = messageType
                if (messageType == 1) {
                    it["answer_num"] = 0
                } else {
                    currentQuestion?.let { q ->
                        it["question_message_ID"] = q.uuid
                    }
                }
                message.remoteExtension = it
            }
        }
        return message
    }

    /**
     * 设置问题及其答案数量
     */
    fun setQuestionAnswerCount(
        activity: FragmentActivity,
        questions: ArrayList<IMMessage>,
        answerCount: List<AnswerCountBean>
    ) {
        // findAnswerCount returns 0 both for an explicit zero and for a missing id, so either case
        // puts the question into the unanswered list. Questions with a count are updated in place.
        val list = ArrayList<IMMessage>()
        questions.forEach { m ->
            val id = m.uuid
            val count = findAnswerCount(id, answerCount)
            if (count != 0) {
                setAnswerCount(m, count)
            } else {
                list.add(m)
            }
        }
        // The banner is built only if isEnabled is set and at least one question is unanswered;
        // otherwise the previously stored activity and questions stay as they were.
        activity.lifecycleScope.launch {
            if (list.isNotEmpty() && isEnabled) {
                this@QuestionHelper.activity = activity
                this@QuestionHelper.questionMessages = list
                inflateQuestionView()
            }
        }
    }

    /**
     * 填充提问布局
     */
    private fun inflateQuestionView() {
        // Both the activity and the question list must come from an earlier
        // setQuestionAnswerCount.
        val activity = activity ?: return
        if (questionMessages == null) return
        activity.lifecycleScope.launch {
            // Skipped while the user has closed the banner for this team.
            if (!isQuestionViewClosed()) {
                if (questionMessages!!.isEmpty()) return@launch
                // Uses the first ChatRoomFragment found, clears its questionContainer and inflates
                // the banner attached to it. Without such a fragment or container, binding becomes
                // null and nothing is shown.
                this@QuestionHelper.binding =
                        this@QuestionHelper.activity?.supportFragmentManager?.fragments?.find {
                            it is ChatRoomFragment
                        }?.let { (it as? ChatRoomFragment)?.titleBinding?.questionContainer }
                                ?.let { container ->
                            container.removeAllViews()
                            ViewNimQuestionBinding.inflate(
                                LayoutInflater.from(container.context),
                                container,
                                true
                            )
                        }
                binding?.let { b ->
                    // 动态设置距顶部的边距
                    val lParams = b.root.layoutParams
                    if (lParams is ViewGroup.MarginLayoutParams) {
                        lParams.topMargin =
                            DimenUtils.dpToPx(1, this@QuestionHelper.activity)
                    }
                    val size = questionMessages!!.size
                    // The text shows the number of unanswered questions followed by string_num,
                    // for example 3 followed by that string.
                    b.answerCount.text = size.toString() + this@QuestionHelper.activity!!.getString(R.string.string_num)
                    // Closing reports the count, saves "101" through hideQuestionView so the
                    // banner stays closed for this team, and shows a toast.
                    b.closeView.setOnClickListener {
                        val roomId = NimManager.getInstance().roomId
                        val roomName = NimManager.getInstance().roomName
                        EventReporter.trackUnansweredShutdownClick(
                            roomId,
                            roomName,
                            questionMessages!!.size,
                        )
                        hideQuestionView()
                        ToastUtil2.showToast(
                            this@QuestionHelper.activity!!,
                            this@QuestionHelper.activity!!.getString(R.string.string_close_question_view)
                        )
                    }
                    val root = b.root
                    root.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // 800 毫秒内的重复点击不处理
                            val currentTimeMillis = System.currentTimeMillis()
                            // Debounce: with the last click at 1000 ms and this one at 1700 ms,
                            // the 700 ms gap is not above 800, so the click is ignored. A
                            // Checkable root always passes.
                            if (currentTimeMillis - root.getClickTime() > 800L || root is Checkable) {
                                root.setClickTime(currentTimeMillis)
                                val roomId = NimManager.getInstance().roomId
                                val roomName = NimManager.getInstance().roomName
                                EventReporter.trackUnansweredViewClick(
                                    roomId,
                                    roomName,
                                    questionMessages!!.size,
                                )
                                KeyboardUtils.hideSoftKeyboard(this@QuestionHelper.activity!!)
                                // The dialog lists the unanswered questions. Picking one forwards
                                // it to listener and dismisses the dialog, then reports it once
                                // the sender's user info loads; no event is sent if that lookup
                                // returns null.
                                NimQuestionDialog(this@QuestionHelper.activity!!, questionMessages!!).apply {
                                    setClickCallback {
                                        this@QuestionHelper.listener?.invoke(it)
                                        this.dismiss()
                                        this@QuestionHelper.activity!!.lifecycleScope.launch {
                                            ReceiverUtil.getInstance().getUserInfo(it.fromAccount)?.let { user ->
                                                val roomId = NimManager.getInstance().roomId
                                                val roomName = NimManager.getInstance().roomName
                                                EventReporter.trackUnansweredDetailsPosition(
                                                    roomId,
                                                    roomName,
                                                    this@QuestionHelper.questionMessages!!.size,
                                                    it.uuid,
                                                    it.fromAccount,
                                                    ReceiverUtil.getInstance().getAlias(user.account) ?: user.name,
                                                )
                                            }
                                        }
                                    }
                                }.show()
                            }
                        }
                    })
                }
            }
        }
    }

    fun isQuestionViewClosed(): Boolean {
        sessionKey?.let {
            // Defaults to "102" when nothing is saved, so the banner counts as closed only after
            // an explicit "101".
            val status = PrefStore.getStringOrDefaultWithContext(
                BTApp.getContext(),
                "${it}_view_status",
                "102"
            )
            return "101" == status
        }
        return false
    }

    /**
     * Linear search that returns the first matching messageId's count, or 0 when no entry matches.
     */
    private fun findAnswerCount(id: String?, answerCounts: List<AnswerCountBean>): Int {
        answerCounts.forEach {
            if (it.messageId == id) {
                return it.answerCount
            }
        }

        return 0
    }

    /**
     * 展示提问布局
     */
    fun showQuestionView() {
        // "102" is saved before inflating so isQuestionViewClosed lets the banner through; it
        // still needs the activity and questions from setQuestionAnswerCount.
        sessionKey?.let {
            PrefStore.putStringWithContext(
                BTApp.getContext(),
                "${it}_view_status",
                "102"
            )
        }
        inflateQuestionView()
    }

    /**
     * 隐藏提问布局
     */
    fun hideQuestionView() {
        // Saving "101" keeps later inflateQuestionView calls from showing the banner until
        // showQuestionView is called.
        sessionKey?.let {
            PrefStore.putStringWithContext(
                BTApp.getContext(),
                "${it}_view_status",
                "101"
            )
        }
        removeQuestionView()
    }

    /**
     * 移除问题布局
     */
    private fun removeQuestionView() {
        // Detaches the banner root from its container; clearing binding makes the next inflate
        // build a new one.
        binding?.let {
            val parent = it.root.parent as ViewGroup
            parent.removeView(it.root)
        }
        binding = null
    }
    /**
     * 清除状态
     */
    fun clearState() {
        // Without colorSpan, attachQuestionInfo stops tagging outgoing messages.
        colorSpan = null
        currentQuestion = null
    }

    /**
     * 释放资源
     */
    /** The room could not be entered (no or a failed enter result). */
    var enterFailed = false

    /**
     * isEnabled, messageType, colorSpan and currentQuestion are kept; clearState handles the last
     * two.
     */
    fun release() {
        removeQuestionView()
        activity = null
        questionMessages = null
        staticListener = null
        listener = null
    }

    /**
     * 过滤出 question_message 消息,并逆序
     */
    fun filterQuestions(items: ArrayList<IMMessage>): ArrayList<IMMessage> {
        val list = ArrayList<IMMessage>()
        items.forEach {
            if (isQuestion(it)) {
                // Inserting at index 0 reverses the order: for [a, b, c] where a and c are
                // questions, the result is [c, a].
                list.add(0, it)
            }
        }
        return list
    }

    /**
     * 应用问题图标
     */
    fun applyQuestionIcon(context: Context, message: IMMessage, spannable: SpannableString?) : SpannableString? {
        //判断是提问还是回复，重要：提问的question_message字段是1，回复的question_message字段是2
        message.remoteExtension?.let { extension ->
            val q = extension["question_message"]
            if (q != null) {
                // A value of 1 gets the question icon; any other non-null value gets the answer
                // icon.
                val drawable: Drawable? = if (q == 1) {
                    ContextCompat.getDrawable(context, R.drawable.ic_question)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.ic_answer)
                }
                drawable?.let {
                    // 设置图标宽高
                    it.setBounds(
                        0,
                        0,
                        DimenUtils.dpToPx(23, context),
                        DimenUtils.dpToPx(16, context)
                    )
                    // 使用自定义 ImageSpan
                    val span = CenteredImageSpan(it)
                    // The icon replaces the first three characters, which is the two-character
                    // prefix plus its space. The length check is made on the message content, not
                    // on the spannable.
                    if (message.content.length >= 3) {
                        spannable?.setSpan(span, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        return spannable
    }

    /**
     * 是否是提问消息
     */
    fun isQuestion(message: IMMessage) : Boolean {
        message.remoteExtension?.let { extension ->
            val q = extension["question_message"]
            if (q != null) {
                // Matches only a value equal to Int 1, so the stored type of the field decides the
                // result.
                return q == 1
            }
        }
        return false
    }

    /**
     * 是否是回复消息
     */
    fun isAnswer(message: IMMessage) : Boolean {
        message.remoteExtension?.let { extension ->
            val q = extension["question_message"]
            if (q != null) {
                return q == 2
            }
        }
        return false
    }

    /**
     * 获取问题
     */
    fun findQuestionMessage(message: IMMessage) : IMMessage? {
        val extension = message.remoteExtension
        extension?.let {
            val value = it["question_message_ID"]
            if (value != null && value is String) {
                // Blocking local lookup by uuid that keeps the first result whose session type
                // matches the answering message's.
                return NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(listOf(value))
                    ?.firstOrNull { found -> found.sessionType == message.sessionType }
            }
        }
        return null
    }

    /**
     * 使输入框进入提问/回复模式
     */
    fun setupInputPrefix(etContent: EditText, type: Int) {
        // Sends a synthetic ACTION_UP at (0, 0) to the field, disables long press and clears the
        // text. It then writes "提问 " for type 1 or "解答 " otherwise, colors it, and puts the cursor
        // after it.
        messageType = type
        val time = System.currentTimeMillis()
        val event = MotionEvent.obtain(
                    time,
                    time,
                    MotionEvent.ACTION_UP,
                    0f,
                    0f,
                    0
                )
        etContent.dispatchTouchEvent(event)
        etContent.isLongClickable = false
        etContent.setText("")
        colorSpan = ForegroundColorSpan(ResExpFun.getColor(R.color.appColor))
        val ss = etContent.getEditableText()
        ss?.let {
            if (type == 1) {
                it.append("提问 ")
            } else {
                it.append("解答 ")
            }
            // Range 0 to 3 covers exactly the two prefix characters and the trailing space.
            it.setSpan(colorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        etContent.setSelection(3)
    }

    fun onAnswerSent() {
        // Does nothing unless a current question was set through setCurrentQuestionMessage.
        val question = currentQuestion ?: return
        incrementAnswerCount(question)
        staticListener?.invoke(question)
    }

    private fun incrementAnswerCount(message: IMMessage?) {
        message ?: return
        val extension = message.remoteExtension
        extension?.let {
            val answerCount = it["answer_num"]
            if (answerCount != null && answerCount is Int) {
                // Changes only an existing Int count, for example 2 becomes 3; a missing key is
                // left alone.
                it["answer_num"] = answerCount.plus(1)
            }
            message.remoteExtension = it
        }
    }


    /**
     * 刷新问题消息：the list's copy of the current question takes the answer count the question
     * got when an answer was sent.
     */
    fun refreshQuestion(message: IMMessage) {
        val question = currentQuestion ?: return
        // Acts only on a different object with the same uuid, such as the list's copy. If the
        // current question now has answer_num 4 and the copy has 3, the copy becomes 4, provided
        // it already has the key.
        if (question === message || question.uuid != message.uuid) return
        val count = question.remoteExtension?.get("answer_num") as? Int ?: return
        setAnswerCount(message, count)
    }

    /**
     * endregion 对外方法 ⬆️
     *********************/
}
