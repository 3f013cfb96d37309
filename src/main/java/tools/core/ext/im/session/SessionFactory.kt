package tools.core.ext.im.session

import chat.nim.team.data.repository.SuperTeamRepository
import chat.nim.team.data.repository.TeamRepository
import chat.nim.team.data.repository.TeamServiceBase
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/** The team service that answers for a session type: a team or a super team; null for any other. */
object SessionFactory {
    fun create(sessionType: Int): TeamServiceBase? = when (sessionType) {
        SessionTypeEnum.Team.value -> TeamRepository()
        SessionTypeEnum.SUPER_TEAM.value -> SuperTeamRepository()
        else -> null
    }
}
