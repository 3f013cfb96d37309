/*
 * Drives ChartRoomActivity against the backend that BackendRule serves, with NIM state prepared
 * before each test: the user is signed in with user data, logged in through NimManager, and joined
 * to team t1, which is renamed "Room". One test starts the room through startNewTask, finds its
 * intent among the started activities, sends a text and opens the team settings from the more
 * button. The other starts a download whose track data names the room. tearDown runs the room
 * through destroy, clears the connection flag and logs out, so no state carries into the next
 * test.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Application
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.BackendStandIn
import backend.signInWithUserData
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2Binding
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import core.base.biz.module.download.task.DownloadLauncher
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.norteria.yiyuan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import tsch.stech.qtech.for_.download.DownloadManager2
import tsch.stech.sq.analytics.AppState

/** The stand-alone chat room (no caller in the program; opened by its own starter): a text sent there comes back in its list; its more button opens the settings of its team. */
@RunWith(RobolectricTestRunner::class)
class ChartRoomActivityTest {

    @get:Rule val backend = BackendRule()

    /**
     * The shared NimManager singleton, logged in by setUp and logged out by tearDown.
     */
    private val manager = NimManager.getInstance()

    @Before
    fun setUp() {
        signInWithUserData()
        manager.login("me", "token")
        // Team t1 has to exist under the name Room before the room opens; its settings page later
        // counts this one member.
        NIMClient.getService(TeamService::class.java).applyJoinTeam("t1", null)
        NIMClient.getService(TeamService::class.java).updateTeam("t1", TeamFieldEnum.Name, "Room")
    }

    /**
     * Kept so tearDown can close the room; it stays null when a test never opens one.
     */
    private var room: ActivityController<ChartRoomActivity>? = null

    @After
    fun tearDown() {
        room?.pause()?.stop()?.destroy() // its chat input's observers of the app-wide discussed-game event go with it
        // BTApp.isConnect is app-wide static state set by the first test, so it is reset here.
        BTApp.isConnect = false
        manager.logout()
    }

    @Test
    fun roomListsASentTextAndMoreOpensSettings() {
        val app: Application = RuntimeEnvironment.getApplication()
        ChartRoomActivity.startNewTask(app, "t1")
        // startNewTask may start other activities first, so started intents are drained until the
        // room's own intent appears.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ChartRoomActivity::class.java.name }
        assertEquals("t1", started.getStringExtra(ChartRoomActivity.CHART_ID))

        val activity = Robolectric.buildActivity(ChartRoomActivity::class.java, started).setup().also { room = it }.get()
        val container = activity.findViewById<ViewGroup>(R.id.ll_message_container)
        // The room's binding sits on the fourth child, so the test waits until at least four
        // children are attached.
        waitFor { container.childCount > 3 }
        val room = DataBindingUtil.getBinding<ActNimChartRoomV2Binding>(container.getChildAt(3))!!

        room.inputBar.messageInput.setText("hello room")
        // onSend reads the text just set in the input field.
        room.inputBar.inputState!!.onSend()
        val list: RecyclerView = room.messageListView
        waitFor { (list.adapter as MessageAdapter).itemCount > 0 }
        assertEquals("hello room", activity.getReceiverModel()!!.getMessageItemsFor().last().content)

        BTApp.isConnect = true // as the main screen's network watch records it
        activity.getTitleViewBinding().ivMore.performClick()
        val settings = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == NimGroupSettingActivity::class.java.name }
        // the room's team, with its member
        val page = Robolectric.buildActivity(NimGroupSettingActivity::class.java, settings).setup().get()
        waitFor { "共1人" in texts(page.window.decorView) }
    }

    @Test
    fun aRedEnvelopeDownloadStartsUnderTheRoomsTrackData() {
        val app: Application = RuntimeEnvironment.getApplication()
        // Makes StatFs on the download directory report 1000 total, free and available blocks,
        // instead of none.
        ShadowStatFs.registerStats(AppState.downloadDir, 1000, 1000, 1000)
        val entity = DownloadEntity().apply { gameId = 1004; url = BackendStandIn.baseUrl() + "apk/com.example.standin.game1004.apk" }
        DownloadLauncher(app, TrackData.getInstance().withRoomName("Room")).start(entity)
        assertTrue(entity.status == 1 || entity.status == 6) // queued to download, not only listed
        // The room name given to TrackData is carried into the entity's gioTrack.
        assertTrue("Room" in entity.gioTrack)
        // Removes the queued task so it does not outlast the test.
        DownloadManager2.getInstance(app).deleteTask(entity.key)
    }
}
