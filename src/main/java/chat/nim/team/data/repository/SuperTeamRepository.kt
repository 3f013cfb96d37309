/*
 * Adapts the NIM super team service to the app's TeamServiceBase contract, so callers work with
 * ImTeam and TeamMemberInfo whatever kind of team is behind them. Every method asks NIMClient for
 * the SuperTeamService anew and forwards its arguments. SDK SuperTeam and SuperTeamMember results
 * are converted through the super-team factory methods. Callback-based queries become suspend
 * functions by resuming a cancellable continuation from the SDK callback. Mute, quit, remove and
 * nickname updates hand the SDK's InvocationFuture straight back to the caller.
 */
package chat.nim.team.data.repository

import com.dalsalor.yiyuan.nim.group.ImTeam
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.superteam.SuperTeam
import com.netease.nimlib.sdk.superteam.SuperTeamMember
import com.netease.nimlib.sdk.superteam.SuperTeamService
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.common.core.im.team.TeamMemberInfo

class SuperTeamRepository: TeamServiceBase() {

    private fun getSuperTeamService(): SuperTeamService {
        return NIMClient.getService(SuperTeamService::class.java)
    }

    override fun muteTeamMembers(
        teamId: String?,
        accounts: ArrayList<String>?,
        mute: Boolean
    ): InvocationFuture<Void>? {
        return getSuperTeamService().muteTeamMembers(teamId, accounts, mute)
    }

    /**
     * Suspends until the SDK callback fires. The code and exception are not read, so the caller
     * sees only the converted list, or null when the SDK result is null, never an empty list in
     * its place.
     */
    override suspend fun queryTeamList(): List<ImTeam>? = suspendCancellableCoroutine { cont ->
        getSuperTeamService().queryTeamList().setCallback(object: RequestCallbackWrapper<List<SuperTeam>>() {

            override fun onResult(code: Int, result: List<SuperTeam>?, exception: Throwable?) {

                // Each SuperTeam maps to one ImTeam in the same order, so a result of 3 teams
                // resumes with 3 ImTeams.
                cont.resume(result?.map { ImTeam.fromSuperTeam(it) })
            }
        })
    }

    /**
     * Returns synchronously with no callback, and a null SDK list stays null.
     */
    override fun queryMutedTeamMembers(teamId: String?): List<TeamMemberInfo>? {
        return getSuperTeamService().queryMutedTeamMembers(teamId)?.map {
            TeamMemberInfo.fromSuperTeamMember(it)
        }
    }

    /**
     * Synchronous single-team lookup, where a null from the service passes through as null.
     */
    override fun queryTeamBlock(teamId: String?): ImTeam? {
        return getSuperTeamService().queryTeamBlock(teamId)?.let {
            ImTeam.fromSuperTeam(it)
        }
    }

    override fun queryTeamMemberBlock(teamId: String?, account: String?): TeamMemberInfo? {
        return getSuperTeamService().queryTeamMemberBlock(teamId, account)?.let {
            TeamMemberInfo.fromSuperTeamMember(it)
        }
    }

    override fun quitTeam(teamId: String?): InvocationFuture<Void>? {
        return getSuperTeamService().quitTeam(teamId)
    }

    override fun removeMembers(teamId: String?, members: List<String>): InvocationFuture<Void>? {
        return getSuperTeamService().removeMembers(teamId, members)
    }

    override suspend fun queryMemberList(teamId: String?): List<TeamMemberInfo>? = suspendCancellableCoroutine { cont ->
        getSuperTeamService().queryMemberList(teamId)
            .setCallback(object : RequestCallbackWrapper<List<SuperTeamMember>>() {

                override fun onResult(code: Int, result: List<SuperTeamMember>?, exception: Throwable?) {
                    cont.resume(result?.map {
                        TeamMemberInfo.fromSuperTeamMember(it)
                    })
                }
            })
    }

    /**
     * Resumes at once with the future from SuperTeamService, so the suspension ends before the
     * send finishes. The outcome is seen only through the returned InvocationFuture.
     */
    override suspend fun sendMessage(
        message: IMMessage,
        resend: Boolean
    ): InvocationFuture<Void> = suspendCancellableCoroutine { cont ->
        cont.resume(getSuperTeamService().sendMessage(message, resend))
    }

    override suspend fun queryTeam(teamId: String?): ImTeam? = suspendCancellableCoroutine { cont ->
        getSuperTeamService().queryTeam(teamId).setCallback(object: RequestCallbackWrapper<SuperTeam>() {

            override fun onResult(code: Int, result: SuperTeam?, exception: Throwable?) {

                // Same bridge as queryTeamList for one team, where a null SuperTeam resumes the
                // caller with null.
                cont.resume(result?.let { ImTeam.fromSuperTeam(it) })
            }
        })
    }

    /**
     * Tags the chatting account with the SUPER_TEAM session type, where TeamRepository uses Team.
     */
    override fun setChattingAccount(account: String?) {
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(account, SessionTypeEnum.SUPER_TEAM)
    }

    override fun updateMyTeamNick(
        teamId: String?,
        nick: String?
    ): InvocationFuture<Void>? {
        return getSuperTeamService().updateMyTeamNick(teamId, nick)
    }
}
