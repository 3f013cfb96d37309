package com.dalsalor.yiyuan.main.chat.model

import androidx.fragment.app.Fragment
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

    val layoutManager = LinearLayoutManager(fragment.requireContext())

    private var resumed = true

    private var historyLoaded = false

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

    /** Loads the newest page of the room's history into the list and scrolls to the bottom. */
    fun loadHistory() {
        val anchor = if (items.isEmpty()) MessageBuilder.createEmptyMessage(teamId, sessionTypeEnum, 0L) else items[0]
        NIMClient.getService(MsgService::class.java)
            .pullMessageHistory(anchor, PAGE_SIZE, true)
            .setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(result: List<IMMessage>?) {
                    val older = result.orEmpty()
                        .filter { old -> items.none { it.uuid == old.uuid } }
                        .sortedBy { it.time }
                    if (older.isEmpty()) return
                    val firstLoad = !historyLoaded
                    historyLoaded = true
                    items.addAll(0, older)
                    messageAdapter.notifyDataSetChanged()
                    if (firstLoad) scrollToBottom()
                }

                override fun onFailed(code: Int) {}
                override fun onException(exception: Throwable?) {}
            })
    }

    private fun onMessagesArrived(messages: List<IMMessage>) {
        val mine = messages.filter { it.sessionId == teamId && items.none { old -> old.uuid == it.uuid } }
        if (mine.isEmpty()) return
        val atBottom = !binding.messageListView.canScrollVertically(1)
        val start = items.size
        items.addAll(mine)
        messageAdapter.notifyItemRangeInserted(start + messageAdapter.getHeaderCount(), mine.size)
        if (atBottom || mine.any { it.fromAccount == accountId }) scrollToBottom()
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

    fun scrollToBottom() {
        if (messageAdapter.itemCount > 0) {
            layoutManager.scrollToPosition(messageAdapter.itemCount - 1)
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
        historyLoaded = false
        messageAdapter.notifyDataSetChanged()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
