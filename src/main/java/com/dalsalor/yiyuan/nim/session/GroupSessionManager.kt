package com.dalsalor.yiyuan.nim.session

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import chat.nim.team.data.repository.SuperTeamRepository
import chat.nim.team.data.repository.TeamRepository
import chat.nim.team.data.repository.TeamServiceBase
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.superteam.SuperTeamMember
import com.netease.nimlib.sdk.superteam.SuperTeamServiceObserver
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.TeamServiceObserver
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import app.common.core.im.team.TeamMemberInfo
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import lib.common.base.nim.helper.ImMessageHelper
import lib.common.base.nim.helper.SessionTypeHelper

/**
 * The group sessions of the logged-in account: their recent contacts, the unread count over all
 * groups, membership, and the team-member lookups of the chat screens.
 */
class GroupSessionManager private constructor() {

    companion object {
        private val INSTANCE: GroupSessionManager by lazy { GroupSessionManager() }

        @JvmStatic
        fun getInstance(): GroupSessionManager = INSTANCE
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private val unreadCountData = MutableLiveData<Int>()

    /** The unread messages of all group sessions, renewed whenever a session changes. */
    val unreadCount: LiveData<Int>
        get() = unreadCountData

    private val recentContactData = MutableLiveData<RecentContact>()

    /** Members already read, keyed by team id and account. */
    private val memberCache = ConcurrentHashMap<String, TeamMemberInfo>()

    private val recentContactObserver = Observer<List<RecentContact>> { contacts ->
        onRecentContactsChanged(contacts)
    }

    private val memberUpdateObserver = Observer<List<TeamMember>> { members ->
        members.forEach { memberCache.remove(memberKey(it.tid, it.account)) }
    }

    private val superMemberUpdateObserver = Observer<List<SuperTeamMember>> { members ->
        members.forEach { memberCache.remove(memberKey(it.tid, it.account)) }
    }

    /** Each group session whose last message or unread count changed, one at a time. */
    fun getRecentContacts(): LiveData<RecentContact> = recentContactData

    fun registerMessageListener() {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContact(recentContactObserver, true)
        NIMClient.getService(TeamServiceObserver::class.java)
            .observeMemberUpdate(memberUpdateObserver, true)
        NIMClient.getService(SuperTeamServiceObserver::class.java)
            .observeMemberUpdate(superMemberUpdateObserver, true)
        refreshUnreadCount()
    }

    private fun onRecentContactsChanged(contacts: List<RecentContact>?) {
        contacts?.filter { SessionTypeHelper.isTeam(it.sessionType.value) }?.forEach { contact ->
            // Posted one by one: postValue would keep only the last contact of the list.
            mainHandler.post { recentContactData.value = contact }
        }
        refreshUnreadCount()
    }

    private fun refreshUnreadCount() {
        val count = NIMClient.getService(MsgService::class.java).queryRecentContactsBlock()
            .filter { SessionTypeHelper.isTeam(it.sessionType.value) }
            .sumOf { it.unreadCount }
        mainHandler.post { unreadCountData.value = count }
    }

    /** The group sessions' recent contacts, keyed by team id. */
    suspend fun loadRecentContacts(): ConcurrentHashMap<String, RecentContact> =
        suspendCancellableCoroutine { cont ->
            NIMClient.getService(MsgService::class.java).queryRecentContacts()
                .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                    override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                        val map = ConcurrentHashMap<String, RecentContact>()
                        result?.filter { SessionTypeHelper.isTeam(it.sessionType.value) }
                            ?.forEach { map[it.contactId] = it }
                        cont.resume(map)
                    }
                })
        }

    private fun repository(sessionType: Int): TeamServiceBase? {
        return when (sessionType) {
            SessionTypeEnum.Team.value -> TeamRepository()
            SessionTypeEnum.SUPER_TEAM.value -> SuperTeamRepository()
            else -> null
        }
    }

    /** Sets this account's nickname in the group; a session type that is no group fails. */
    fun updateTeamMemberNick(
        sessionType: Int,
        teamId: String,
        nick: String,
        callback: RequestCallback<Void?>
    ) {
        val future = repository(sessionType)?.updateMyTeamNick(teamId, nick)
        if (future == null) {
            callback.onFailed(ResponseCode.RES_ENONEXIST)
            return
        }
        future.setCallback(callback)
    }

    /** The normal team; a failed query throws, naming its code. */
    suspend fun queryTeam(teamId: String): Team? = suspendCancellableCoroutine { cont ->
        NIMClient.getService(TeamService::class.java).queryTeam(teamId)
            .setCallback(object : RequestCallback<Team> {
                override fun onSuccess(param: Team?) {
                    cont.resume(param)
                }

                override fun onFailed(code: Int) {
                    cont.resumeWithException(IllegalStateException("queryTeam failed: $code"))
                }

                override fun onException(exception: Throwable?) {
                    cont.resumeWithException(exception ?: IllegalStateException("queryTeam failed"))
                }
            })
    }

    /** Whether the logged-in account is a member of the group. */
    fun isInGroup(sessionType: Int, tid: String): Boolean {
        return repository(sessionType)?.queryTeamBlock(tid)?.isMyTeam == true
    }

    /**
     * The member from memory, else read through the helper and kept; null when the helper is
     * missing or the account is no member.
     */
    fun findTeamMemberInMemoryOrNim(
        helper: ImMessageHelper?,
        tid: String,
        account: String
    ): TeamMemberInfo? {
        val key = memberKey(tid, account)
        memberCache[key]?.let { return it }
        val member = helper?.queryTeamMember(tid, account) ?: return null
        memberCache[key] = member
        return member
    }

    private fun memberKey(tid: String, account: String) = "$tid/$account"
}
