/*
 * Implements the same TeamServiceBase contract as SuperTeamRepository, but for normal NIM teams.
 * It fetches TeamService from NIMClient on each call and converts Team and TeamMember with the
 * fromTeam and fromTeamMember factories. Asynchronous queries suspend on a cancellable
 * continuation that the SDK callback resumes once. Direct calls such as quit, remove and nickname
 * update return the SDK InvocationFuture unchanged. Two methods differ from the super team path:
 * muting forwards one account only, and messages go through MsgService instead of the team
 * service.
 */
package chat.nim.team.data.repository

import com.dalsalor.yiyuan.nim.group.ImTeam
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.common.core.im.team.TeamMemberInfo

class TeamRepository: TeamServiceBase() {

    private fun getTeamService(): TeamService {
        return NIMClient.getService(TeamService::class.java)
    }

    // A normal team mutes only one member at a time: the first account of the list
    override fun muteTeamMembers(
        teamId: String?,
        accounts: ArrayList<String>?,
        mute: Boolean
    ): InvocationFuture<Void>? {
        // A null list passes a null account to the SDK. With accounts [a, b], only a is muted or
        // unmuted and b is ignored.
        return this.getTeamService().muteTeamMember(teamId, accounts?.get(0), mute)
    }

    /**
     * The result code and exception are not checked, so the continuation gets the mapped list, or
     * null when the SDK result is null.
     */
    override suspend fun queryTeamList(): List<ImTeam>? = suspendCancellableCoroutine { cont ->
        getTeamService().queryTeamList().setCallback(object: RequestCallbackWrapper<List<Team>>() {

            override fun onResult(code: Int, result: List<Team>?, exception: Throwable?) {

                cont.resume(result?.map {
                    ImTeam.fromTeam(it)
                })
            }
        })
    }

    /**
     * Synchronous, with no callback or suspension involved, and a null SDK list is returned as
     * null.
     */
    override fun queryMutedTeamMembers(teamId: String?): List<TeamMemberInfo>? {
        return getTeamService().queryMutedTeamMembers(teamId)?.map {
            TeamMemberInfo.fromTeamMember(it)
        }
    }

    /**
     * Synchronous lookup, where a null Team from the service yields null instead of an ImTeam.
     */
    override fun queryTeamBlock(teamId: String?): ImTeam? {
        return getTeamService().queryTeamBlock(teamId)?.let {  team ->
            ImTeam.fromTeam(team)
        }
    }

    override fun queryTeamMemberBlock(teamId: String?, account: String?): TeamMemberInfo? {
        return getTeamService().queryTeamMemberBlock(teamId, account)?.let { member ->
            TeamMemberInfo.fromTeamMember(member)
        }
    }

    override fun quitTeam(teamId: String?): InvocationFuture<Void>? {
        return this.getTeamService().quitTeam(teamId)
    }

    override fun removeMembers(
        teamId: String?,
        members: List<String>
    ): InvocationFuture<Void>? {
        return getTeamService().removeMembers(teamId, members)
    }

    /**
     * Members are converted in order, one TeamMemberInfo per TeamMember, and a null SDK result
     * resumes with null.
     */
    override suspend fun queryMemberList(teamId: String?): List<TeamMemberInfo>? = suspendCancellableCoroutine { cont ->
        getTeamService().queryMemberList(teamId).setCallback(object: RequestCallbackWrapper<List<TeamMember>>() {
            override fun onResult(code: Int, result: List<TeamMember>?, exception: Throwable?) {

                cont.resume(result?.map {
                    TeamMemberInfo.fromTeamMember(it)
                })
            }
        })
    }

    /**
     * Sends through the general MsgService, not TeamService. It resumes immediately with that
     * future, so completion of the send is observed only through the returned InvocationFuture.
     */
    override suspend fun sendMessage(
        message: IMMessage,
        resend: Boolean
    ): InvocationFuture<Void> = suspendCancellableCoroutine { cont ->
        cont.resume(NIMClient.getService(MsgService::class.java).sendMessage(message, resend))
    }

    /**
     * A null Team in the callback resumes the caller with null.
     */
    override suspend fun queryTeam(teamId: String?): ImTeam? = suspendCancellableCoroutine { cont ->
        getTeamService().queryTeam(teamId).setCallback(object: RequestCallbackWrapper<Team>() {
            override fun onResult(code: Int, result: Team?, exception: Throwable?) {
                cont.resume(result?.let {
                    ImTeam.fromTeam(it)
                })
            }
        })
    }

    /**
     * Marks the account with the Team session type, which matches the normal teams this repository
     * serves.
     */
    override fun setChattingAccount(account: String?) {
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(account, SessionTypeEnum.Team)
    }

    override fun updateMyTeamNick(
        teamId: String?,
        nick: String?
    ): InvocationFuture<Void>? {
        // Returns the SDK future without waiting, so the nickname change completes later on that
        // future.
        return getTeamService().updateMyTeamNick(teamId, nick)
    }
}
