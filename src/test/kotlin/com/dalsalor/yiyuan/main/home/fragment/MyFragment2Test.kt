package com.dalsalor.yiyuan.main.home.fragment

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import app.core.common.fragment.FragmentFactory
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import backend.waitForFrames
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.user.activity.MyGamesActivity
import com.dalsalor.yiyuan.main.user.activity.SettingActivity
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Mine tab: the signed-in user's profile header, its module grid's 系统设置 opens the settings, the avatar the own home page, then its games row's more button opens my games with the reserved game. */
@RunWith(RobolectricTestRunner::class)
class MyFragment2Test {

    @get:Rule val backend = BackendRule()

    @Test
    fun showsTheProfileAndMyReservedGames() {
        signIn()
        BTApp.getInstances().httpServer.reserveGame(BasePresenter.buildParams(hashMapOf<String, Any>("gameId" to "1001"))).blockingFirst()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.ll_game).performClick()
        val mine = FragmentFactory.getInstance().getFragment(3) as MyFragment2
        waitFor { mine.isVisible && mine.binding.idText.text.toString() == "星海旅人" }
        // the module grid shows its rows; 系统设置 leads to the settings
        val grid = mine.binding.gridRecycler
        waitForFrames { "系统设置" in texts(grid) }
        grid.children.map { it as TextView }.first { it.text == "系统设置" }.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
        // the avatar opens the user's own home page by their open id
        mine.binding.avatarView.performClick()
        assertEquals("open-20001", shadowOf(main.get()).nextStartedActivity.getStringExtra(PersonalCenterActivity.OPEN_ID))

        mine.binding.orderLayout.performClick()
        val games = Robolectric.buildActivity(MyGamesActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        assertEquals(4, games.get().binding.tabLayout.tabCount)
        games.get().binding.tabLayout.getTabAt(3)!!.select()
        waitForFrames { "星海远征" in texts(games.get().binding.viewPager) }
        games.destroy()
        main.destroy()
    }

    @Test
    fun myCirclesListTheCirclesIEntered() {
        signIn()
        for (tid in listOf("t1001", "t1002")) BTApp.getInstances().httpServer.enterRoom(BasePresenter.toRequestBody(mapOf("tid" to tid))).blockingFirst()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.ll_game).performClick()
        val mine = FragmentFactory.getInstance().getFragment(3) as MyFragment2
        // my two circles, then the recommended ones (three) with their 更多
        waitForFrames { texts(mine.binding.listRecycler).indexOf("推荐圈子") == 2 && mine.binding.listRecycler.adapter!!.itemCount == 7 }
        assertEquals(setOf("星海远征圈", "龙骑战歌圈"), texts(mine.binding.listRecycler).take(2).toSet())
        main.destroy()
    }
}
