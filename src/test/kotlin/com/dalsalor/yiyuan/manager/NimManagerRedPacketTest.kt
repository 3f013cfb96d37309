/*
 * Follows one red packet from arrival to award. A custom message from another account is sent
 * through the in-memory IM and found again as incoming. It is then opened through
 * NimManager.openRedPacket against the backend rule, and the award is written back into the stored
 * message with refreshRedPackImMessage. The manager is a shared singleton, so setUp clears
 * MemoryIm and logs out and tearDown logs out again. No login state or message carries into the
 * next test.
 */
package com.dalsalor.yiyuan.manager

import backend.BackendRule
import backend.idleUntil
import backend.BackendStandIn
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.memory.MemoryIm
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A red packet posted by another member arrives through the IM stand-in; opening it asks the backend and records the award on the message. */
@RunWith(RobolectricTestRunner::class)
class NimManagerRedPacketTest {

    @get:Rule val backend = BackendRule()

    /**
     * getInstance hands back the same object in every test, which is why both setUp and tearDown
     * log it out.
     */
    private val manager = NimManager.getInstance()

    @Before
    fun setUp() {
        MemoryIm.reset()
        manager.logout()
    }

    @After
    fun tearDown() {
        manager.logout()
    }

    /**
     * Nothing below runs until idleUntil sees isDataSyncCompleted, so team and message calls
     * always meet a synced session.
     */
    private fun loginAndSync(accid: String) {
        manager.login(accid, "token")
        idleUntil { manager.isDataSyncCompleted() }
    }

    @Test
    fun aReceivedRedPacketOpensAndKeepsItsAward() = runBlocking {
        loginAndSync("me")
        NIMClient.getService(TeamService::class.java).applyJoinTeam("t1", null)
        // The joined team is made the manager's current team before any packet is handled.
        manager.teamId = "t1"

        val attachment = RedPacketAttachment().apply {
            data = RedPacketAttachment.RedPacketData(id = "7", pollingId = "p7", redPackStateType = 1)
        }
        // fromAccount is "other", not the logged-in "me", so the stored copy is expected to have
        // direction In.
        val message = MessageBuilder.createCustomMessage("t1", SessionTypeEnum.Team, "[红包]", attachment)
            .apply { fromAccount = "other" }
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
        // The lookup takes the session type's int value plus the uuid; the !! fails the test at
        // once if the message was not stored.
        val received = manager.findMessageById(SessionTypeEnum.Team.value, message.uuid)!!
        assertEquals(MsgDirectionEnum.In, received.direct)

        // Status 2 with no receiveStatus set gives true from showOpenRedPacketDialog. After
        // receiveStatus becomes 1 the same check gives false.
        val packet = RedEnvelopeBean(id = 7, pollingId = "p7", status = 2)
        assertTrue(packet.showOpenRedPacketDialog())
        val result = manager.openRedPacket(packet.id, packet.pollingId)
        assertTrue(result.isSuccess)
        assertEquals(5, result.data.minusMoney)

        // Both fields are set on the bean before the refresh, because the refresh stores this bean
        // inside the message's attachment data, where the next lines read it back.
        packet.receiveStatus = 1
        packet.awardData = result.data
        manager.refreshRedPackImMessage(received, packet)
        val stored = manager.findMessageById(SessionTypeEnum.Team.value, message.uuid)!!
        val kept = (stored.attachment as RedPacketAttachment).data!!.redEnvelopeBean!!
        assertEquals(1, kept.receiveStatus)
        assertEquals(5, kept.awardData!!.minusMoney)
        // once taken, and for sold-out, ended or expired packets, the result shows instead of the open dialog
        assertFalse(kept.showOpenRedPacketDialog())
        listOf(3, 4, 5).forEach { assertFalse(RedEnvelopeBean(status = it).showOpenRedPacketDialog()) }

        // without the backend the open fails locally (code -1) and nothing is taken
        BackendStandIn.stop()
        assertEquals(-1, manager.openRedPacket(8, "p8").code)
    }
}
