package com.dalsalor.yiyuan.main.chat.model.receive

import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.TranTopicNoticeAttachment
import com.dalsalor.yiyuan.manager.NimManager

import chat.nim.team.data.repository.SuperTeamRepository
import chat.nim.team.data.repository.TeamRepository
import chat.nim.team.data.repository.TeamServiceBase
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.dalsalor.yiyuan.bean.chart.GroupItemBean
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import app.common.core.im.team.TeamMemberInfo
import app.shared.core.data.team.TeamSession
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The receiving side of the chat: who sent a message (profiles from the IM SDK), the sender's
 * place in the group (member, manager, muted), the time stamps shown between messages, and the
 * texts of team notifications (ReceiverUtilNotificationContent).
 */
class ReceiverUtil {

    companion object {
        private val INSTANCE: ReceiverUtil by lazy(ReceiverUtilFactory)

        @JvmStatic
        fun getInstance(): ReceiverUtil = INSTANCE

        /** A time stamp is shown above a message sent this long after the last one shown. */
        private const val SHOW_TIME_INTERVAL = 5 * 60 * 1000L
    }

    interface OnUserInfoListener {
        fun onUserInfoLoaded(userInfo: NimUserInfo)
        fun onUserInfoNotFound()
    }

    interface UserInfoCallback {
        fun onUserInfo(userInfo: NimUserInfo)
        fun onFailure()
    }

    interface UserLookupCallback {
        fun onMatched(userInfo: NimUserInfo)
        fun onFailed()
    }

    interface SendObserver {
        fun onMessageSent(message: IMMessage)
    }

    /** Messages that show their time stamp, by uuid. */
    private val showTimeItems: HashMap<String, IMMessage> = ShowTimeItemsMapProvider()

    private val sendObservers: ArrayList<SendObserver> = SendObserverListFactory()

    /** The logged-in IM account, or null. */
    val currentAccount: String?
        get() = NIMClient.getCurrentAccount()

    private fun repository(sessionType: Int): TeamServiceBase? {
        return when (sessionType) {
            SessionTypeEnum.Team.value -> TeamRepository()
            SessionTypeEnum.SUPER_TEAM.value -> SuperTeamRepository()
            else -> null
        }
    }

    // ---- profiles ------------------------------------------------------------------------------

    /** The profile the IM SDK keeps for the account, or null. */
    fun getUserInfo(account: String?): NimUserInfo? {
        if (account == null) {
            return null
        }
        return NIMClient.getService(UserService::class.java).getUserInfo(account)
    }

    /** The kept profile, else the one fetched from the IM SDK; null when there is none. */
    suspend fun fetchUserInfo(account: String?): NimUserInfo? {
        if (account == null) {
            return null
        }
        getUserInfo(account)?.let { return it }
        return suspendCancellableCoroutine { cont ->
            NIMClient.getService(UserService::class.java).fetchUserInfo(listOf(account))
                .setCallback(AccountContinuationCallback(cont, account))
        }
    }

    private fun lookUpUser(account: String?, callback: UserLookupCallback) {
        if (account == null) {
            callback.onFailed()
            return
        }
        val kept = getUserInfo(account)
        if (kept != null) {
            callback.onMatched(kept)
            return
        }
        NIMClient.getService(UserService::class.java).fetchUserInfo(listOf(account))
            .setCallback(AccountUserInfoCallback(account, callback))
    }

    fun fetchUserInfo(account: String?, listener: OnUserInfoListener) {
        lookUpUser(account, object : UserLookupCallback {
            override fun onMatched(userInfo: NimUserInfo) = listener.onUserInfoLoaded(userInfo)
            override fun onFailed() = listener.onUserInfoNotFound()
        })
    }

    fun fetchUserInfo(account: String?, callback: UserInfoCallback) {
        lookUpUser(account, object : UserLookupCallback {
            override fun onMatched(userInfo: NimUserInfo) = callback.onUserInfo(userInfo)
            override fun onFailed() = callback.onFailure()
        })
    }

    /** The profile name, else the nickname the message carries, else the account. */
    fun getUserDisplayName(user: NimUserInfo?, message: IMMessage): String {
        val name = user?.name
        if (!name.isNullOrEmpty()) {
            return name
        }
        return message.fromNick?.takeIf { it.isNotEmpty() } ?: message.fromAccount ?: ""
    }

    /** The name a member goes by in the current group (their group nickname), if they set one. */
    fun getAlias(account: String?): String? {
        val tid = NimManager.getInstance().teamId ?: return null
        val member = findTeamMember(tid, account ?: return null, NimManager.getInstance().sessionType)
        return member?.teamNick?.takeIf { it.isNotEmpty() }
    }

    /** The name an account goes by here: its group nickname, else its profile name, else the account. */
    fun getReceiverName(account: String): String =
        getAlias(account) ?: getUserInfo(account)?.name?.takeIf { it.isNotEmpty() } ?: account

    /** The sender's avatar, empty while no profile is cached. */
    fun getAvatarUrl(message: IMMessage): String = getUserInfo(message.fromAccount)?.avatar ?: ""

    /** A notice row's title: the sender's name. */
    fun getTitle(message: IMMessage): String = getUserDisplayName(getUserInfo(message.fromAccount), message)

    /** A notice row's subtitle: the sender's role when they manage the group. */
    fun getSubtitle(message: IMMessage): String {
        val tid = message.sessionId ?: return ""
        return if (isManager(message.sessionType.value, tid, message.fromAccount)) "管理员" else ""
    }

    /** A notice row's text: a team notification in words (a team update, a join, a mute…), otherwise the message's own text. */
    suspend fun getMessageText(message: IMMessage): String {
        val attachment = message.attachment
        if (attachment is UpdateTeamAttachment) {
            return getUpdateTeamText(message.fromAccount, attachment)
        }
        return getNotificationContent(message) ?: message.content ?: ""
    }

    /** The target accounts' names, joined with "、"; an account without a profile shows as itself. */
    suspend fun fetchTargetNames(targets: List<String>?): String {
        val names = ArrayList<String>()
        for (account in targets.orEmpty()) {
            names.add(fetchUserInfo(account)?.name?.takeIf { it.isNotEmpty() } ?: account)
        }
        return names.joinToString("、")
    }

    // ---- team members --------------------------------------------------------------------------

    /** The account's member record in the group, or null. */
    fun findTeamMember(tid: String, account: String, sessionType: Int): TeamMemberInfo? {
        return repository(sessionType)?.queryTeamMemberBlock(tid, account)
    }

    /** Whether the account is still in the group, as the room's session reads its members. */
    fun isMemberOfTeam(teamSession: TeamSession?, tid: String, account: String?): Boolean =
        account != null && teamSession?.queryTeamMember(tid, account)?.isInTeam == true

    /** Whether the account is the group's owner or one of its managers. */
    fun isManager(sessionType: Int, tid: String, account: String?): Boolean {
        val type = account?.let { findTeamMember(tid, it, sessionType) }?.type
        return type == TeamMemberType.Manager || type == TeamMemberType.Owner
    }

    /** Whether the account owns the group, a normal team or else a super team of that id. */
    fun isGroupOwner(tid: String, account: String?): Boolean {
        if (account == null) {
            return false
        }
        val member = findTeamMember(tid, account, SessionTypeEnum.Team.value)
            ?: findTeamMember(tid, account, SessionTypeEnum.SUPER_TEAM.value)
        return member?.type == TeamMemberType.Owner
    }

    /** Whether the account (the logged-in one unless named) is muted in the group by itself. */
    fun isAwayMuted(tid: String, sessionType: Int, account: String? = currentAccount): Boolean {
        return account?.let { findTeamMember(tid, it, sessionType) }?.isMute == true
    }

    /** Whether the whole group is muted. */
    fun isTeamMuteEnabled(tid: String, sessionType: Int): Boolean {
        return repository(sessionType)?.queryTeamBlock(tid)?.isAllMute == true
    }

    // ---- time stamps ---------------------------------------------------------------------------

    /**
     * Marks the messages that show their time: the first of a session, and each sent at least five
     * minutes after the last shown one before it.
     */
    fun cacheMessages(messages: List<IMMessage>) {
        for (message in messages.sortedBy { it.time }) {
            val lastShown = showTimeItems.values
                .filter { it.sessionId == message.sessionId && it.time <= message.time && it.uuid != message.uuid }
                .maxByOrNull { it.time }
            if (lastShown == null || message.time - lastShown.time >= SHOW_TIME_INTERVAL) {
                showTimeItems[message.uuid] = message
            }
        }
    }

    fun cacheMessage(message: IMMessage) {
        cacheMessages(listOf(message))
    }

    /** A reply carries the quoted message under "replay_message" in its local or remote extension. */
    fun isReplyMessage(message: IMMessage): Boolean =
        message.localExtension?.get("replay_message") != null || message.remoteExtension?.get("replay_message") != null

    /** The groups "my groups" shows now, handed over each time the list is shown. */
    var shownGroups: List<GroupItemBean> = emptyList()
        private set

    fun updateGroupList(groups: List<GroupItemBean>) {
        shownGroups = ArrayList(groups)
    }

    /** A message of a kind this version can show in a group row (else "unsupported type"). */
    fun isCommunityUnreadNow(message: IMMessage): Boolean = message.msgType != MsgTypeEnum.undef

    /** A group row's text for a notification message. */
    suspend fun getReceiverText(message: IMMessage): String? = getNotificationContent(message)

    /** A message a group card can show as its newest: one a member sent, not a team notification or a tip. */
    fun isValidMessage(message: IMMessage): Boolean =
        message.msgType != MsgTypeEnum.notification && message.msgType != MsgTypeEnum.tip && message.msgType != MsgTypeEnum.undef

    /** Messages that arrived for the open room go to the end of its list. */
    fun appendToAdapter(messages: List<IMMessage>, adapter: MessageAdapter) {
        val start = adapter.itemCount
        adapter.getMessages().addAll(messages)
        adapter.notifyItemRangeInserted(start, messages.size)
    }

    /** A message carrying a link (a shared link, a wiki entry or a circle post). */
    fun isLinkMessage(message: IMMessage): Boolean = message.attachment.let {
        it is com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment ||
            it is com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment ||
            it is com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
    }

    fun shouldShowState(message: IMMessage): Boolean {
        return showTimeItems.containsKey(message.uuid)
    }

    /** "HH:mm" today, "MM-dd HH:mm" this year, "yyyy-MM-dd HH:mm" before. */
    fun formatTime(time: Long): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val pattern = when {
            now.get(Calendar.YEAR) != then.get(Calendar.YEAR) -> "yyyy-MM-dd HH:mm"
            now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR) -> "MM-dd HH:mm"
            else -> "HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }

    /** A message of this account went out: it gets its time stamp and the send observers hear of it. */
    fun onMessageSent(message: IMMessage) {
        cacheMessage(message)
        sendObservers.forEach { it.onMessageSent(message) }
    }

    // ---- team notifications --------------------------------------------------------------------

    /**
     * The notification kinds of normal teams in the order getNotificationContent reads them:
     * welcome (invite, apply passed), manager added, kick, owner change, welcome (invite accepted),
     * manager removed, dismiss, leave, mute, team update.
     */
    fun getTeamTypes(): List<NotificationType> = listOf(
        NotificationType.InviteMember,
        NotificationType.PassTeamApply,
        NotificationType.AddTeamManager,
        NotificationType.KickMember,
        NotificationType.TransferOwner,
        NotificationType.AcceptInvite,
        NotificationType.RemoveTeamManager,
        NotificationType.DismissTeam,
        NotificationType.LeaveTeam,
        NotificationType.MuteTeamMember,
        NotificationType.UpdateTeam
    )

    /** The super-team kinds, in the same order as getTeamTypes. */
    fun getSuperTeamTypes(): List<NotificationType> = listOf(
        NotificationType.SUPER_TEAM_INVITE,
        NotificationType.SUPER_TEAM_APPLY_PASS,
        NotificationType.SUPER_TEAM_ADD_MANAGER,
        NotificationType.SUPER_TEAM_KICK,
        NotificationType.SUPER_TEAM_CHANGE_OWNER,
        NotificationType.SUPER_TEAM_INVITE_ACCEPT,
        NotificationType.SUPER_TEAM_REMOVE_MANAGER,
        NotificationType.SUPER_TEAM_DISMISS,
        NotificationType.SUPER_TEAM_LEAVE,
        NotificationType.SUPER_TEAM_MUTE_TLIST,
        NotificationType.SUPER_TEAM_UPDATE_T_INFO
    )

    /** The role a manager notification gives or takes. */
    @Suppress("UNUSED_PARAMETER")
    fun getTeamTargetNames(message: IMMessage, targets: List<String>?): String = "管理员"

    /** The text of a team update: who changed which field, one clause per field. */
    suspend fun getUpdateTeamText(account: String?, attachment: UpdateTeamAttachment): String {
        val name = fetchUserInfo(account)?.name?.takeIf { it.isNotEmpty() } ?: account ?: ""
        val changes = attachment.updatedFields.mapNotNull { (field, value) ->
            when (field) {
                TeamFieldEnum.Name -> "群名称修改为$value"
                TeamFieldEnum.Announcement -> "修改了群公告"
                TeamFieldEnum.Introduce -> "修改了群介绍"
                TeamFieldEnum.ICON -> "修改了群头像"
                TeamFieldEnum.AllMute -> if (value == TeamAllMuteModeEnum.Cancel) "解除了全员禁言" else "开启了全员禁言"
                else -> null
            }
        }
        return if (changes.isEmpty()) "${name}更新了群信息" else name + changes.joinToString("，")
    }

    // ---- message kinds and the chat list's rows ----------------------------------------------

    fun isCustomMessage(message: IMMessage): Boolean = message.msgType == MsgTypeEnum.custom

    /** The kind of a custom message's attachment, or -1 when it has none this app reads. */
    fun getCustomType(message: IMMessage): Int = (message.attachment as? CustomAttachment)?.type ?: -1

    /** A custom message whose body could not be read: the list keeps an empty row for it. */
    fun isBannedMessage(message: IMMessage): Boolean = isCustomMessage(message) && getCustomType(message) == -1

    /** Every message is someone's, except the notices shown across the chat. */
    fun isUserMessage(message: IMMessage): Boolean = message.attachment !is TranTopicNoticeAttachment
}
