package imdata.team.remote.core.source

import chat.nim.team.data.repository.SuperTeamRepository
import chat.nim.team.data.repository.TeamRepository
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * Picks the data source for a session type value: Team for normal teams, SUPER_TEAM for super
 * teams; any other type has no team data source (null).
 */
object TeamDataSourceFactory {

    @JvmStatic
    fun create(type: Int): TeamDataSource? {
        return when (type) {
            SessionTypeEnum.Team.value -> TeamDataSource(TeamRepository())
            SessionTypeEnum.SUPER_TEAM.value -> TeamDataSource(SuperTeamRepository())
            else -> null
        }
    }
}
