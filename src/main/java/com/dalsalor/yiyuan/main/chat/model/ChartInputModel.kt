/*
 * Runs the chat room's text input bar: the EditText, the emoji panel, keyboard and panel
 * switching, reply, question, @-mention and discussed-game state, and sending. The init block
 * calls initView, which binds the view model, adds the text watcher and click/touch listeners,
 * observes the discussed game, builds panelSwitchHelper and fills the emoji panel; onPause and
 * release undo the scroll, insets and watcher hooks. The text watcher stores changeStart and
 * changedCount, which InputHelper and onAtMemberListener read later. sendMessageNow either posts a
 * topic reply through topicModel or builds an IM message, attaches extensions and hands it to
 * NimManager, with the sending flag blocking repeat sends until cleared.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.AitBean
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.emoji.ControlEmojiPagerBean
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2Binding
import com.dalsalor.yiyuan.databinding.NimChartInputBarBinding
import com.dalsalor.yiyuan.dialog.viewModel.TopicInterfaceModel
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.chat.model.helper.InputHelper
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.view.ChatEmojiPanel
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.growingio.android.sdk.autoburry.VdsAgent
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import app.ui.common.callback.StringIntCallback2
import app.core.main.chat.type.ChartRoomTypeFactory
import common.core.app.ui.dialog.discuss.DiscussGameDialog
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.StringChecks
import app.shared.core.util.keyboard.KeyboardUtils
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tsch.tsch.sq.sq.sqtech_2
import tsch.tsch.sq.sq.ste.stech_2

/**
 * initView runs from init and reads actBinding, mViewModel and chatFragment.viewLifecycleOwner, so
 * build this only after the fragment's view exists; Fragment throws when viewLifecycleOwner is
 * read before then.
 */
class ChartInputModel(
    internal val tid: String,
    private val accountId: String,
    private var actBinding: ActNimChartRoomV2Binding,
    internal val chatFragment: Fragment,
    internal var mViewModel: ChartRoomViewModel,
    groupInfo: EnterChartBean.DataList?,
    internal var sessionType: Int
) {

    /**
     * Readable from outside, but only this class may replace it, and no shown code here does.
     */
    var groupInfo: EnterChartBean.DataList? = groupInfo
        private set

    /**
     * This is the inputBar child of actBinding, so both bindings reach the same input views.
     */
    internal var nimChartInputBarBinding: NimChartInputBarBinding = actBinding.inputBar

    private val emojiFragmentList by lazy { ArrayList<Fragment>() }

    private val maxInputLength = 27

    /**
     * Pixel sizes are computed once at construction with the fragment's context, and
     * requireContext throws if the fragment is detached.
     */
    val defaultPanelHeight = DimenUtils.dpToPx(244, chatFragment.requireContext())

    var enabled = true

    val emojiPanelHeight = DimenUtils.dpToPx(226, chatFragment.requireContext())

    /**
     * Assigned in initPanelHelper during init; refreshPanel, isPanelOrKeyboardVisible and
     * isKeyboardVisible throw if called before that.
     */
    internal lateinit var panelSwitchHelper: sqtech_2

    private var ready = true
    /**
     * 1 after clickReplay with isPc, 2 after clickReplay without it or after a topic reply
     * succeeds; it is sent with each text-send report and set back to 0 after reportReplayData.
     */
    private var replayType = 0
    val topicModel: TopicInterfaceModel = TopicInterfaceModel()
    /**
     * Start offset of the latest edit, written by onTextChanged and used by afterTextChanged and
     * onAtMemberListener to place mentions.
     */
    internal var changeStart = 0
    private var changedCount = 0
    private var keyboardVisible = false
    private var deleting = false
    /**
     * The global layout listener compares against this so that refreshReceiver runs only when the
     * input's measured height changes, not on every layout pass.
     */
    private var lastInputHeight = 0
    /**
     * Space between the last visible message's bottom and the list's visible bottom, updated on
     * scroll and subtracted from the panel helper's default distance.
     */
    private var contentBottomGap = 0
    /**
     * Kept by updateEmojiState; onEmojiPanelHidden does nothing while it is true.
     */
    private var emojiPanelShowing = false
    /**
     * Set by onDiscussGameChanged and read by attachDiscussGame at send time; nothing shown here
     * clears it.
     */
    internal var discussSelectedGameInfo: GameInfoBean? = null

    /**
     * Both ids are read from NimManager once, at construction, and go into the analytics reports;
     * later changes in NimManager are not picked up.
     */
    internal val ownAccountId = NimManager.getInstance().roomId
    internal val partnerAccountId = NimManager.getInstance().roomName

    /**
     * The isActive check runs on the main thread, so the preview is left unchanged when the
     * calling coroutine was cancelled before the switch finished.
     */
    internal suspend fun setContentText(content: CharSequence) {
        withContext(Dispatchers.Main) {
            if (isActive) {
                nimChartInputBarBinding.contentPreview.text = content
            }
        }
    }

    /**
     * Built on first use, which is refreshEmojiPanel in init; the second callback turns the
     * panel's delete key into a "\\delete" label that onEmojiClick maps to a backspace.
     */
    private val chatEmojiPanel by lazy {
        ChatEmojiPanel(chatFragment,
            mViewModel,
            actBinding,
            sessionType,
            { bean: OnLineEmojiDetailBean -> onEmojiClick(bean) },
            { onEmojiClick(OnLineEmojiDetailBean(emojiCommonLabel = "\\delete")) })
    }

    fun updateEmojiPager(pagerBean: ControlEmojiPagerBean) {
        chatEmojiPanel.bindPagerBean(pagerBean)
    }

    /** 接收的人 */
    private var receiverModel: ChartReceiverModel? = null

    /**
     * Called once, from init; every step touches views or the fragment's view lifecycle.
     */
    private fun initView() {
        nimChartInputBarBinding.setViewModel(mViewModel)
        setupInput()
        observeDiscussGame()
        initPanelHelper()
        refreshEmojiPanel()
    }

    /**
     * Runs from initView; a further call registers the layout listener and the text watcher again.
     */
    fun setupInput() {
        // 多行文本输入
        nimChartInputBarBinding.messageInput.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        addListeners()
        bindListeners()
    }

    fun setReceiverModel(receiverModel: ChartReceiverModel) {
        this.receiverModel = receiverModel
    }

    /**
     * 回复数据埋点上报
     */
    fun reportReplayData() {
        // A missing replay bean yields an empty id and type 0; type 1 is reported as 2 and any
        // other type as 1, so type 0 reports 1.
        val replayMessageId = mViewModel.replayBean.get()?.replayMessageId ?: ""
        val groupId = mViewModel.replayBean.get()?.replayMessageType ?: 0
        val type = if (groupId == 1) 2 else 1
        val nimManager = NimManager.getInstance()
        val roomName = nimManager.roomName
        val roomId = nimManager.roomId
        EventReporter.reportReplayClose(
            roomId,
            roomName,
            replayMessageId,
            type,
            replayType
        )
        /** 埋点完重新赋值 */
        replayType = 0
    }

    /**
     * Forwards to panelSwitchHelper.qtech() and needs initPanelHelper to have run first.
     */
    fun refreshPanel(delay: Boolean = true) {
        panelSwitchHelper.qtech()
    }

    /**
     * 键盘 PanelView 原生view 是否展开
     */
    fun isPanelOrKeyboardVisible(): Boolean {
        return panelSwitchHelper.sq() || panelSwitchHelper.ixdevia()
    }

    /**
     * 键盘是否展开
     */
    fun isKeyboardVisible(): Boolean {
        return panelSwitchHelper.sq()
    }

    /** 移除列表滚动、insets 动画与文本监听 */
    fun onPause() {
        // Clears every scroll listener on the message list, including any not added here, and
        // removes the root's insets animation callback.
        actBinding.messageListView.clearOnScrollListeners()
        ViewCompat.setWindowInsetsAnimationCallback(actBinding.root, null)
        removeTextWatcher()
    }

    /** Drops the listeners the input bar set on the page; the room is being left. */
    fun release() {
        // Same teardown as onPause, nothing more.
        onPause()
    }

    private fun removeTextWatcher() {
        // After removal, typing no longer updates hasContent or sendButtonVisible and no mention
        // or question handling runs until addListeners adds the watcher again.
        nimChartInputBarBinding.messageInput.removeTextChangedListener(textWatcher)
    }

    fun clickQuestion(questionType: Int, replayMessage: IMMessage?) {
        // The prefix is set right away, while the keyboard opens 100 ms later in the view's
        // lifecycle scope, and that coroutine is cancelled if the view is destroyed first.
        chatFragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            KeyboardUtils.showSoftKeyboard(nimChartInputBarBinding.messageInput)
        }
        QuestionHelper.instance.setupInputPrefix(nimChartInputBarBinding.messageInput, questionType)
        reportQuestionClickData(
            questionType,
            replayMessage
        )
    }

    @SuppressLint("SetTextI18n")
    fun clickReplay(message: IMMessage, replayType: Int, replayImgUrl: String, isPc: Boolean) {
        // Resolves to the other clickReplay overload, which takes isPc before the image url, and
        // runs in the view's lifecycle scope.
        chatFragment.viewLifecycleOwner.lifecycleScope.launch {
            clickReplay(message, replayType, isPc, replayImgUrl)
        }
        // The field, not the parameter, is written here: 1 for isPc, which also opens the keyboard
        // after 100 ms, and 2 otherwise.
        if (isPc) {
            this.replayType = 1
            chatFragment.viewLifecycleOwner.lifecycleScope.launch {
                delay(100)
                KeyboardUtils.showSoftKeyboard(nimChartInputBarBinding.messageInput)
            }
        } else this.replayType = 2
    }


    /** 按照消息类型，上报问题点击埋点 */
    private fun reportQuestionClickData(questionType: Int, message: IMMessage?) {
        // Type 1 reports at once; type 2 prefers QuestionHelper's current question message, falls
        // back to the passed message, and reports nothing when both are null; other types are not
        // reported.
        when (questionType) {
            1 -> EventReporter.reportQuestionClick(
                ownAccountId,
                partnerAccountId
            )

            2 -> {
                val realMessage = QuestionHelper.instance
                    .getCurrentQuestionMessage() ?: message
                if (null != realMessage) {
                    chatFragment.viewLifecycleOwner.lifecycleScope.launch {
                        mViewModel.reportQuestionClick(tid, realMessage)
                    }
                }
            }
        }
    }

    fun refreshReceiver() {
        receiverModel?.refreshReceiverView()
    }

    fun refreshEmojiPanel() {
        chatEmojiPanel.initPanel()
    }

    /**
     * Cite views are shown only for a CommunityAttachment when toolbarState is 1 and the
     * attachment state is not 10. The result, false when shown and true otherwise, returns before
     * the launched main-thread block changes any view.
     */
    private fun controlTopicCiteIconVisibility(toolbarState: Int, message: IMMessage): Boolean {
        val attachment = message.attachment
        return if (attachment is CommunityAttachment && toolbarState == 1 && attachment.state != 10) {
            chatFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                val citeText = nimChartInputBarBinding.lastHeightView
                citeText.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(citeText, View.VISIBLE)
                val citeIcon = nimChartInputBarBinding.fragmentCiteIcon
                citeIcon.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(citeIcon, View.VISIBLE)
            }
            false
        } else {
            chatFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                val citeText = nimChartInputBarBinding.lastHeightView
                citeText.visibility = View.GONE
                VdsAgent.onSetViewVisibility(citeText, View.GONE)
                val citeIcon = nimChartInputBarBinding.fragmentCiteIcon
                citeIcon.visibility = View.GONE
                VdsAgent.onSetViewVisibility(citeIcon, View.GONE)
            }
            true
        }
    }

    /** A reply in the chat names the replied sender before a link's title; a topic reply (type 1) shows the title alone. */
    internal fun isReplyWithNickname(replyMessageType: Int, message: IMMessage): Boolean = replyMessageType != 1

    /** 是否为话题回复 */
    fun isTopicReplay(): Boolean {
        // Only replay type 1 counts, and a null bean gives false.
        val replayBean = mViewModel.replayBean.get()
        return replayBean?.replayMessageType == 1
    }


    /**
     * Order matters: beforeTextChanged decides deleting, onTextChanged saves the offsets, and
     * afterTextChanged hands both to InputHelper. Example: one backspace gives count 1, after 0,
     * so deleting is true and AitManager sees the text before the character is removed.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            deleting = count > after
            if (deleting) {
                AitManager.instance.onDeleteText(s)
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            changeStart = start
            changedCount = count
            // hasContent goes through StringChecks.hasText, while sendButtonVisible below is true
            // for any non-empty text, so the two can differ.
            mViewModel.hasContent.set(StringChecks.hasText(nimChartInputBarBinding.messageInput.text.toString()))
        }

        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                mViewModel.sendButtonVisible.set(s.toString().isNotEmpty())
                InputHelper
                    .afterText(
                        deleting,
                        sessionType,
                        chatFragment,
                        s,
                        changeStart,
                        changedCount
                    )

                InputHelper
                    .handleQuestionDelete(
                        s,
                        changeStart,
                        deleting,
                        nimChartInputBarBinding.messageInput
                    )
            }
        }
    }

    /**
     * The button shows the keyboard icon while the emoji panel is open and the emoji icon
     * otherwise.
     */
    internal fun updateEmojiState(showing: Boolean) {
        emojiPanelShowing = showing
        if (showing) {
            nimChartInputBarBinding.emojiButton.setImageResource(R.drawable.nim_ic_keyboard)
        } else {
            nimChartInputBarBinding.emojiButton.setImageResource(R.drawable.nim_ic_emoji)
        }
    }

    /**
     * The helper callback calls updateEmojiState(false) first, so the early return only applies if
     * the panel was reopened in between. Sends view-model events 35 and 39, reports the selected
     * common emoji if there is one, hides the tip and flags common emoji data for refresh.
     */
    private fun onEmojiPanelHidden() {
        if (emojiPanelShowing) return
        mViewModel.sendUiEvent(35)
        mViewModel.sendUiEvent(39)
        val commonEmoji = mViewModel.commonEmojiSelected.get()
        if (commonEmoji != null) {
            EventReporter.reportEmojiPanelClose(ownAccountId, partnerAccountId, commonEmoji)
        }
        val tipView = nimChartInputBarBinding.emojiTipView
        tipView.visibility = View.GONE
        VdsAgent.onSetViewVisibility(tipView, View.GONE)
        ClassifyEvent.instance.setRefreshCommonEmojiData(true)
    }

    /**
     * A null or empty label is ignored. Otherwise the label replaces the current selection: with
     * text "ab", cursor at 1 and label "[x]", the result is "a[x]b". A negative selectionStart is
     * raised to 0.
     */
    internal fun onEmojiClick(bean: OnLineEmojiDetailBean) {
        val label = bean.emojiCommonLabel
        if (label.isNullOrEmpty()) return
        if (label == "\\delete") {
            // 删除表情：模拟退格键
            nimChartInputBarBinding.messageInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            EventReporter.reportEmojiClick(ownAccountId, partnerAccountId)
            var selectionStart = nimChartInputBarBinding.messageInput.selectionStart
            val selectionEnd = nimChartInputBarBinding.messageInput.selectionEnd
            if (selectionStart < 0) {
                selectionStart = 0
            }
            nimChartInputBarBinding.messageInput.text?.replace(selectionStart, selectionEnd, label)
        }
    }

    private fun checkAitState() {
        // NimManager's mention state is refreshed only when AitManager holds at least one pending
        // mention.
        if (AitManager.instance.hasAitMember()) {
            NimManager.getInstance().refreshAitState()
        }
    }

    /**
     * Clears mentions and the sending flag. The reply is dropped only when its type is 0, with a
     * null bean counting as 0, so a topic reply of type 1 stays. setText("") then runs the text
     * watcher, long-press returns after onDiscussGameChanged turned it off, and question state is
     * cleared.
     */
    internal fun resetInputState() {
        /**
         * 清除艾特数据 并清除正在发送的状态
         */
        AitManager.instance.aitMap.clear()
        sending = false
        /**
         * 重置回复标识
         */

        if ((mViewModel.replayBean.get()?.replayMessageType ?: 0) == 0) {
            /**
             * 重置回复消息类型
             */
            mViewModel.replayBean.set(ReplayBean())
            replayType = 0
        }

        /**
         * 清除数据
         */
        nimChartInputBarBinding.messageInput.setText("")
        nimChartInputBarBinding.messageInput.isLongClickable = true
        QuestionHelper.instance.clearState()
    }


    /**
     * Set just before dispatch and cleared by resetInputState or the topic reply error callback;
     * while true, sendMessageNow returns at once.
     */
    internal var sending: Boolean = false

    /**
     * 立即发送消息
     */
    private fun sendMessageNow() {
        // Checks run in order: real-name, empty text, a span-marked question of three characters
        // or fewer (toast), a send already in progress, then mute. The sending flag is set only
        // after every check passes.
        if (!NimManager.getInstance().checkRealName(chatFragment.requireActivity())) return
        val content = nimChartInputBarBinding.messageInput.text.toString()
        if (TextUtils.isEmpty(content)) {
            return
        }
        val qh = QuestionHelper.instance

        if (qh.hasColorSpan() && content.length <= 3) {
            ToastUtil.show(R.string.string_question_none)
            return
        }

        if (sending) return
        if (NimManager.getInstance().isMuted(sessionType)) {
            return
        }
        sending = true
        reportTextSendMessage(content)

        // A topic reply never builds an IM message. On success replayType becomes 2 and
        // resetInputState keeps the type-1 reply bean, so replayType stays 2. A null bean falls
        // through to a normal text send.
        if (isTopicReplay()) {
            val replayBean = mViewModel.replayBean.get()
            if (replayBean != null) {
                topicModel.replayTopicInterface(
                    replayBean.replayMessageId,
                    content,
                    tid,
                    0,
                    replayBean.id ?: "",
                    replayBean.replayTopicMessageId,
                    replayBean.localMessageId,
                    object : StringIntCallback2 {
                        override fun onIntString(code: Int, errorMessage: String) {
                            sending = false
                            ToastUtil.show(errorMessage)
                        }

                        override fun onString(data: String) {
                            replayType = 2
                            resetInputState()
                        }
                    }
                )
                return
            }
        }

        // Reply, question and discussed-game data are added to the message before checkAitState
        // and the asynchronous send.
        val message =
            NimManager.getInstance().createTextMessage(
                tid,
                ChartRoomTypeFactory.toSessionTypeEnum(sessionType),
                content
            )
        /**
         * 处理回复消息发送
         */
        attachReplay(message)
        qh.attachQuestionInfo(message)
        attachDiscussGame(message, content)
        checkAitState()
        NimManager.getInstance()
            .sendMessageAsync(chatFragment.requireActivity(), message, SendMessageCallback(message, this))
        // the room counts its messages
        chatFragment.viewLifecycleOwner.lifecycleScope.launch {
            runCatching { receiverModel?.sendTeamMessage() }
        }
    }


    /**
     * 上报文本消息发送
     *
     * @param content 消息内容
     */
    private fun reportTextSendMessage(content: String) {
        // Emoji presence and count come from EmojiXmlLoader, and replayType is the value current
        // when the send starts.
        EventReporter.reportTextSend(
            ownAccountId,
            partnerAccountId,
            EmojiXmlLoader.INSTANCE.containsEmoji(content),
            EmojiXmlLoader.INSTANCE.getEmojiCount(content),
            replayType
        )
    }


    /**
     * Attaches only when a game is selected, its name passes isValidName, and the text still
     * starts with "#" plus that name. Example: with name "Go", "#Go hi" attaches and "#G hi" does
     * not. The game is stored as JSON under nim_discuss_game_recommend, and only if the remote
     * extension map is not null.
     */
    private fun attachDiscussGame(message: IMMessage, content: String?): IMMessage {
        val recommend = discussSelectedGameInfo
        if (recommend != null && content != null && StringChecks.isValidName(recommend.gameName) && content.startsWith(
                "#" + recommend.gameName
            )
        ) {
            val extension = message.remoteExtension
            if (extension != null) {
                extension["nim_discuss_game_recommend"] = GsonUtils.toJson(recommend)
                message.remoteExtension = extension
            }
        }
        return message
    }

    /**
     * 添加文本改变监听
     */
    fun addListeners() {
        // Fires on every layout pass of the input's tree; the height check limits refreshReceiver
        // to real size changes.
        nimChartInputBarBinding.messageInput.viewTreeObserver.addOnGlobalLayoutListener {
            if (nimChartInputBarBinding.messageInput.measuredHeight != lastInputHeight) {
                lastInputHeight = nimChartInputBarBinding.messageInput.measuredHeight
                refreshReceiver()
            }
        }
        nimChartInputBarBinding.messageInput.addTextChangedListener(textWatcher)
    }


    @SuppressLint("ClickableViewAccessibility")
    fun bindListeners() {
        nimChartInputBarBinding.emojiButton.setOnClickListener { v: View? ->
            onCancelReplayClick(v)
        }
        nimChartInputBarBinding.messageInput.setOnTouchListener { v: View, event: MotionEvent ->
            this.onInputTouch(v, event)
        }
        // sendMessageNow is reached only through this InputState handed to the binding.
        nimChartInputBarBinding.setInputState(object : InputState {
            override fun onSend() {
                sendMessageNow()
            }
        })
        nimChartInputBarBinding.moreButtonFrame.setOnClickListener { view -> onDiscussClick(view) }
    }

    /**
     * When the real-name check fails, a down event is consumed so the field does not handle that
     * touch. On release, an emulator also refreshes the receiver, and InputHelper checks for a tap
     * on a question. Returning false lets the EditText process the event as usual.
     */
    private fun onInputTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            /**
             * 未实名认证拦截
             */
            if (!NimManager.getInstance()
                    .checkRealName(chatFragment.requireActivity())
            ) return true
        }
        if (event.action == MotionEvent.ACTION_UP) {
            if (LoginHelper.isRunningOnEmulator(chatFragment.requireContext()))
                refreshReceiver()
            InputHelper
                .checkClickQuestion(
                    chatFragment.viewLifecycleOwner.lifecycleScope,
                    nimChartInputBarBinding.messageInput
                )
        }
        return false
    }

    interface InputState {
        fun onSend()
    }

    private fun onCancelReplayClick(view: View?) {
        VdsAgent.lambdaOnClick(view)
        onCancelReplayClickInner()
    }

    /**
     * The report must come first, because reportReplayData reads the replay bean that the next
     * step replaces; a type-2 question prefix is then trimmed from the text.
     */
    private fun onCancelReplayClickInner() {
        /** 回复关闭， 上报 */
        reportReplayData()
        /**
         * 去除所有回复数据
         */
        mViewModel.replayBean.set(ReplayBean())
        if (QuestionHelper.instance.messageType == 2) {
            InputHelper
                .trimQuestionPrefix(nimChartInputBarBinding.messageInput)
        }
    }

    private fun onDiscussClick(view: View?) {
        VdsAgent.lambdaOnClick(view)
        // Unauthenticated users get no dialog and no feedback.
        if (!LoginHelper.isAuthenticated()) return
        DiscussGameDialog.show(chatFragment, sessionType)
    }

    fun observeDiscussGame() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        ClassifyEvent.instance.discussLiveData.observe(chatFragment.viewLifecycleOwner, discussGame())
    }

    /**
     * The synthetic release event goes through onInputTouch's release branch. The text is then
     * replaced with "#" plus the name and a space, with the colour span covering "#" and the name.
     * Example: "Chess" gives "#Chess ", span 0 to 6 and cursor at 7. setText("") runs the text
     * watcher, and long-press stays off until resetInputState.
     */
    private fun onDiscussGameChanged(game: GameInfoBean) {
        discussSelectedGameInfo = game
        chatFragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            KeyboardUtils.showSoftKeyboard(nimChartInputBarBinding.messageInput)
        }
        val editText = nimChartInputBarBinding.messageInput
        val now = System.currentTimeMillis()
        editText.dispatchTouchEvent(
            MotionEvent.obtain(
                now,  // 事件发生时间（毫秒）
                now,  // 事件处理时间（毫秒）
                MotionEvent.ACTION_UP, 0f, 0f, 0  // 事件坐标（此处未实际使用）
            )
        )
        editText.isLongClickable = false  // 禁用长按
        // 清空当前已有文本，为插入新内容做准备
        editText.setText("")
        val gameSpan = ForegroundColorSpan(
            ResExpFun.getColor(
                R.color.appColor
            )
        )
        editText.editableText?.apply {
            // 插入 "#游戏名 "
            append("#" + game.gameName + " ")
            setSpan(
                gameSpan,
                0,
                game.gameName.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // 插入后将光标移动至文本末尾
        editText.setSelection(editText.editableText.length)
    }


    /**
     * Only a bean with haveReplay() is attached, as JSON under replay_message, and only if the
     * remote extension map is not null; topic replies return before reaching this.
     */
    fun attachReplay(message: IMMessage): IMMessage {
        val replayBean = mViewModel.replayBean.get()
        if (replayBean != null && replayBean.haveReplay()) {
            val extension = message.remoteExtension
            if (extension != null) {
                extension["replay_message"] = GsonUtils.toJson(replayBean)
                message.remoteExtension = extension
            }
        }
        return message
    }

    /**
     * With no nimUser, "所有人 " is inserted under a key at changeStart + 5. Otherwise the key is at
     * changeStart + name length + 1: nick "Amy" at changeStart 3 gives "Amy " and position 8. For
     * PC the position is the current text length plus that sum, and "@" is prefixed. The keyboard
     * opens 200 ms later in the activity's scope.
     */
    fun onAtMemberListener(
        memberInfo: MemberInfo,
        isPC: Boolean
    ) {
        var memberName = "所有人 "
        val insert = AitBean(changeStart + 4 + 1, "@所有人 ")
        chatFragment.requireActivity().lifecycleScope.launch {
            delay(200)
            KeyboardUtils.showSoftKeyboard(nimChartInputBarBinding.messageInput)
        }
        if (memberInfo.nimUser == null) { /** 全体 */
            AitManager.instance.aitMap[insert] = memberInfo
        } else {
            memberName = memberInfo.nickOrName + " "
            val target = AitBean(changeStart + memberName.length + 1, "@$memberName")
            if (isPC) { /** isPC 按照pc排位 */
                target.curPos =
                    nimChartInputBarBinding.messageInput.text.toString().length + memberName.length + 1
                memberName = "@$memberName"
            }
            AitManager.instance.aitMap[target] = memberInfo
        }
        nimChartInputBarBinding.messageInput.editableText.insert(
            nimChartInputBarBinding.messageInput.selectionStart, memberName
        )
    }

    /**
     * In this chain, keyboard visibility is stored, refreshReceiver runs on one callback, and
     * emoji state follows the panel callbacks. The distance is reduced by contentBottomGap, and
     * the message list is passed by id. The interceptor blocks only the input bar's four controls,
     * and only when the real-name check fails; any other trigger id returns false.
     */
    private fun initPanelHelper() {
        panelSwitchHelper = sqtech_2.sq(chatFragment)
            .ixdevia {
                sq { visible: Boolean, _: Int -> keyboardVisible = visible }
            }
            .stech {
                sq { refreshReceiver() }
            }
            .qtech {
                ixdevia { updateEmojiState(false) }
                qech {
                    updateEmojiState(false)
                    onEmojiPanelHidden()
                }
                sqch { updateEmojiState(true) }
            }
            .sq {
                qtech { defaultDistance: Int -> defaultDistance - contentBottomGap }
                stech { R.id.messageListView }
            }
            .try__3(object : stech_2 {
                override fun sq(triggerId: Int): Boolean {
                    // 仅拦截输入栏触发控件，未实名时拦截
                    if (triggerId != nimChartInputBarBinding.moreButtonFrame.id
                        && triggerId != nimChartInputBarBinding.messageInput.id
                        && triggerId != nimChartInputBarBinding.emojiButton.id
                        && triggerId != nimChartInputBarBinding.moreButton.id
                    ) {
                        return false
                    }
                    return !NimManager.getInstance().checkRealName(chatFragment.requireActivity())
                }
            })
            .ste(false)
        // Example: list height 1000 and bottom padding 40 give a visible bottom of 960; a last
        // item ending at 900 makes contentBottomGap 60, so a default distance of 600 becomes 540.
        actBinding.messageListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val lastView =
                        layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition())
                    if (lastView != null) {
                        val bottom = lastView.bottom
                        val visibleBottom =
                            actBinding.messageListView.height - actBinding.messageListView.paddingBottom
                        // 记录最后一项与列表可见底部的距离
                        contentBottomGap = visibleBottom - bottom
                    }
                }
            }
        })
    }


    /**
     * A new observer is returned on each call.
     */
    private fun discussGame(): Observer<GameInfoBean> {
        return Observer { gameInfoBean: GameInfoBean -> this.onDiscussGameChanged(gameInfoBean) }
    }

    companion object {}

    /**
     * Declared after every property, so textWatcher, sending and the other initializers have
     * already run when initView uses them.
     */
    init {
        initView()
    }

}
