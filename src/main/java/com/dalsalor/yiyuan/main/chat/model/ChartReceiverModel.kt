package com.dalsalor.yiyuan.main.chat.model

import androidx.fragment.app.Fragment
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager
import com.dalsalor.yiyuan.main.chat.helper.NimFloatViewHelper
import com.dalsalor.yiyuan.main.chat.model.helper.EnterChatMessageHelper
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.helper.WikiPopViewHelper
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.superteam.SuperTeamService
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import lib.app.core.ui.wiki.WikiPopup
import lib.common.module.chat.reply.message.id.MessageIdHelper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.main.chat.type.ChartRoomType
import app.core.main.chat.type.ChartRoomTypeFactory
import com.dalsalor.yiyuan.bean.chart.AitPriorityBean
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2Binding
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.helper.NoticeHelper
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import androidx.lifecycle.lifecycleScope
import app.shared.core.data.team.TeamSession
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The receiving side of a chat room: the message list, its history, the messages arriving while
 * the room is open (and the ones this user sends), and the room-level state (mute, notice, game)
 * the list depends on.
 */
class ChartReceiverModel(
    private val roomId: String,
    val teamId: String,
    val accountId: String,
    private val binding: ActNimChartRoomV2Binding,
    private val fragment: Fragment,
    val viewModel: ChartRoomViewModel,
    private val inputModel: ChartInputModel,
    private val roomType: ChartRoomType?,
    private val aitPriority: AitPriorityBean?,
    private val sessionType: Int,
    private val isGuest: Boolean,
    private val groupInfo: EnterChartBean.DataList,
    private val fromSwitch: Boolean
) {

    private val items = ArrayList<IMMessage>()

    val messageAdapter = MessageAdapter(fragment, items, ArrayList())

    /** Laid out from its end: a row that grows once drawn (a picture, a card's details) keeps the newest above the input. */
    val layoutManager = LinearLayoutManager(fragment.requireContext()).apply { stackFromEnd = true }

    private var resumed = true

    /** The oldest message shown: the next history page is the one before it. */
    private var anchorMessage: IMMessage? = null

    private var firstLoad = true

    /** While true the first pages may still be topped up (see [handleHistoryResult]). */
    private var canRevoke = true

    /** The room's unread count when it was opened. */
    private var unreadCount = NIMClient.getService(MsgService::class.java).queryRecentContact(teamId, sessionTypeEnum)?.unreadCount ?: 0

    private var showLevelTip = false

    /** Deadline (ms) of this user's own mute in the room; 0 when not muted. */
    var muteUntil = 0L
        private set

    /** Ends this user's own mute when its deadline comes. */
    private var muteCountDown: Job? = null

    private val sessionTypeEnum: SessionTypeEnum
        get() = roomType?.sessionType ?: ChartRoomTypeFactory.toSessionTypeEnum(sessionType)

    private val incomingObserver = Observer<List<IMMessage>> { messages -> onMessagesArrived(messages) }

    private val statusObserver = Observer<IMMessage> { message -> onMessageStatus(message) }

    /** The room's session: its members (who may be kicked) and the local saves (the revoke tip). */
    val teamSession = TeamSession(sessionTypeEnum)

    init {
        binding.messageListView.layoutManager = layoutManager
        binding.messageListView.adapter = messageAdapter
        messageAdapter.setFetchListener(binding.messageListView, object : MessageAdapter.FetchListener {
            override fun onReachTop() = loadHistory()
        })
        messageAdapter.setOnMessageClickListener(ReceiverMessageListener(this))
    }

    @JvmName("teamIdOf")
    fun getTeamId(): String = teamId
    fun getFragment(): Fragment = fragment
    fun getInputModel(): ChartInputModel = inputModel
    @JvmName("viewModelOf")
    fun getViewModel(): ChartRoomViewModel = viewModel
    @JvmName("messageAdapterOf")
    fun getMessageAdapter(): MessageAdapter = messageAdapter
    fun getMessageItemsFor(): ArrayList<IMMessage> = items
    fun getMessageListView(): RecyclerView = binding.messageListView
    fun getTrackGroupId(): String = roomId
    fun getTrackGroupName(): String = groupInfo.roomName

    /**
     * Starts (or stops) taking the room's new messages and the status changes of sent ones. While
     * registered the room is the account being chatted with, so its messages don't count unread.
     */
    fun registerObservers(activity: FragmentActivity, register: Boolean) {
        val observe = NIMClient.getService(MsgServiceObserve::class.java)
        observe.observeReceiveMessage(incomingObserver, register)
        observe.observeMsgStatus(statusObserver, register)
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(if (register) teamId else "", sessionTypeEnum)
    }

    /**
     * Loads the page of the room's history before the oldest message shown (the newest page first),
     * which [handleHistoryResult] puts at the top of the list.
     */
    fun loadHistory() {
        val anchor = anchorMessage ?: MessageBuilder.createEmptyMessage(teamId, sessionTypeEnum, 0L)
        NIMClient.getService(MsgService::class.java)
            .pullMessageHistory(anchor, if (firstLoad) BATCH_SIZE else PAGE_SIZE, true)
            .setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(result: List<IMMessage>?) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch(HistoryExceptionHandler()) {
                        handleHistoryResult(result.orEmpty())
                    }
                }

                override fun onFailed(code: Int) {
                    messageAdapter.updateFetchState(0, 0, binding.messageListView)
                }

                override fun onException(exception: Throwable?) = onFailed(-1)
            })
    }

    private fun onMessagesArrived(messages: List<IMMessage>) {
        val isDuplicate = DuplicateMessageMatcher(this)
        val added = ArrayList(messages.filter { it.sessionId == teamId && !isDuplicate(it) })
        if (added.isEmpty()) return
        val atBottom = !binding.messageListView.canScrollVertically(1)
        fragment.viewLifecycleOwner.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            AddedMessagesAction(added, this@ChartReceiverModel)()
            if (atBottom || added.any { it.fromAccount == accountId }) scrollToBottom()
        }
    }

    /** A message this user sends shows up as soon as its status changes, then updates in place. */
    private fun onMessageStatus(message: IMMessage) {
        if (message.sessionId != teamId) return
        val index = items.indexOfFirst { it.uuid == message.uuid }
        if (index < 0) {
            onMessagesArrived(listOf(message))
        } else {
            items[index] = message
            messageAdapter.refreshMessage(message)
        }
    }

    // ---- the history pages (HistoryResultHandler) ------------------------------------------------

    fun getPageSize(): Int = PAGE_SIZE
    fun getBatchSize(): Int = BATCH_SIZE
    fun isFirstLoadFor(): Boolean = firstLoad
    fun setFirstLoad(firstLoad: Boolean) { this.firstLoad = firstLoad }
    fun getCanRevoke(): Boolean = canRevoke
    fun setCanRevoke(canRevoke: Boolean) { this.canRevoke = canRevoke }
    fun setAnchorMessage(message: IMMessage?) { anchorMessage = message }
    fun getUnreadCount(): Int = unreadCount
    fun setUnreadCount(count: Int) { unreadCount = count }
    fun getSessionTypeValue(): Int = sessionType
    /** A guest reads the room without the member's extras. */
    fun isReadOnly(): Boolean = isGuest
    fun setShowLevelTipFor(show: Boolean) { showLevelTip = show }

    /** Drops the messages the list holds already, and repeats within the page. */
    fun removeDuplicatesFor(page: MutableList<IMMessage>) {
        val isDuplicate = DuplicateMessageMatcher(this)
        val seen = HashSet<String>()
        page.removeAll { isDuplicate(it) || !seen.add(it.uuid) }
    }

    /** Keeps this room's messages; unless [save] (load mode 1), those of a kind no row shows go. */
    fun filterMessagesFor(page: MutableList<IMMessage>, save: Boolean) {
        page.removeAll { it.sessionId != teamId || (!save && it.msgType == MsgTypeEnum.undef) }
    }

    /** In a super team the senders' member records are fetched, for their names and roles in the rows. */
    fun appendSuperTeamMemberFor(page: List<IMMessage>) {
        if (sessionTypeEnum != SessionTypeEnum.SUPER_TEAM) return
        page.map { it.fromAccount }.distinct()
            .filter { ReceiverUtil.getInstance().findTeamMember(teamId, it, sessionType) == null }
            .forEach { NIMClient.getService(SuperTeamService::class.java).queryTeamMember(teamId, it) }
    }

    /** The row that was first may lose its time stamp once older messages come before it. */
    fun notifyMessageCache(page: List<IMMessage>) {
        if (page.isNotEmpty() && items.isNotEmpty()) messageAdapter.notifyItemChanged(messageAdapter.getHeaderCount())
    }

    /** Puts the page (it comes newest first) into the list at [index], oldest first. */
    fun appendMessagesFor(page: MutableList<IMMessage>, index: Int) {
        page.reverse()
        items.addAll(index, page)
    }

    /** The unread count the room was opened with shows in the title bar. */
    fun showTipsFor() {
        if (unreadCount <= 0) return
        viewModel.topTipText.set("${unreadCount}条消息")
        viewModel.hasUnread.set(true)
    }

    /** The questions in the list take their answer counts; unanswered ones show in the question bar. */
    fun startFilterQuestionFor() {
        val questions = QuestionHelper.instance.filterQuestions(items)
        if (questions.isEmpty()) return
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val counts = runCatching { viewModel.nimQuestionAnswerCount(ArrayList(questions.map { it.uuid })).dataList }.getOrNull()
            QuestionHelper.instance.setQuestionAnswerCount(fragment.requireActivity(), questions, counts.orEmpty())
        }
    }

    /** A first page too short to fill the list is topped up with the page before it. */
    fun loadInitialMessagesFor() = loadHistory()

    /**
     * The cards the room hands a member entering it (wiki, hot post, timed messages: see
     * [EnterChatMessageHelper]) are stored in the room and join the list's end.
     */
    fun fetchHowCommentFor(tid: String, sessionType: Int) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            EnterChatMessageHelper.loadMessages(tid, groupInfo.firstEnterGameRoom == "1", groupInfo.gameId, sessionType)
            NIMClient.getService(MsgService::class.java)
                .pullMessageHistory(MessageBuilder.createEmptyMessage(tid, sessionTypeEnum, 0L), PAGE_SIZE, true)
                .setCallback(object : RequestCallback<List<IMMessage>> {
                    override fun onSuccess(result: List<IMMessage>?) = onMessagesArrived(result.orEmpty().reversed())
                    override fun onFailed(code: Int) {}
                    override fun onException(exception: Throwable?) {}
                })
        }
    }

    /** The room's wiki float, when its game has one, shows over the input bar. */
    fun requestWikiMsgFor() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val wiki = viewModel.getWikiPopup(roomId, if (groupInfo.firstEnterGameRoom == "1") 1 else 0, groupInfo.gameId)?.data
            if (wiki == null || wiki.dataList.isEmpty()) return@launch
            val popup = object : WikiPopup {
                override fun show() {}
                override fun close() {}
            }
            NimFloatViewHelper.instance.addCallback(
                WikiPopViewHelper(fragment.requireContext(), binding.inputBar.root, binding.root as ViewGroup, wiki, popup)
            )
            NimFloatViewHelper.instance.showNext()
        }
    }

    /** After a page came in, the rows are drawn again with the members' title levels. */
    fun showLevelTip() {
        if (!showLevelTip) return
        showLevelTip = false
        refreshReceiverView()
    }

    /** The emoji replies of the page's messages are fetched; their rows show them. */
    suspend fun getEmojiReplyMessageFor(page: List<IMMessage>) {
        if (page.isEmpty()) return
        val manager = NimEmojiReplyManager.getInstance()
        val replies = manager.getEmojiReplyMessage(page.map { MessageIdHelper.getDisplayName(it) })
        if (!replies.isSuccess) return
        replies.dataList.orEmpty().forEach {
            manager.cacheReplyEmoji(it)
            manager.getReplyEmojiLiveData().value = it
        }
    }

    /** The @-entry for a member of this room, from the member record and the user's profile; null for a non-member. */
    fun buildMemberInfoFor(teamId: String, userInfo: NimUserInfo): MemberInfo? {
        val member = ReceiverUtil.getInstance().findTeamMember(teamId, userInfo.account, sessionType) ?: return null
        return MemberInfo(
            nimUser = userInfo.account, nickOrName = userInfo.name ?: "", roomId = teamId, account = userInfo.account,
            userInfo = userInfo, roleType = member.type, teamNick = member.teamNick ?: ""
        )
    }

    /** The input changed what the rows show (a reply target, a question): the visible rows rebind. */
    fun refreshReceiverView() {
        messageAdapter.refreshVisibleItems(binding.messageListView)
    }

    /** Brings the newest row into view: at once when [jump], else scrolling there. */
    fun scrollToBottom(jump: Boolean = true) {
        if (messageAdapter.itemCount > 0) {
            if (jump) layoutManager.scrollToPosition(messageAdapter.itemCount - 1)
            else binding.messageListView.smoothScrollToPosition(messageAdapter.itemCount - 1)
        }
    }

    /** mute "1" with a deadline in the future is this user's own mute, lifted when its countdown ends. */
    fun setMute(mute: String, muteTime: Long) {
        muteUntil = if (mute == "1") muteTime else 0L
        viewModel.isMuted.set(muteUntil > System.currentTimeMillis())
        muteCountDown?.cancel()
        if (muteUntil > System.currentTimeMillis()) {
            muteCountDown = fragment.viewLifecycleOwner.lifecycleScope.launch {
                delay(muteUntil - System.currentTimeMillis())
                onCountDownFinished()
            }
        }
    }

    /** The room's notice stays closed for this room once the user closed it. */
    fun onTopNoticeClosed() {
        NoticeHelper.get().noticeMap[teamId] = true
    }

    /** The room's game changed: the game cards in the list are rebound. */
    fun onGameInfoUpdated() {
        messageAdapter.notifyMessagesChanged()
    }

    fun setResumed(resumed: Boolean) {
        this.resumed = resumed
    }

    fun isResumed(): Boolean = resumed

    /** Leaving the room: nothing more arrives and its unread count starts from now. */
    fun leaveRoom() {
        registerObservers(fragment.requireActivity(), false)
        NIMClient.getService(MsgService::class.java).clearUnreadCount(teamId, sessionTypeEnum)
    }

    fun release() {
        items.clear()
        anchorMessage = null
        firstLoad = true
        canRevoke = true
        messageAdapter.notifyDataSetChanged()
    }

    companion object {
        const val PAGE_SIZE = 20
        /** The first load's size. */
        const val BATCH_SIZE = 20
    }
}
