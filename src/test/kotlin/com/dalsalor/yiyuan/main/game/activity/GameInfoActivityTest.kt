package com.dalsalor.yiyuan.main.game.activity

import backend.BackendRule
import backend.signIn
import backend.waitForFrames
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The detail page of a game id shows that game's data from the backend stand-in. */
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
    fun thePageWithoutAGameIdCloses() {
        val intent = GameInfoActivity.createIntent(RuntimeEnvironment.getApplication(), 0, null, false, null)
        val activity = Robolectric.buildActivity(GameInfoActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }
}
