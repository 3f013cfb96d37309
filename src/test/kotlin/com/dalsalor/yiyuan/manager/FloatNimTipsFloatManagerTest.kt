package com.dalsalor.yiyuan.manager

import android.os.Looper
import android.view.WindowManager
import android.view.View
import android.widget.TextView
import backend.BackendRule
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.memory.MemoryIm
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.norteria.yiyuan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.Channel

/**
 * With Main open, a team message that @-mentions everyone shows the in-app banner with the circle's name; its tap enters
 * that circle, over which no banner shows.
 */
@RunWith(RobolectricTestRunner::class)
class FloatNimTipsFloatManagerTest {

    @get:Rule val backend = BackendRule()

    private var main: ActivityController<MainActivity>? = null
    private var circleScreen: ActivityController<GamersCircleActivity>? = null

    /** Ends Main too (it forgets its tabs for the next test's Main). */
    @After
    fun tearDown() {
        NimManager.getInstance().logout()
        circleScreen?.pause()?.stop()?.destroy()
        main?.destroy()
        // Lets the notification loop take down the banner and wait for the next one.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anAitMessageShowsTheBannerAndItsTapEntersTheCircle() {
        MemoryIm.reset()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Banners earlier tests' Main screens queued wait on one shown over an activity never ended, whose 3 s timer went
        // with that test's looper: the app-wide banner loop would show no new one. Drop the queued ones, take that one down.
        fun field(name: String) = GlobalNotificationManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null)
        while ((field("channel") as Channel<*>).tryReceive().isSuccess) Unit
        (field("jobs") as Map<*, *>).keys.toList().forEach { (it as GlobalNotificationManager.Notification).dismiss() }
        NimManager.getInstance().login("me", "token")
        waitFor { NimManager.getInstance().isDataSyncCompleted() }
        // An @-message an earlier test left in the app's LiveData comes again as the banner starts listening: its banner
        // (3 s) goes first, and this test's message comes later than it (the test clock starts again in each test).
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS)
        val teams = NIMClient.getService(TeamService::class.java)
        teams.applyJoinTeam("t1", null)
        teams.updateTeam("t1", TeamFieldEnum.Name, "星海车队")

        NIMClient.getService(MsgService::class.java).sendMessage(
            MessageBuilder.createTextMessage("t1", SessionTypeEnum.Team, "@所有人 来开黑").apply { fromAccount = "a" }, false)

        val windows = Shadow.extract<ShadowWindowManagerImpl>(main!!.get().getSystemService(WindowManager::class.java))
        waitFor { windows.views.any { it.findViewById<TextView>(R.id.team_name)?.text?.toString() == "星海车队" } }

        val banner = windows.views.first { it.findViewById<TextView>(R.id.team_name) != null }
        // the banner shows the @-message under the circle's name; a tap on it enters the circle
        waitFor { "@所有人 来开黑" in texts(banner) }
        generateSequence(banner.findViewById<View>(R.id.team_name)) { it.parent as? View }.first { it.isClickable }.performClick()
        val circle = shadowOf(main!!.get()).nextStartedActivity
        assertEquals(GamersCircleActivity::class.java.name, circle.component!!.className)
        assertEquals("t1", circle.getParcelableExtra<JumpEnterBean>(GamersCircleActivity.JUMP_INFO)!!.tid)
        waitFor { banner !in windows.views } // the tap takes the banner down

        // In the circle entered, another circle's @-message comes in but shows no banner over the circle screen.
        val inCircle = Robolectric.buildActivity(GamersCircleActivity::class.java, circle).setup().also { circleScreen = it }.get()
        NIMClient.getService(MsgService::class.java).sendMessage(
            MessageBuilder.createTextMessage("t2", SessionTypeEnum.Team, "@所有人 集合").apply { fromAccount = "a" }, false)
        waitFor { NewAitMessageManager.getCachedAitMessage("t2") != null }
        shadowOf(Looper.getMainLooper()).idle()
        val all = windows.views + Shadow.extract<ShadowWindowManagerImpl>(inCircle.getSystemService(WindowManager::class.java)).views
        assertTrue(all.none { it.findViewById<View>(R.id.team_name) != null })
    }
}
