package lib.common.base.nim.helper

import chat.nim.team.data.repository.SuperTeamRepository
import chat.nim.team.data.repository.TeamRepository
import chat.nim.team.data.repository.TeamServiceBase
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.common.core.im.team.TeamMemberInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Message calls of one group session type: super teams read their members through
 * SuperTeamRepository, every other type through TeamRepository.
 */
class ImMessageHelper(val sessionType: SessionTypeEnum) {

    private val repository: TeamServiceBase =
        if (sessionType == SessionTypeEnum.SUPER_TEAM) SuperTeamRepository() else TeamRepository()

    /** Takes [accounts] out of team [tid]. */
    fun removeMembers(tid: String, accounts: List<String>) = repository.removeMembers(tid, accounts)

    /**
     * Saves the message in its session's local history with the given time; notify tells whether
     * the receive observers hear of it. Answers whether the save succeeded.
     */
    suspend fun saveMessageToLocal(message: IMMessage, notify: Boolean, time: Long): Boolean =
        suspendCancellableCoroutine { cont ->
            NIMClient.getService(MsgService::class.java)
                .saveMessageToLocalEx(message, notify, time)
                .setCallback(object : RequestCallbackWrapper<Void>() {
                    override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                        cont.resume(code == ResponseCode.RES_SUCCESS)
                    }
                })
        }

    /** The member as the IM SDK keeps it, or null when the account is no member of the team. */
    fun queryTeamMember(tid: String, account: String): TeamMemberInfo? {
        return repository.queryTeamMemberBlock(tid, account)
    }
}
