package imdata.team.remote.core.source

import chat.nim.team.data.repository.TeamServiceBase
import com.dalsalor.yiyuan.nim.group.ImTeam

/**
 * Team lookups of one team kind, read from the IM SDK through that kind's repository.
 */
class TeamDataSource(private val repository: TeamServiceBase) {

    suspend fun getTeam(teamId: String): ImTeam? {
        return repository.queryTeam(teamId)
    }

    suspend fun getTeamList(): List<ImTeam>? {
        return repository.queryTeamList()
    }
}
