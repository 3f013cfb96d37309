package com.dalsalor.yiyuan.main.game.activity

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.touch
import backend.waitForFrames
import com.dalsalor.yiyuan.dialog.GameIntroductionDialog
import com.dalsalor.yiyuan.main.game.adapter.NewGameInfoBannerAdapter
import com.norteria.yiyuan.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowStatFs
import com.dalsalor.yiyuan.dialog.CompleteNewUserTaskDialog
import com.dalsalor.yiyuan.dialog.GetNewUserGiftDialog
import com.dalsalor.yiyuan.manager.NewUserGiftManager
import tsch.stech.sq.analytics.AppState

/** The detail page of a game id shows that game's data from the backend stand-in; a download there completes a new user's task, whose red packet it offers. */
@RunWith(RobolectricTestRunner::class)
class GameInfoActivityTest {

    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        // Frames run only as the clock is moved on, so the comment tab's ever-spinning footer does not keep idle() busy.
        ShadowChoreographer.setPaused(true)
    }


    @Test
    fun theDetailOfAGameShowsItsNameVersionAndTabs() {
        val intent = GameInfoActivity.createIntent(RuntimeEnvironment.getApplication(), 1001, null, false, null)
        val activity = Robolectric.buildActivity(GameInfoActivity::class.java, intent).setup().get()

        waitForFrames { activity.dataBean != null }

        assertEquals(1001, activity.dataBean!!.gameId)
        assertEquals("星海远征", activity.binding.gameinfoInfo.title.text.toString())
        assertEquals("1.2.0", activity.binding.gameinfoInfo.tvGameVersionNumber.text.toString())
        assertEquals(4, activity.binding.viewPager.adapter!!.count)
        assertTrue(activity.isInfoTab())
    }

    @Test
    fun aComingGamesButtonReservesIt() {
        signIn()
        val intent = GameInfoActivity.createIntent(RuntimeEnvironment.getApplication(), 1009, null, false, null)
        val activity = Robolectric.buildActivity(GameInfoActivity::class.java, intent).setup().get()
        waitForFrames { activity.dataBean != null }
        val button = activity.binding.downloadButton
        assertEquals("预约", button.statusText.text.toString())
        button.performClick()
        waitForFrames { button.statusText.text.toString() == "已预约" }
    }

    @Test
    fun aDownloadCompletesTheNewUserTaskWhoseRedPacketIsClaimedOnThePage() {
        signIn()
        ShadowStatFs.registerStats(AppState.downloadDir, 1000, 1000, 1000)
        ShadowPausedAsyncTask.overrideExecutor { } // the transfer waits, as on a slow network
        NewUserGiftManager.instance.getNewUserGift() // the user's task: a download to do
        waitForFrames { NewUserGiftManager.instance.getGift().value?.downStatus == 1 }
        val activity = open(1005)
        activity.binding.downloadButton.performClick()
        // its report completes the task: the page offers the red packet, and 立即领取 claims it
        val shown = { d: android.app.Dialog -> d.window!!.decorView.also { it.measure(1080 or 0x40000000, 1920 or 0x40000000); it.layout(0, 0, 1080, 1920) } }
        waitForFrames { (ShadowDialog.getLatestDialog() as? CompleteNewUserTaskDialog)?.let { "您已获得 5 元新人红包" in texts(shown(it)) } == true }
        val task = ShadowDialog.getLatestDialog()
        task.findViewById<View>(R.id.tv_get).performClick() // 立即领取
        waitForFrames { !task.isShowing && (ShadowDialog.getLatestDialog() as? GetNewUserGiftDialog)?.isShowing == true }
        assertTrue(texts(shown(ShadowDialog.getLatestDialog())).any { it.startsWith("5元新人红包已发放到") })
    }

    @Test
    fun thePageWithoutAGameIdCloses() {
        val intent = GameInfoActivity.createIntent(RuntimeEnvironment.getApplication(), 0, null, false, null)
        val activity = Robolectric.buildActivity(GameInfoActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }

    /** Frames drawn as a device draws them for a second of the clock: the page's scrolls come to rest. */
    private fun drawFrames(activity: GameInfoActivity) {
        var frames = 0
        waitForFrames { activity.window.decorView.draw(Canvas()); ++frames >= 50 }
    }

    private fun open(gameId: Int): GameInfoActivity {
        val intent = GameInfoActivity.createIntent(RuntimeEnvironment.getApplication(), gameId, null, false, null)
        return Robolectric.buildActivity(GameInfoActivity::class.java, intent).setup().get().also { a -> waitForFrames { a.dataBean != null } }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp") // a phone's screen: the gallery's dots lie on the page's shown part
    fun theGalleryShowsTheVideoAndThePicturesAndATouchedPictureOpensLarge() {
        val activity = open(1001)
        val gallery = activity.findViewById<RecyclerView>(R.id.rv_game_info_banner)
        waitForFrames { gallery.adapter?.itemCount == 4 } // the video (its cover until it plays), then three pictures
        assertEquals(NewGameInfoBannerAdapter.SHOW_TYPE_VIDEO, gallery.adapter!!.getItemViewType(0))
        val groups = activity.findViewById<RecyclerView>(R.id.rv_indicator)
        waitForFrames { groups.childCount == 2 && groups.getChildAt(1).width > 0 }
        drawFrames(activity)
        // the touch presses what it lands on, which asks for a frame: its click runs once the frame is drawn
        touch(groups.getChildAt(1)) // the pictures' dot: the gallery shows its first picture
        waitForFrames { gallery.findViewHolderForAdapterPosition(1)?.itemView?.let { it.isShown && it.left in 0 until gallery.width / 2 } == true }
        drawFrames(activity)
        touch(gallery.findViewHolderForAdapterPosition(1)!!.itemView)
        waitForFrames { shadowOf(activity).peekNextStartedActivity() != null }
        val reader = shadowOf(activity).nextStartedActivity
        assertEquals(ImageReaderActivity::class.java.name, reader.component!!.className)
        assertEquals(0, reader.getIntExtra("current_item", -1))
        assertEquals(3, reader.getStringArrayListExtra("images_url")!!.size)
        // the reader shows which picture of how many on the screen, over the pictures
        val counter = Robolectric.buildActivity(ImageReaderActivity::class.java, reader).setup().get().findViewById<android.widget.TextView>(R.id.veryImageViewpagerText)
        waitForFrames { counter.text.toString() == "1/3" && counter.getGlobalVisibleRect(Rect()) }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp") // a phone's screen
    fun theIntroductionShowsTheVipTableAndTheVersionNotes() {
        val activity = open(1001)
        val intro = activity.findViewById<View>(R.id.rating_text)
        waitForFrames { intro.isShown && intro.width > 0 && intro.hasOnClickListeners() } // the detail tab binds it once it first shows
        intro.requestRectangleOnScreen(Rect(0, 0, intro.width, intro.height), true) // the page scrolls to it
        drawFrames(activity)
        touch(intro)
        val intros = { ShadowDialog.getShownDialogs().filter { it is GameIntroductionDialog && it.isShowing } }
        waitForFrames { intros().isNotEmpty() }
        val dialog = intros().first()
        waitForFrames { texts(dialog.window!!.decorView).containsAll(listOf("等级", "价格（元）", "VIP2", "30", "1.1.0：开放跨服航线")) }
    }

    @Test
    fun theExclusiveWelfareListsItsActivitiesAndOneOpens() {
        val activity = open(1001)
        val list = activity.findViewById<RecyclerView>(R.id.rv_welfare)
        waitForFrames { list.isShown && texts(list).contains("科幻专题：星海同好精选") }
        val first = list.getChildAt(0)
        // the page scrolls to it, asked again until the row stands wholly on the screen (after an earlier test's screens the
        // first request can fall short)
        waitForFrames {
            first.requestRectangleOnScreen(Rect(0, 0, first.width, first.height), true)
            activity.window.decorView.draw(Canvas())
            Rect().let { first.getGlobalVisibleRect(it) && it.height() == first.height }
        }
        touch(first)
        waitForFrames { shadowOf(activity).peekNextStartedActivity() != null }
        val topic = shadowOf(activity).nextStartedActivity
        assertEquals(GameTopicActivity::class.java.name, topic.component!!.className)
        assertEquals("5", topic.getStringExtra("id"))
    }
}
