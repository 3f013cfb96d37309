/*
 * Checks that MyGroupListManager merges the IM's normal teams and super teams into one map keyed
 * by team id. getTeam looks in the source that matches the session type, and registered observers
 * carry team updates into the cached list. Each test starts from a reset MemoryIm, a cleared
 * manager cache, the account "me" logged in and one team of each kind joined.
 */
package com.dalsalor.yiyuan.nim.group

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.memory.MemoryIm
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.superteam.SuperTeamService
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class MyGroupListManagerTest {

    private val manager = MyGroupListManager.getInstance()

    @Before
    fun setUp() {
        MemoryIm.reset()
        // The manager is a singleton, so its cache is cleared to drop whatever an earlier test
        // loaded.
        manager.clear()
        NIMClient.getService(AuthService::class.java).login(LoginInfo("me", "token"))
        NIMClient.getService(TeamService::class.java).applyJoinTeam("t1", null)
        NIMClient.getService(SuperTeamService::class.java).applyJoinTeam("s1", null)
    }

    @Test
    fun mapsNormalAndSuperTeamsIntoOneList() = runBlocking {
        val groups = manager.getGroupList()

        // t1 comes from TeamService and s1 from SuperTeamService; both end up in the one map.
        assertEquals(setOf("t1", "s1"), groups.keys)
        assertFalse(groups.getValue("t1").isSuperGroup)
        assertTrue(groups.getValue("s1").isSuperGroup)
        assertTrue(groups.getValue("t1").isMyTeam)
    }

    @Test
    fun getTeamPicksTheSourceBySessionType() = runBlocking {
        assertEquals("t1", manager.getTeam(SessionTypeEnum.Team.value, "t1")?.teamId)
        assertTrue(manager.getTeam(SessionTypeEnum.SUPER_TEAM.value, "s1")!!.isSuperGroup)
        // a normal-team source does not see a super team, and P2P has no team source at all
        assertNull(manager.getTeam(SessionTypeEnum.Team.value, "s1"))
        // Loading the list first fills the cache, so the null below shows that a P2P session type
        // finds no team even with both teams cached.
        manager.getGroupList()
        assertNull(manager.getTeam(SessionTypeEnum.P2P.value, "t1"))
    }

    @Test
    fun teamUpdatesReachTheCache() = runBlocking {
        // Observers are registered before the list is loaded, so the rename that follows reaches
        // the cached entry read again at the end.
        manager.registerObservers()
        manager.getGroupList()

        NIMClient.getService(TeamService::class.java).updateTeam("t1", TeamFieldEnum.Name, "Renamed")

        assertEquals("Renamed", manager.getGroupList().getValue("t1").name)
    }
}
