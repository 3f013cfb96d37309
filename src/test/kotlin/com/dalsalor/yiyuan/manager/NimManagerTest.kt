package com.dalsalor.yiyuan.manager

import android.os.Looper
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.memory.MemoryIm
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * No overview for this file is given above, so its tests rely on the reset in setUp.
 */
@RunWith(RobolectricTestRunner::class)
class NimManagerTest {

    /**
     * msgService is a getter, so every use calls NIMClient.getService again instead of holding one
     * instance across MemoryIm resets.
     */
    private val manager = NimManager.getInstance()
    private val msgService get() = NIMClient.getService(MsgService::class.java)

    @Before
    fun setUp() {
        MemoryIm.reset()
        manager.logout()
    }

    /**
     * Order matters here: the main looper is drained first, and only then is the listener cleared
     * and the manager logged out, so nothing the test posted is left undelivered.
     */
    @After
    fun tearDown() {
        // Delivers what the test posted (an @-message's LiveData post lost with the queue would block every later one).
        shadowOf(Looper.getMainLooper()).idle()
        manager.setLoginListener(null)
        manager.logout()
    }

    /** Runs the main looper until the login's observer task has finished. */
    private fun loginAndSync(accid: String) {
        // Counts the login callback; the check at the end demands that it ran exactly once for one
        // login.
        var called = 0
        manager.login(accid, "token") { called++ }
        // Polls for at most 5 s of wall-clock time, idling the main looper every 5 ms. If the sync
        // never completes, the loop just ends and the later assertions fail.
        val end = System.currentTimeMillis() + 5000
        while (!manager.isDataSyncCompleted() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // One more idle after the sync flag turns true lets a callback posted at that moment run
        // before it is counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, called)
    }

    private fun incoming(tid: String, from: String, text: String) =
        MessageBuilder.createTextMessage(tid, SessionTypeEnum.Team, text).apply { fromAccount = from }

    @Test
    fun loginStartsTheObserversSoAnIncomingTeamMessageCountsAsUnread() {
        loginAndSync("me")
        NIMClient.getService(TeamService::class.java).applyJoinTeam("t1", null)
        // Zeroing the unread count first makes the single incoming message give exactly 1.
        msgService.clearUnreadCount("t1", SessionTypeEnum.Team)

        msgService.sendMessage(incoming("t1", "other", "hello"), false)
        // Idling delivers the posted unread update to GroupSessionManager's LiveData before its
        // value is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(manager.isNimLogin())
        assertEquals("me", manager.account)
        assertEquals(1, GroupSessionManager.getInstance().unreadCount.value)
        // Of the two ids asked, only t1 has a new message (t2 was never joined or sent to), so
        // only t1 comes back.
        assertEquals(listOf("t1"), runBlocking { manager.checkHasNewMessageList(listOf("t1", "t2")) })

        // The same account again answers at once, without a second login.
        var again = false
        manager.login("me", "token") { again = true }
        assertTrue(again)

        // A logout clears both flags, login and sync, not just the login.
        manager.logout()
        assertFalse(manager.isNimLogin())
        assertFalse(manager.isDataSyncCompleted())
    }

    @Test
    fun atMessagesAreKeptPerTeamExceptTheOneBeingRead() {
        loginAndSync("me")
        NIMClient.getService(TeamService::class.java).applyJoinTeam("t1", null)
        NIMClient.getService(TeamService::class.java).applyJoinTeam("t2", null)

        // With t2 marked as the team being read, its @-message below is not cached, while t1's is.
        // Plain text without the mention is never cached.
        NewAitMessageManager.setCurrentTid("t2")
        msgService.sendMessage(incoming("t1", "a", "plain words"), false)
        assertNull(NewAitMessageManager.getCachedAitMessage("t1"))
        msgService.sendMessage(incoming("t1", "a", "@所有人 hi"), false)
        msgService.sendMessage(incoming("t2", "a", "@所有人 hi"), false)

        assertEquals("@所有人 hi", NewAitMessageManager.getCachedAitMessage("t1")?.content)
        assertNull(NewAitMessageManager.getCachedAitMessage("t2"))
        // Making t1 current hides its cached @-message too. Resetting to null afterwards keeps
        // this global setting from reaching other tests.
        NewAitMessageManager.setCurrentTid("t1")
        assertNull(NewAitMessageManager.getCachedAitMessage("t1"))
        NewAitMessageManager.setCurrentTid(null)
    }

    @Test
    fun sendWaitsForTheSyncAndMutedMembersCannotSend() = runBlocking {
        // Before any login the send answers null rather than a message.
        assertNull(manager.sendMessageAndAwait(manager.createTextMessage("t1", SessionTypeEnum.Team, "x")))

        loginAndSync("me")
        NIMClient.getService(TeamService::class.java).applyJoinTeam("t1", null)
        // Adding "a" makes a plain member whose login at the end is checked for muting.
        NIMClient.getService(TeamService::class.java).addMembers("t1", listOf("a"))
        manager.teamId = "t1"
        val sent = manager.createTextMessage("t1", SessionTypeEnum.Team, "mine")
        assertNotNull(manager.sendMessageAndAwait(sent))
        assertEquals(sent.uuid, manager.findMessageById(SessionTypeEnum.Team.value, sent.uuid)?.uuid)
        // The same uuid under the SUPER_TEAM session type finds nothing, so the session type
        // chooses the store searched.
        assertNull(manager.findMessageById(SessionTypeEnum.SUPER_TEAM.value, sent.uuid))

        // The owner is not muted even with the whole team muted; a plain member is.
        assertFalse(manager.isMuted(SessionTypeEnum.Team.value))
        NIMClient.getService(TeamService::class.java).updateTeam("t1", TeamFieldEnum.AllMute, TeamAllMuteModeEnum.MuteNormal)
        assertFalse(manager.isMuted(SessionTypeEnum.Team.value))
        // Logging in as a different account runs a full login and sync, unlike the repeat of "me"
        // above, which answered at once.
        loginAndSync("a")
        assertTrue(manager.isMuted(SessionTypeEnum.Team.value))
    }
}
