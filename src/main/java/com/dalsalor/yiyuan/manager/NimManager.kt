/*
 * A singleton that owns the IM SDK login and the app's current chat-room state. login records the
 * account and token and calls initListener, which starts the SDK login. The SDK's result is handed
 * to NimObserverTask, NimLoginFailedTask or NimLoginExceptionTask on a background scope. A later
 * setFirstSync(true) releases any coroutine suspended in waitNimDataSyncCompleted, which
 * sendMessageAndAwait uses so that messages go out only after the post-login sync. Beside this, it
 * keeps the room, team and visitor state set by the chat screens, and wraps SDK and HTTP calls for
 * messages, red packets and games.
 */
package com.dalsalor.yiyuan.manager

import android.app.Activity
import android.content.Intent
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import android.content.Context
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeMsgBean
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachParser
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.dalsalor.yiyuan.enums.ChatGroupPromptType
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.norteria.yiyuan.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.sq.analytics.ToastUtil

/**
 * 云信管理：登录云信账号，登录后启动聊天层的各监听（群会话、群列表、用户信息、@消息），
 * 并记录当前所在的聊天室（房间 id、名称、群 tid、会话类型）。
 */
class NimManager private constructor() {

    companion object {
        private const val TAG = "NimManager"

        /**
         * lazy is synchronized by default, so both accessors below return the same single
         * instance.
         */
        private val INSTANCE: NimManager by lazy { NimManager() }

        @JvmStatic
        fun getInstance(): NimManager = INSTANCE

        // Callers take the manager as getInstance() and as instance.
        val instance: NimManager
            /**
             * The JVM name keeps this property's getter from clashing with the getInstance()
             * function above.
             */
            @JvmName("instanceProperty") get() = INSTANCE
    }

    /** 微图文埋点：当前圈子与游戏，及最近一条百科 */
    class WikiPostData(
        gameId: Int = 0,
        gameName: String? = null,
        var groupId: String? = null,
        var groupName: String? = null,
        var baikeId: String? = null,
        var baikeTitle: String = ""
    ) {
        /**
         * The renamed setters leave the JVM names setGameId and setGameName free for the explicit
         * functions below, which would otherwise clash with them.
         */
        var gameId: Int = gameId
            @JvmName("gameIdValue") set
        var gameName: String? = gameName
            @JvmName("gameNameValue") set

        // Callers set these as setGameId(...)/setGameName(...) too.
        fun setGameId(id: Int) {
            gameId = id
        }

        fun setGameName(name: String?) {
            gameName = name
        }
    }

    /** 云信初始化完成 */
    interface InitListener {
        fun initSuccess()
    }

    /** 云信登录成功 */
    interface LoginListener {
        fun onSuccess()
    }

    /** 被踢下线 */
    interface KickOutListener {
        fun onKickOut()
    }

    /**
     * SupervisorJob keeps one failed login task from cancelling the scope, so later logins can
     * still launch their tasks.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** 当前云信账号 accid（登录中或已登录） */
    var account: String? = null
        /**
         * The getter is renamed because getAccount() below would otherwise clash with it on the
         * JVM; teamId and wikiPostData are renamed for the same reason.
         */
        @JvmName("accountValue") get
        private set

    var token: String? = null
        private set

    /** 本次登录开始的时间，NimObserverTask 据此记录耗时 */
    var syncStartTime = 0L
        private set

    /** 登录后数据同步是否完成 */
    @Volatile
    private var firstSync = false

    /** 等待数据同步完成的挂起列表 */
    private val syncWaiters = mutableListOf<Continuation<Unit>>()

    private var keepAlive = false

    private var guestLogin = false

    private var initListener: InitListener? = null

    private var loginListener: LoginListener? = null

    private var kickOutListener: KickOutListener? = null

    /** 当前聊天室 */
    var roomId: String? = null

    var roomName: String? = null

    /** 当前群 tid */
    var teamId: String? = null
        @JvmName("teamIdValue") get

    /** 当前所在的聊天室 */
    val currentRoomId: String? get() = roomId

    /** Track data of the current room (its id and name) for pages opened from it. */
    val trackData: com.dalsalor.yiyuan.main.download.tracker.key.TrackData
        get() = com.dalsalor.yiyuan.main.download.tracker.key.TrackData.create().withId(roomId).withRoomName(roomName)

    /** 游客模式：未加入圈子时以游客身份看群聊（云信游客登录） */
    private var visitorCallback: (() -> Unit)? = null

    /** 下一次进房结果（setEnterChartBean）交给它，一次有效 */
    private var enterRoomCallback: ((EnterChartBean?) -> Unit)? = null

    /** 聊天室页收消息的监听，页面关闭时置空 */
    private var receiveObserver: Any? = null

    /** 当前群的会话类型（SessionTypeEnum 的值） */
    var sessionType: Int = SessionTypeEnum.Team.value

    /** 当前社区的管理员信息 */
    var communityManagerBean: CommunityManagerBean? = null

    val wikiPostData = WikiPostData()
        @JvmName("wikiPostDataValue") get

    fun getAccount(): String? = account

    fun getTeamId(): String? = teamId

    fun getWikiPostData(): WikiPostData = wikiPostData

    /** The official badge image a profile's extension carries: none when its type is 0 or no image is set. */
    fun extractImage(extension: Map<String, Any?>?): String? =
        extension?.takeIf { it["type"] != 0 }?.get("image")?.toString()

    /** 进房结果，留给重新打开的聊天室用 */
    private var enterChartBean: EnterChartBean? = null

    private var openedFromGame = false

    private var openedFromFloat = false

    fun setInitListener(listener: InitListener?) {
        initListener = listener
    }

    fun setLoginListener(listener: LoginListener?) {
        loginListener = listener
    }

    /** The room's session is no longer the one chatted in: its messages count as unread again. */
    fun unregisterChatType(type: app.core.main.chat.type.ChartRoomType) {
        NIMClient.getService(MsgService::class.java).setChattingAccount("", type.sessionType)
    }

    fun setKickOutListener(listener: KickOutListener?) {
        kickOutListener = listener
    }

    internal fun loginCallback(): LoginListener? = loginListener

    /** 当前房间，也是微图文埋点的圈子 */
    fun setRoomInfo(roomId: String?, roomName: String?) {
        this.roomId = roomId
        this.roomName = roomName
        wikiPostData.groupId = roomId
        wikiPostData.groupName = roomName
    }

    /** 当前房间的游戏 */
    fun setGameInfo(gameId: Int, gameName: String?) {
        wikiPostData.gameId = gameId
        wikiPostData.gameName = gameName
    }

    /** Entering the room was refused (code 109): the reason is shown in a dialog. */
    fun showEnterLimitDialog(activity: Activity, bean: EnterChartBean) {
        com.dalsalor.yiyuan.dialog.CommonTipKnowDialog(activity, bean.message).show()
    }

    fun setEnterChartBean(bean: EnterChartBean?) {
        enterChartBean = bean
        // The callback is cleared before it is invoked, so it runs at most once, and a callback
        // that registers a new one does not have it wiped.
        val callback = enterRoomCallback
        enterRoomCallback = null
        callback?.invoke(bean)
    }

    fun setEnterRoomCallback(callback: ((EnterChartBean?) -> Unit)?) {
        enterRoomCallback = callback
    }

    fun setReceiveObserver(observer: Any?) {
        receiveObserver = observer
    }

    /** 没有留下的进房结果时，聊天室要自己加载房间数据 */
    fun isNeedLoadRoom(): Boolean = enterChartBean == null

    fun setOpenedFromGame(opened: Boolean) {
        openedFromGame = opened
    }

    fun setOpenedFromFloat(opened: Boolean) {
        openedFromFloat = opened
    }

    /** 从游戏或悬浮消息打开的聊天室，关闭时滑出 */
    fun shouldSlideOnFinish(): Boolean = openedFromGame || openedFromFloat

    fun clearOpenState() {
        openedFromGame = false
        openedFromFloat = false
    }

    /** 离开聊天室：清掉当前房间与群 */
    fun resetRoomState() {
        roomId = null
        roomName = null
        teamId = null
        communityManagerBean = null
    }

    fun isKeepAlive(): Boolean = keepAlive

    fun isGuestLogin(): Boolean = guestLogin

    fun setGuestLogin(guestLogin: Boolean) {
        this.guestLogin = guestLogin
        // Turning guest login on also runs the visitor callback; turning it off does not.
        if (guestLogin) visitorCallback?.invoke()
    }

    fun isVisitor(): Boolean = guestLogin

    /** 加入圈子后退出游客模式 */
    fun exitVisitorMode() {
        guestLogin = false
    }

    /** 进入游客模式时调用 */
    fun setVisitorCallback(callback: (() -> Unit)?) {
        visitorCallback = callback
    }

    fun isOnline(): Boolean = isNimLogin()

    /** 云信已登录 */
    fun isNimLogin(): Boolean = NIMClient.getStatus() == StatusCode.LOGINED

    /** 登录后的数据同步已完成 */
    fun isDataSyncCompleted(): Boolean = firstSync

    /**
     * 初始化云信：已有账号而未登录时重新登录，随后通知初始化监听。
     */
    fun initNim() {
        // Logs in again only when the SDK is not logged in but credentials remain. initSuccess is
        // called either way, without waiting for the login's result.
        if (!isNimLogin() && !account.isNullOrEmpty() && !token.isNullOrEmpty()) {
            initListener(BTApp.getContext())
        }
        initListener?.initSuccess()
    }

    /**
     * 登录云信。同一账号已登录且同步完成时直接回调；换账号时先登出。
     */
    @JvmOverloads
    fun login(accid: String?, token: String?, callback: (() -> Unit)? = null) {
        // Empty credentials are ignored and no callback is made.
        if (accid.isNullOrEmpty() || token.isNullOrEmpty()) return
        // A callback replaces the stored login listener. Without one, whatever listener was set
        // before stays in place.
        if (callback != null) {
            loginListener = object : LoginListener {
                override fun onSuccess() {
                    callback()
                }
            }
        }
        // Fast path: the same account, already logged in and synced, gets its success at once,
        // with no new SDK login.
        if (accid == account && isNimLogin() && firstSync) {
            loginListener?.onSuccess()
            return
        }
        // A different account logs the old one out first. logout clears account and token, which
        // are set again just below.
        if (account != null && accid != account) {
            logout()
        }
        account = accid
        this.token = token
        initListener(BTApp.getContext())
    }

    /**
     * 用记录的账号登录云信：成功后注册各监听（NimObserverTask），失败或异常 5 秒后重试。
     */
    internal fun initListener(context: Context) {
        // Does nothing without recorded credentials, for example right after logout.
        val accid = account ?: return
        val imToken = token ?: return
        syncStartTime = System.currentTimeMillis()
        AppLogUtil.logInfo(TAG, "登录云信 accid:$accid, ${context.packageName}")
        // 自定义消息（红包、专题等卡片）按 CustomAttachParser 解析
        NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(CustomAttachParser())
        // Each outcome of the login is handed to its own task on the background scope, so the SDK
        // callback returns at once.
        NIMClient.getService(AuthService::class.java).login(LoginInfo(accid, imToken))
            .setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo?) {
                    scope.launch { NimObserverTask(this@NimManager).execute() }
                }

                override fun onFailed(code: Int) {
                    AppLogUtil.logInfo(TAG, "登录失败 code:$code")
                    scope.launch { NimLoginFailedTask(this@NimManager).execute() }
                }

                override fun onException(exception: Throwable?) {
                    AppLogUtil.logInfo(TAG, "登录异常 $exception")
                    scope.launch { NimLoginExceptionTask(this@NimManager).execute() }
                }
            })
    }

    /** 账号在其他设备登录：交给被踢下线的监听（聊天室） */
    private val onlineStatusObserver = com.netease.nimlib.sdk.Observer<StatusCode> { status ->
        if (status == StatusCode.KICKOUT) kickOutListener?.onKickOut()
    }

    /** 群里新到的待开红包：全局红包横幅（正在看该群时由聊天页的拦截器挡下） */
    private val redPacketObserver = com.netease.nimlib.sdk.Observer<List<IMMessage>> { messages ->
        messages.forEach { message ->
            val data = (message.attachment as? RedPacketAttachment)?.data?.takeIf { it.redPackStateType == 1 } ?: return@forEach
            // tid and tids both carry the group id. The sender's avatar falls back to an empty
            // string when no user info is found.
            val bean = RedEnvelopeMsgBean(tid = message.sessionId, sessionType = message.sessionType.value, redPackType = data.awardType,
                id = data.id, pollingId = data.pollingId, tids = message.sessionId,
                author_icon = ReceiverUtil.getInstance().getUserInfo(message.fromAccount)?.avatar ?: "")
            GlobalNotificationManager.postNotification(GlobalNotificationManager.Notification(5000L, bean, RedEnvelopeNotificationView(bean, this)))
        }
    }

    /** 登录后：群列表的监听与加载，在线状态（被踢下线），以及新到的红包 */
    internal fun setupAfterLogin() {
        // The true argument to these SDK observe calls registers the observer; false would remove
        // it.
        MyGroupListManager.getInstance().registerObservers()
        NIMClient.getService(com.netease.nimlib.sdk.auth.AuthServiceObserver::class.java).observeOnlineStatus(onlineStatusObserver, true)
        NIMClient.getService(com.netease.nimlib.sdk.msg.MsgServiceObserve::class.java).observeReceiveMessage(redPacketObserver, true)
    }

    /** 数据同步完成，唤醒等待者 */
    internal fun setFirstSync(firstSync: Boolean) {
        val waiters: List<Continuation<Unit>>
        synchronized(syncWaiters) {
            this.firstSync = firstSync
            // Setting false only clears the flag. Queued waiters stay until a later true.
            if (!firstSync) return
            // Waiters are copied and cleared inside the lock but resumed outside it, so no resumed
            // coroutine runs while the lock is held.
            waiters = syncWaiters.toList()
            syncWaiters.clear()
        }
        waiters.forEach { it.resume(Unit) }
    }

    /** 挂起到登录后的数据同步完成 */
    private suspend fun waitNimDataSyncCompleted() {
        // This check runs without the lock. The second check inside the lock covers a sync that
        // completes between here and the suspension.
        if (firstSync) return
        suspendCancellableCoroutine<Unit> { cont ->
            val done = synchronized(syncWaiters) {
                // If the sync finished in the meantime, the continuation is not queued and is
                // resumed just below, so it cannot be lost.
                if (!firstSync) syncWaiters.add(cont)
                firstSync
            }
            if (done) cont.resume(Unit)
        }
    }

    /** 登出云信，清除账号与同步状态 */
    fun logout() {
        NIMClient.getService(AuthService::class.java).logout()
        account = null
        token = null
        guestLogin = false
        // Later calls to sendMessageAndAwait wait again until the next login's sync.
        setFirstSync(false)
        MyGroupListManager.getInstance().clear()
    }

    fun logoutIfNotKeepAlive() {
        if (!keepAlive) logout()
    }

    /** 以记录的账号重新登录 */
    fun resetLogin() {
        // The credentials are saved first because logout clears them. login then sees a null
        // account and does not log out a second time.
        val accid = account
        val imToken = token
        logout()
        login(accid, imToken)
    }

    /** The text message with an empty remote extension, which the input fills (reply, question, discussed game) before sending. */
    fun createTextMessage(sessionId: String, sessionType: SessionTypeEnum, content: String): IMMessage =
        MessageBuilder.createTextMessage(sessionId, sessionType, content).apply { remoteExtension = HashMap() }

    /** 等数据同步完成后发送；未登录时为 null */
    suspend fun sendMessageAndAwait(message: IMMessage): InvocationFuture<Void>? {
        // Returns null without an account. Otherwise it suspends until the sync completes, or
        // until the caller is cancelled.
        if (account == null) return null
        waitNimDataSyncCompleted()
        return NIMClient.getService(MsgService::class.java).sendMessage(message, false)
    }

    fun sendMessage(message: IMMessage, callback: RequestCallback<Void>) {
        // Sends at once, without waiting for the sync or checking the login.
        NIMClient.getService(MsgService::class.java).sendMessage(message, false).setCallback(callback)
    }

    /** 异步发送：未登录时提示并回调失败，否则等同步完成后发送 */
    fun sendMessageAsync(context: Context, message: IMMessage, callback: RequestCallback<out Void?>) {
        // Without an account, the toast and the failure callback both run right away on the
        // caller's thread.
        if (account == null) {
            ToastUtil.show(context, context.getString(R.string.string_nim_server_error))
            callback.onFailed(ResponseCode.RES_EXCEPTION)
            return
        }
        // The callback is attached from the main thread. The cast only narrows the wildcard type
        // so that setCallback accepts it.
        scope.launch(Dispatchers.Main) {
            @Suppress("UNCHECKED_CAST")
            sendMessageAndAwait(message)?.setCallback(callback as RequestCallback<Void>)
        }
    }

    /**
     * Opens the circle chat [tid] from [source]. With [navigateToFrontMost] an open chat screen is brought to
     * the front instead of a second one being stacked.
     */
    fun enterChat(tid: String, activity: Activity, source: NimEnterSourceType, navigateToFrontMost: Boolean = false) {
        // The circle screen by name, as the link router opens its screens.
        val intent = Intent().setClassName(activity, "com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity")
            .putExtra("jump_info", JumpEnterBean.createWithTid(tid, -1, 1, source))
        if (navigateToFrontMost) intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        activity.startActivity(intent)
    }

    /** A message with @ mentions goes out: the room's cached @ hint is cleared, and an @ of everyone is reported. */
    fun refreshAitState() {
        val tid = teamId ?: return
        // Marks this group as the open one, which also drops its cached @ hint.
        NewAitMessageManager.setCurrentTid(tid)
        // An @ entry with no user counts as an @ of everyone, and that triggers the report for
        // this group.
        if (com.dalsalor.yiyuan.main.chat.model.ait.AitManager.instance.aitMap.values.any { it.nimUser == null }) {
            BTApp.getInstances().httpServer.reportAtAll(BasePresenter.buildRequestBody(mapOf("tid" to tid)))
                .subscribe({ ReportAitAllCallback(it) }, { ReportAitAllErrorCallback(it) })
        }
    }

    /** Chatting needs a real-name verified account: otherwise the real-name dialog (its confirm verifies) and false. */
    fun checkRealName(context: Context): Boolean {
        if (tsch.stech.qtech.util.LoginHelper.isAuthenticated()) return true
        val activity = context as? Activity
        // A non-Activity context cannot host the dialog, so a toast is shown instead.
        if (activity == null) {
            ToastUtil.show(context, "请完成实名认证")
            return false
        }
        com.dalsalor.yiyuan.dialog.UnAuthDialog(activity, RealNameDialogCallback("", activity, this)).show()
        return false
    }

    /** 当前群里自己被禁言（单独禁言，或全员禁言且不是管理员）时提示并返回 true */
    fun isMuted(sessionType: Int): Boolean {
        // Without a current team nothing counts as muted. A personal mute is checked first.
        // Managers are exempt only from the all-members mute.
        val tid = teamId ?: return false
        val util = ReceiverUtil.getInstance()
        val tip = when {
            util.isAwayMuted(tid, sessionType, account) -> R.string.string_away_mute
            util.isTeamMuteEnabled(tid, sessionType) && !util.isManager(sessionType, tid, account) ->
                R.string.string_team_all_mute
            else -> return false
        }
        ToastUtil.show(tip)
        return true
    }

    /** 按 uuid 查消息，会话类型不符时为 null */
    suspend fun findMessageById(sessionType: Int, uuid: String?): IMMessage? {
        if (uuid.isNullOrEmpty()) return null
        // Turns the callback query into a suspend call. A failure or exception resumes with null,
        // so an error reads the same as no message.
        val list = suspendCancellableCoroutine<List<IMMessage>?> { cont ->
            NIMClient.getService(MsgService::class.java).queryMessageListByUuid(listOf(uuid))
                .setCallback(object : RequestCallback<List<IMMessage>> {
                    override fun onSuccess(param: List<IMMessage>?) = cont.resume(param)
                    override fun onFailed(code: Int) = cont.resume(null)
                    override fun onException(exception: Throwable?) = cont.resume(null)
                })
        }
        // The uuid query is not limited by session type, so only a message whose type matches is
        // returned.
        return list?.firstOrNull { it.sessionType.value == sessionType }
    }

    /**
     * The bubble a group card shows (ChatGroupPromptType) from its unread messages, at most the newest [limit]:
     * an @ of me first, then a red packet, then plain unread; 0 when the session is read.
     */
    suspend fun getChatGroupPromptType(contact: RecentContact, limit: Int): Int {
        // Example: 12 unread with a limit of 5 gives 5, which means the newest message plus the 4
        // older ones before it.
        val unread = minOf(contact.unreadCount, limit)
        if (unread <= 0) return 0
        // If the newest message cannot be found, the bubble falls back to plain unread.
        val newest = findMessageById(contact.sessionType.value, contact.recentMessageId)
            ?: return ChatGroupPromptType.UNREAD
        // A failed query of older messages counts as none, so only the newest message is checked.
        val older = suspendCancellableCoroutine<List<IMMessage>?> { cont ->
            NIMClient.getService(MsgService::class.java)
                .queryMessageListEx(newest, QueryDirectionEnum.QUERY_OLD, unread - 1, false)
                .setCallback(object : RequestCallback<List<IMMessage>> {
                    override fun onSuccess(param: List<IMMessage>?) = cont.resume(param)
                    override fun onFailed(code: Int) = cont.resume(null)
                    override fun onException(exception: Throwable?) = cont.resume(null)
                })
        }.orEmpty()
        val messages = listOf(newest) + older
        return when {
            messages.any { NewAitMessageManager.isAitForMe(it) } -> ChatGroupPromptType.AIT
            messages.any { it.attachment is RedPacketAttachment } -> ChatGroupPromptType.RED_PACKAGE
            else -> ChatGroupPromptType.UNREAD
        }
    }

    fun deleteMessageHistory(message: IMMessage) {
        NIMClient.getService(MsgService::class.java).deleteChattingHistory(message)
    }

    fun updateMessageStatus(message: IMMessage) {
        NIMClient.getService(MsgService::class.java).updateIMMessageStatus(message)
    }

    /** 给出的群中有未读消息的那些 tid */
    suspend fun checkHasNewMessageList(tids: List<String>): List<String> {
        val contacts = GroupSessionManager.getInstance().loadRecentContacts()
        // A group with no recent contact counts as read.
        return tids.filter { (contacts[it]?.unreadCount ?: 0) > 0 }
    }

    /** 删掉自己这边的这条消息（如已领完的红包） */
    fun deleteMsgSelf(message: IMMessage?) {
        message ?: return
        NIMClient.getService(MsgService::class.java).deleteChattingHistory(message)
    }

    /** 退出群：through the session's team service (a normal or a super team); the callback gets the result */
    fun quitTeam(session: chat.nim.team.data.repository.TeamServiceBase?, teamId: String, callback: RequestCallback<Void?>) {
        // With a null session nothing is sent and the callback is never called.
        session?.quitTeam(teamId)?.setCallback(callback)
    }

    /** 清空本地的群聊记录 */
    fun clearHistory(session: Any?, teamId: String, sessionType: SessionTypeEnum) {
        NIMClient.getService(MsgService::class.java).clearChattingHistory(teamId, sessionType)
    }

    /** 预约游戏（群聊里的游戏卡片、红包里的游戏） */
    suspend fun reserveGame(gameId: String): ReserveRusult = withContext(Dispatchers.IO) {
        try {
            BTApp.getInstances().httpServerKt.reserveGame(BasePresenter.buildParams(mapOf("gameId" to gameId)))
        } catch (e: Exception) {
            // Any exception becomes a result with code -1 and the exception's message, so callers
            // check the code instead of catching.
            ReserveRusult(code = -1, message = e.message ?: "")
        }
    }

    /** 游戏卡片链接（type=3&gameid=…，或游戏 id 本身）对应的游戏详情 */
    suspend fun getNimGameInfo(link: String): BaseDataModel<GameInfoResult.DataBean> = withContext(Dispatchers.IO) {
        val model = BaseDataModel<GameInfoResult.DataBean>()
        // Example: "type=3&gameid=88" gives "88"; a link without "gameid=" is used whole as the
        // game id.
        val gameId = Regex("gameid=([^&]+)").find(link)?.groupValues?.get(1) ?: link
        try {
            val result = BTApp.getInstances().httpServerKt.getGameDetail(BasePresenter.buildParams(mapOf("gameId" to gameId)))
            model.code = result.code
            model.data = result.data
        } catch (e: Exception) {
            model.code = -1
            model.message = e.message
        }
        model
    }

    suspend fun getGameInfo(link: String): BaseDataModel<GameInfoResult.DataBean> = getNimGameInfo(link)

    /** 红包消息对应红包的当前状态 */
    suspend fun getRedPacketInfo(data: RedPacketAttachment.RedPacketData): BaseDataModel<RedEnvelopeBean>? = withContext(Dispatchers.IO) {
        try {
            // blockingFirst waits for the HTTP result on the IO dispatcher. Any error, including
            // an empty result, returns null.
            BTApp.getInstances().httpServer.getImRedEnvelopeDetail(
                BasePresenter.buildParams(mapOf("id" to data.id, "pollingId" to data.pollingId))
            ).blockingFirst()
        } catch (e: Exception) {
            null
        }
    }

    /** 领红包 */
    suspend fun openRedPacket(id: Int, pollingId: String): BaseDataModel<RecEnvelopeResultBean> = withContext(Dispatchers.IO) {
        try {
            BTApp.getInstances().httpServer.receiveImRedEnvelope(
                BasePresenter.toRequestBody(mapOf("id" to id, "pollingId" to pollingId))
            ).blockingFirst()
        } catch (e: Exception) {
            // Errors become code -1 with the exception's message, where getRedPacketInfo returns
            // null instead.
            BaseDataModel<RecEnvelopeResultBean>().apply {
                code = -1
                message = e.message
            }
        }
    }

    /** 领取后把红包的最新状态写回这条红包消息 */
    fun refreshRedPackImMessage(message: IMMessage, redPacket: RedEnvelopeBean) {
        val attachment = message.attachment as? RedPacketAttachment ?: return
        val data = attachment.data ?: return
        data.redEnvelopeBean = redPacket
        // The attachment is set back on the message before updateIMMessage, so the SDK's local
        // store keeps the new red-packet state.
        message.attachment = attachment
        NIMClient.getService(MsgService::class.java).updateIMMessage(message)
    }
}
