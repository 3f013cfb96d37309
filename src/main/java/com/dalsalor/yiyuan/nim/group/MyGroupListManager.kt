/*
 * Keeps one process-wide, in-memory cache of the user's groups, keyed by team ID, and merges
 * ordinary teams and super teams into it. Entries come from the team data sources, loaded in the
 * background by initGroupList or on demand by getGroupList. After that, SDK update and remove
 * notifications keep the cache current. registerObservers is the entry point: it subscribes to the
 * notifications and then starts the first load.
 */
package com.dalsalor.yiyuan.nim.group

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.superteam.SuperTeam
import com.netease.nimlib.sdk.superteam.SuperTeamServiceObserver
import com.netease.nimlib.sdk.team.TeamServiceObserver
import com.netease.nimlib.sdk.team.model.Team
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import imdata.team.remote.core.source.TeamDataSource
import imdata.team.remote.core.source.TeamDataSourceFactory

class MyGroupListManager {
    /**
     * ConcurrentHashMap never stores null values, and it allows the background loader, SDK
     * callbacks and callers to write and read at the same time.
     */
    private var groupMap: ConcurrentHashMap<String, ImTeam> = ConcurrentHashMap()

    companion object {
        private val INSTANCE: MyGroupListManager by lazy { MyGroupListManager() }

        @JvmStatic
        fun getInstance(): MyGroupListManager = INSTANCE
    }

    private suspend fun nimGetGroupList(): Map<String, ImTeam> {
        getNormalGroupList()
        getSuperGroupList()
        return groupMap
    }

    /**
     * Returns at once and fills the cache later, so callers reading the map straight after this
     * call may find it empty or half filled.
     */
    fun initGroupList() {
        GlobalScope.launch {
            getNormalGroupList()
            getSuperGroupList()
        }
    }

    /**
     * Loads only when nothing is cached yet, then returns the live map itself, not a snapshot, so
     * later writes show through it.
     */
    suspend fun getGroupList() :Map<String, ImTeam>{
        return if (groupMap.isEmpty()) {
            nimGetGroupList()
        } else {
            groupMap
        }
    }

    fun addTeam(team: ImTeam) {
        groupMap[team.teamId] = team
    }
    suspend fun fetchTeam(helper: TeamDataSource,teamId:String): ImTeam? {
        return helper.getTeam(teamId)
    }

    private val teamUpdateObserver: Observer<List<Team>> = Observer { teams ->
        onTeamUpdate(teams)
    }

    private val superTeamUpdateObserver: Observer<List<SuperTeam>> = Observer { superTeams ->
        onSuperTeamUpdate(superTeams)
    }

    private val teamRemoveObserver: Observer<Team?> = Observer { team ->
        onTeamRemove(team)
    }

    private val superTeamRemoveObserver: Observer<SuperTeam?> = Observer { superTeam ->
        onSuperTeamRemove(superTeam)
    }

    /**
     * The true argument registers each observer rather than unregistering it.
     */
    fun registerObservers() {
        NIMClient.getService(TeamServiceObserver::class.java)
            .observeTeamUpdate(teamUpdateObserver, true)
        NIMClient.getService(SuperTeamServiceObserver::class.java)
            .observeTeamUpdate(superTeamUpdateObserver, true)

        NIMClient.getService(TeamServiceObserver::class.java)
            .observeTeamRemove(teamRemoveObserver, true)
        NIMClient.getService(SuperTeamServiceObserver::class.java)
            .observeTeamRemove(superTeamRemoveObserver, true)
        initGroupList()
    }

    /**
     * A factory returning null for an unknown type makes this return null, even if the team is
     * cached.
     */
    suspend fun getTeam(type:Int,teamId: String):ImTeam?{
        var helper = TeamDataSourceFactory.create(type) ?: return null
        return if(groupMap.containsKey(teamId)){
            // Because the map holds no nulls, this branch only runs if the entry is removed
            // between the two lookups.
            if(groupMap[teamId]==null){
                fetchTeam(helper,teamId)
            }else{
                groupMap[teamId]
            }
        }else{
            // A team fetched here is returned but not stored in groupMap.
            fetchTeam(helper,teamId)
        }
    }

    private suspend fun getSuperGroupList() {
        val helper =
            TeamDataSourceFactory.create(SessionTypeEnum.SUPER_TEAM.value) ?: return
        val teams = helper.getTeamList() ?: return
        // Runs after the normal list in both load paths, so a super team sharing an ID with a
        // normal team replaces it.
        addTeams(teams)
    }
    fun clear(){
        // After this call, the next getGroupList sees an empty map and reloads from both sources.
        groupMap.clear()
    }

    private suspend fun getNormalGroupList() {
        val helper =
            TeamDataSourceFactory.create(SessionTypeEnum.Team.value) ?: return
        val teams = helper.getTeamList() ?: return
        addTeams(teams)
    }

    /**
     * 添加或更新指定群信息列表
     * @param teams
     */
    private fun addTeams(teams: List<ImTeam>) {
        if (teams.isEmpty()) {
            return
        }
        for (team in teams) {
            // For duplicate IDs the later entry wins, e.g. teams [A1, A2] with ID "A" leave A2
            // cached.
            groupMap[team.teamId] = team
        }
    }

    /**
     * 处理群信息更新的通知
     * @param teams
     */
    private fun onTeamUpdate(teams: List<Team>?) {
        if (teams == null) {
            return
        }
        addTeams(teams.map { ImTeam.fromTeam(it) })
    }

    // 被移除的群也以最新状态写入缓存
    private fun onTeamRemove(team: Team?) {
        if (team == null) {
            return
        }
        // The team is never deleted, so getGroupList keeps returning it.
        addTeam(ImTeam.fromTeam(team))
    }

    private fun onSuperTeamRemove(team: SuperTeam?) {
        if (team == null) {
            return
        }
        addTeam(ImTeam.fromSuperTeam(team))
    }

    /**
     * 处理群信息更新的通知
     * @param superTeams
     */
    private fun onSuperTeamUpdate(superTeams: List<SuperTeam>?) {
        if (superTeams == null) {
            return
        }
        addTeams(superTeams.map { ImTeam.fromSuperTeam(it) })
    }


}
