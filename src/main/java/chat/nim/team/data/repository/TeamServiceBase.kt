/*
 * Declares only abstract signatures, so each repository subclass does the work. Write calls such
 * as mute, quit, remove, send and nick change return the SDK's InvocationFuture for the caller to
 * watch; all but sendMessage's may be null. The team list, member list, single-team and send calls
 * are suspend functions, while the muted-member and block queries are plain calls.
 */
package chat.nim.team.data.repository

import com.dalsalor.yiyuan.nim.group.ImTeam
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.common.core.im.team.TeamMemberInfo

/**
 * The team calls shared by normal teams (TeamRepository) and super teams (SuperTeamRepository),
 * with the SDK models mapped to ImTeam and TeamMemberInfo.
 */
abstract class TeamServiceBase {

    abstract fun muteTeamMembers(
        teamId: String?,
        accounts: ArrayList<String>?,
        mute: Boolean
    ): InvocationFuture<Void>?

    abstract suspend fun queryTeamList(): List<ImTeam>?

    abstract fun queryMutedTeamMembers(teamId: String?): List<TeamMemberInfo>?

    abstract fun queryTeamBlock(teamId: String?): ImTeam?

    abstract fun queryTeamMemberBlock(teamId: String?, account: String?): TeamMemberInfo?

    abstract fun quitTeam(teamId: String?): InvocationFuture<Void>?

    abstract fun removeMembers(teamId: String?, members: List<String>): InvocationFuture<Void>?

    abstract suspend fun queryMemberList(teamId: String?): List<TeamMemberInfo>?

    abstract suspend fun sendMessage(message: IMMessage, resend: Boolean): InvocationFuture<Void>

    abstract suspend fun queryTeam(teamId: String?): ImTeam?

    abstract fun setChattingAccount(account: String?)

    abstract fun updateMyTeamNick(teamId: String?, nick: String?): InvocationFuture<Void>?
}
