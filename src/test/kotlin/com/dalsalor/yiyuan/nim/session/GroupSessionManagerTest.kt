/*
 * Exercises GroupSessionManager against the in-memory IM, logged in as "me" directly through
 * AuthService. Each setUp resets the IM, joins t1, zeroes its unread count and registers the
 * manager's message listener before any message is sent. The tests cover an incoming message
 * (unread count, recent contact, history via HistoryFetcherFactory), an own message sent through
 * TeamRepository, team-nick updates, and membership and team queries.
 */
package com.dalsalor.yiyuan.nim.session

import android.os.Looper
import app.common.helper.im.history.HistoryFetcherFactory
import chat.nim.team.data.repository.TeamRepository
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.memory.MemoryIm
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.team.TeamService
import kotlinx.coroutines.runBlocking
import lib.common.base.nim.helper.ImMessageHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupSessionManagerTest {

    private val manager = GroupSessionManager.getInstance()
    private val msgService get() = NIMClient.getService(MsgService::class.java)

    @Before
    fun setUp() {
        MemoryIm.reset()
        NIMClient.getService(AuthService::class.java).login(LoginInfo("me", "token"))
        NIMClient.getService(TeamService::class.java).applyJoinTeam("t1", null)
        // Starting from zero unread makes one incoming message show as exactly 1.
        msgService.clearUnreadCount("t1", SessionTypeEnum.Team)
        manager.registerMessageListener()
    }

    private fun textFrom(account: String, text: String): IMMessage =
        MessageBuilder.createTextMessage("t1", SessionTypeEnum.Team, text).apply { fromAccount = account }

    @Test
    fun anotherAccountsMessageArrivesAsUnreadAndInHistory() = runBlocking {
        msgService.sendMessage(textFrom("other", "hello"), false)
        // The main looper is idled so the manager's LiveData posts land before their values are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, manager.unreadCount.value)
        assertEquals("t1", manager.getRecentContacts().value?.contactId)
        // loadRecentContacts returns a map keyed by contact id, here holding t1 with its one
        // unread message.
        assertEquals(1, manager.loadRecentContacts().getValue("t1").unreadCount)

        // The anchor is an empty t1 message; the query asks for text messages older than it.
        val anchor = MessageBuilder.createEmptyMessage("t1", SessionTypeEnum.Team, 0)
        var history: List<IMMessage>? = null
        HistoryFetcherFactory.create(SessionTypeEnum.Team.value)!!
            .queryMessageList(listOf(MsgTypeEnum.text), anchor, 0, QueryDirectionEnum.QUERY_OLD, 10, false)
            .setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(param: List<IMMessage>?) { history = param }
                override fun onFailed(code: Int) = fail("code $code")
                override fun onException(exception: Throwable?) = fail()
            })
        assertEquals(listOf("hello"), history?.map { it.content })
        assertEquals(MsgDirectionEnum.In, history!![0].direct)
        // P2P gets no fetcher at all: create returns null.
        assertNull(HistoryFetcherFactory.create(SessionTypeEnum.P2P.value))
    }

    @Test
    fun ownTeamMessageSentThroughTheRepositoryIsStoredAndReported() = runBlocking {
        // Sent from the repository as the logged-in account, the message becomes the recent
        // contact's content but leaves the unread count at 0.
        TeamRepository().sendMessage(MessageBuilder.createTextMessage("t1", SessionTypeEnum.Team, "mine"), false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("mine", manager.getRecentContacts().value?.content)
        assertEquals(0, manager.unreadCount.value)
    }

    @Test
    fun nickUpdateRefreshesTheKeptMemberAndFailsOutsideGroups() {
        val helper = ImMessageHelper(SessionTypeEnum.Team)
        // A non-member and a null helper both give null; "me" is found but has no team nick yet.
        assertNull(manager.findTeamMemberInMemoryOrNim(helper, "t1", "nobody"))
        assertNull(manager.findTeamMemberInMemoryOrNim(null, "t1", "me"))
        assertNull(manager.findTeamMemberInMemoryOrNim(helper, "t1", "me")?.teamNick)

        val codes = mutableListOf<Int>()
        // Records 200 for a success and the failure code otherwise; exceptions are ignored.
        val callback = object : RequestCallback<Void?> {
            override fun onSuccess(param: Void?) { codes += 200 }
            override fun onFailed(code: Int) { codes += code }
            override fun onException(exception: Throwable?) {}
        }
        manager.updateTeamMemberNick(SessionTypeEnum.Team.value, "t1", "Nick", callback)
        // The Team update succeeds, while the same call with a P2P session type fails with 404, as
        // the assertion below expects.
        manager.updateTeamMemberNick(SessionTypeEnum.P2P.value, "t1", "Nick", callback)

        assertEquals(listOf(200, 404), codes)
        // The member kept in memory now carries the new nick.
        assertEquals("Nick", manager.findTeamMemberInMemoryOrNim(helper, "t1", "me")?.teamNick)
    }

    @Test
    fun membershipAndTeamQuery() = runBlocking {
        assertTrue(manager.isInGroup(SessionTypeEnum.Team.value, "t1"))
        // t1 is a normal team, so asking about it as a super team gives false.
        assertFalse(manager.isInGroup(SessionTypeEnum.SUPER_TEAM.value, "t1"))
        assertEquals("t1", manager.queryTeam("t1")?.id)

        NIMClient.getService(TeamService::class.java).quitTeam("t1")
        assertFalse(manager.isInGroup(SessionTypeEnum.Team.value, "t1"))
        // queryTeam throws IllegalStateException for an unknown id, so the empty catch is the
        // passing path.
        try {
            manager.queryTeam("unknown")
            fail("an unknown team must throw")
        } catch (e: IllegalStateException) {
        }
    }
}
