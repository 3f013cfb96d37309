/*
 * Tests ReceiverUtil's shared instance directly against the in-memory IM, with no Robolectric
 * runner. setUp logs "me" in, creates t1 with me as owner and adds "other". message builds a team
 * text message and sets its sender, nick "Olga" and time through MessageRecord. The tests cover
 * profile lookup from a received message, role and mute queries, when a timestamp shows, and the
 * text of team updates and notifications. Suspend calls run inside runBlocking.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.memory.MemoryIm
import com.netease.nimlib.sdk.memory.MessageRecord
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class ReceiverUtilTest {

    private val util = ReceiverUtil.getInstance()
    /**
     * The service is fetched again on each access instead of being held.
     */
    private val team get() = NIMClient.getService(TeamService::class.java)
    /**
     * isManager and the mute queries take the session type as its int value.
     */
    private val team1 = SessionTypeEnum.Team.value

    @Before
    fun setUp() {
        MemoryIm.reset()
        NIMClient.getService(AuthService::class.java).login(LoginInfo("me", "token"))
        team.applyJoinTeam("t1", null)
        team.addMembers("t1", listOf("other"))
    }

    private fun message(session: String, from: String, time: Long): IMMessage =
        (MessageBuilder.createTextMessage(session, SessionTypeEnum.Team, "hi") as MessageRecord).apply {
            fromAccount = from
            fromNick = "Olga"
            this.time = time
        }

    @Test
    fun senderProfileComesFromTheReceivedMessage() = runBlocking {
        // Fan's profile is known only from this message's sender and nick. Ghost never sends
        // anything.
        NIMClient.getService(MsgService::class.java).sendMessage(message("t1", "fan", 1000L), false)

        assertEquals("Olga", util.fetchUserInfo("fan")?.name)
        assertNull(util.fetchUserInfo("ghost"))
        var loaded: String? = null
        util.fetchUserInfo("fan", object : ReceiverUtil.OnUserInfoListener {
            override fun onUserInfoLoaded(userInfo: NimUserInfo) { loaded = userInfo.name }
            override fun onUserInfoNotFound() { loaded = "none" }
        })
        assertEquals("Olga", loaded)
        // A null account goes to onUserInfoNotFound, which sets loaded to "none".
        util.fetchUserInfo(null, object : ReceiverUtil.OnUserInfoListener {
            override fun onUserInfoLoaded(userInfo: NimUserInfo) { loaded = userInfo.name }
            override fun onUserInfoNotFound() { loaded = "none" }
        })
        assertEquals("none", loaded)
        // Names are joined with 、. Ghost, who has no profile, appears as the account id itself.
        assertEquals("Olga、ghost", util.fetchTargetNames(listOf("fan", "ghost")))
    }

    @Test
    fun rolesAndMutesFollowTheTeam() {
        // Me, as the one who joined, counts as a manager of t1. With a P2P session type the answer
        // is false even for me.
        assertTrue(util.isManager(team1, "t1", "me"))
        assertFalse(util.isManager(team1, "t1", "other"))
        assertFalse(util.isManager(SessionTypeEnum.P2P.value, "t1", "me"))
        assertTrue(util.isGroupOwner("t1", "me"))
        assertFalse(util.isGroupOwner("t1", "other"))

        team.muteTeamMember("t1", "other", true)
        assertTrue(util.isAwayMuted("t1", team1, "other"))
        // Only "other" is muted, so the two-argument form is false here.
        assertFalse(util.isAwayMuted("t1", team1))
        // Muting one member doesn't turn on team-wide mute. Setting AllMute to MuteNormal on the
        // team does.
        assertFalse(util.isTeamMuteEnabled("t1", team1))
        team.updateTeam("t1", TeamFieldEnum.AllMute, TeamAllMuteModeEnum.MuteNormal)
        assertTrue(util.isTeamMuteEnabled("t1", team1))
    }

    @Test
    fun timeShowsOnFirstMessageAndAfterFiveMinutes() {
        // In t2 the times are 0 s, 60 s and 360 s. Later is 6 minutes after first but exactly 5
        // after soon. Elsewhere, at 61 s, is the first message of t3.
        val first = message("t2", "other", 0L)
        val soon = message("t2", "other", 60_000L)
        val later = message("t2", "other", 6 * 60_000L)
        val elsewhere = message("t3", "other", 61_000L)

        // The messages are cached out of order. The expected results show per session: the first
        // message of each session shows its time, soon (1 minute in) does not, and later does.
        util.cacheMessages(listOf(later, soon, first, elsewhere))

        assertEquals(listOf(true, false, true, true), listOf(first, soon, later, elsewhere).map { util.shouldShowState(it) })
    }

    @Test
    fun teamUpdateTextNamesEachChangedField() = runBlocking {
        // linkedMapOf keeps insertion order, so the name change is described before the mute
        // change, joined with ，.
        val fields = linkedMapOf<TeamFieldEnum, Any>(
            TeamFieldEnum.Name to "New", TeamFieldEnum.AllMute to TeamAllMuteModeEnum.Cancel)

        assertEquals("me群名称修改为New，解除了全员禁言",
            util.getUpdateTeamText("me", UpdateTeamAttachment(NotificationType.UpdateTeam, fields)))
        // A change to Extension alone gets the generic "updated the group info" text.
        assertEquals("me更新了群信息", util.getUpdateTeamText("me",
            UpdateTeamAttachment(NotificationType.UpdateTeam, mapOf(TeamFieldEnum.Extension to "{}"))))
    }

    @Test
    fun teamNotificationsReadAsText() = runBlocking {
        // The join in setUp, this mute and this removal each leave a notification in t1's history.
        team.muteTeamMember("t1", "other", true)
        team.removeMembers("t1", listOf("other"))
        // An empty message at Long.MAX_VALUE, queried toward older messages, returns up to 10 of
        // the latest messages in t1.
        val anchor = MessageBuilder.createEmptyMessage("t1", SessionTypeEnum.Team, Long.MAX_VALUE)
        val texts = ArrayList<String?>()
        NIMClient.getService(MsgService::class.java).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 10, true)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    // getNotificationContent suspends, so each call is wrapped in runBlocking
                    // inside the callback.
                    runBlocking { result!!.forEach { texts.add(util.getNotificationContent(it)) } }
                }
            })

        // The mute is phrased with 你 because me, the viewer, did it. The kick names me as the
        // actor.
        assertEquals(listOf("欢迎other进群", "other被你禁言", "me把other踢出群"), texts.takeLast(3))
        // An ordinary text message isn't a notification and gives null.
        assertNull(util.getNotificationContent(message("t1", "other", 1L)))
    }
}
