package com.dalsalor.yiyuan.main.classify

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.listener.RequestFailListener
import backend.BackendRule
import backend.await
import backend.texts
import backend.touch
import backend.waitForFrames
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.classify.viewModel.DiscoverDetailViewModel
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.norteria.yiyuan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** A discover card's full list (热门精选): its games with their players, a page at a time, from the stand-in's discover list. */
@RunWith(RobolectricTestRunner::class)
class DiscoverDetailActivityTest {

    @get:Rule val backend = BackendRule()

    @Before fun online() {
        BTApp.isConnect = true // as the main screen's network watch records it
        ShadowChoreographer.setPaused(true)
    }

    @After fun offline() { BTApp.isConnect = false }

    @Test
    fun aDiscoverCardListsItsGames() {
        val app = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        DiscoverDetailActivity.start(app, "热门精选", 1, "1")
        val page = Robolectric.buildActivity(DiscoverDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val root = page.window.decorView
        val shown = {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 8000)
            texts(root)
        }
        waitForFrames { "星海远征" in shown() }
        assertTrue(shown().containsAll(listOf("热门精选", "龙骑战歌", "仙途问道", "12.0w人在玩"))) // 星海远征's 120345 players

        // the first row's name and player count are drawn with a width; its name, touched there, opens the game
        val row = page.findViewById<RecyclerView>(R.id.rv_discover).getChildAt(0)
        val name = arrayListOf<View>().also { row.findViewsWithText(it, "星海远征", View.FIND_VIEWS_WITH_TEXT) }.first()
        assertTrue(name.width > 0 && row.findViewById<View>(R.id.tv_play_num).width > 0)
        touch(name)
        waitForFrames { shadowOf(page).peekNextStartedActivity()?.component?.className == GameInfoActivity::class.java.name } // the click waits for the frame the press asked for
    }

    @Test
    fun theGiftZoneTellsItsPages() {
        val zone = DiscoverDetailViewModel()
        zone.discoverDetailGames(9, "", 1, "", object : RequestFailListener { override fun onRequestFail(message: String) = fail(message) })
        assertEquals(2, zone.discoverDetailLiveData.await()?.totalPagerNo) // the stand-in's 12 games, ten a page
    }
}
