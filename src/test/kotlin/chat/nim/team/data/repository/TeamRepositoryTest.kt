/*
 * Exercises TeamRepository and SuperTeamRepository against the in-memory IM service. setUp signs
 * in as me and joins team t1 and super team s1, adding a and b to each. The first test contrasts
 * how each repository mutes a list of members. The second checks unread counting for the session
 * being chatted in, and that a super-team send becomes the recent contact.
 */
package chat.nim.team.data.repository

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.memory.MemoryIm
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.superteam.SuperTeamService
import com.netease.nimlib.sdk.team.TeamService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class TeamRepositoryTest {

    @Before
    fun setUp() {
        // Clears teams, members and messages an earlier test left, so each test starts from the
        // same data.
        MemoryIm.reset()
        // The account me heads the super team's member list asserted at the end.
        NIMClient.getService(AuthService::class.java).login(LoginInfo("me", "token"))
        NIMClient.getService(TeamService::class.java).applyJoinTeam("t1", null)
        NIMClient.getService(TeamService::class.java).addMembers("t1", listOf("a", "b"))
        NIMClient.getService(SuperTeamService::class.java).applyJoinTeam("s1", null)
        NIMClient.getService(SuperTeamService::class.java).addMembers("s1", listOf("a", "b"))
    }

    @Test
    fun normalTeamMutesOnlyTheFirstAccountSuperTeamMutesAll() {
        val normal = TeamRepository()
        val superTeam = SuperTeamRepository()

        normal.muteTeamMembers("t1", arrayListOf("a", "b"), true)
        superTeam.muteTeamMembers("s1", arrayListOf("a", "b"), true)

        // Muting [a, b] mutes only a in a normal team; the super team mutes both.
        assertEquals(listOf("a"), normal.queryMutedTeamMembers("t1")?.map { it.account })
        assertEquals(listOf("a", "b"), superTeam.queryMutedTeamMembers("s1")?.map { it.account })
    }

    @Test
    fun chattingSessionRaisesNoUnreadWhileSuperTeamSendsAreKept() = runBlocking {
        val msgService = NIMClient.getService(MsgService::class.java)
        // Starting from zero means the final unread count comes from the chatting rule alone.
        msgService.clearUnreadCount("t1", SessionTypeEnum.Team)
        // With t1 marked as the chatting session, the message from a below adds no unread count.
        TeamRepository().setChattingAccount("t1")

        val incoming = MessageBuilder.createTextMessage("t1", SessionTypeEnum.Team, "hi").apply { fromAccount = "a" }
        msgService.sendMessage(incoming, false)
        SuperTeamRepository().sendMessage(MessageBuilder.createTextMessage("s1", SessionTypeEnum.SUPER_TEAM, "yo"), false)

        assertEquals(0, msgService.queryRecentContact("t1", SessionTypeEnum.Team).unreadCount)
        // The recent contact for s1 holds the text of SuperTeamRepository's send.
        assertEquals("yo", msgService.queryRecentContact("s1", SessionTypeEnum.SUPER_TEAM).content)
        assertEquals(listOf("me", "a", "b"), SuperTeamRepository().queryMemberList("s1")?.map { it.account })
    }
}
