package lib.core.common.session.type

import app.core.main.chat.type.ChartRoomTypeFactory
import chat.nim.team.data.repository.SuperTeamRepository
import chat.nim.team.data.repository.TeamRepository
import chat.nim.team.data.repository.TeamServiceBase
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/** A group session: the team service of a normal or a super team. */
typealias SessionItem = TeamServiceBase

object SessionHelper {

    /** The team service of the session type (Team or SUPER_TEAM); null for any other type. */
    fun toSession(sessionType: Int): SessionItem? = when (sessionType) {
        SessionTypeEnum.Team.value -> TeamRepository()
        SessionTypeEnum.SUPER_TEAM.value -> SuperTeamRepository()
        else -> null
    }

    fun toSessionType(sessionType: Int): SessionTypeEnum = ChartRoomTypeFactory.toSessionTypeEnum(sessionType)
}
