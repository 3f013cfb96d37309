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

/** The Mine tab: the signed-in user's profile header, its module grid's 系统设置 opens the settings, then its games row's more button opens my games with the reserved game. */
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

        mine.binding.orderLayout.performClick()
        val games = Robolectric.buildActivity(MyGamesActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        assertEquals(4, games.get().binding.tabLayout.tabCount)
        games.get().binding.tabLayout.getTabAt(3)!!.select()
        waitForFrames { "星海远征" in texts(games.get().binding.viewPager) }
        games.destroy()
        main.destroy()
    }
}
