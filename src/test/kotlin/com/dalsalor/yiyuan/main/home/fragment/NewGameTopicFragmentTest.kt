package com.dalsalor.yiyuan.main.home.fragment

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendRule
import backend.texts
import backend.touch
import backend.waitFor
import backend.waitForFrames
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.norteria.yiyuan.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home 新游 template: the new-games hub's tabs from the backend, the first listing its games by update time. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough that every row the test reads is laid out
class NewGameTopicFragmentTest {

    @get:Rule val backend = BackendRule()

    private fun View.withText(t: String): View? = if (visibility != View.VISIBLE) null else if (this is TextView && text.toString() == t) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(t) } }

    private fun View.tap(t: String) {
        var tab = withText(t)
        while (tab != null && !tab.isClickable) tab = tab.parent as? View
        tab?.performClick()
    }

    @Test
    fun theNewGamesTabShowsTheHubTabsAndTheRecentUpdates() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = main.get().window.decorView
        val hub = { main.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it is NewGameTopicFragment }?.view?.let { texts(it) } ?: emptyList() }
        waitFor {
            root.tap("新游")
            "即将上线" in hub()
        }
        // the hub's tabs; the recent updates: the coming games on top, then this week's
        waitFor { hub().containsAll(listOf("最近更新", "新游测试", "开服表", "新游预约", "即将上线", "机甲风暴", "幻境传说", "本周更新", "赛车狂飙")) }
        // the games in test by their day, each row showing its game, and today's new servers
        val pages = { main.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments } }
        root.tap("新游测试")
        waitFor { pages().filterIsInstance<RecentTestFragment>().flatMap { texts(it.requireView()) }
            .containsAll(listOf("12月19日", "机甲风暴", "10:00 开测", "12月20日", "幻境传说")) }
        root.tap("开服表")
        val servers = { pages().filterIsInstance<RecentOpenServerFragment>().flatMap { it.adapter.snapshot().items }.map { it.gameName + " " + it.serviceTime } }
        waitFor { servers() == listOf("龙骑战歌 10:00 开服", "星火传说 10:00 开服", "海岛物语 10:00 开服", "赛车狂飙 10:00 开服") }
        waitFor { pages().filterIsInstance<RecentOpenServerFragment>().flatMap { texts(it.requireView()) }.containsAll(listOf("龙骑战歌", "赛车狂飙")) }
        // the date opens the day list; touching 明天 picks it
        val page = pages().filterIsInstance<RecentOpenServerFragment>().single().requireView()
        val date = page.findViewById<View>(R.id.ll_date)
        // frames drawn as a device draws them, the pagers scroll to the page
        waitForFrames { date.rootView.draw(Canvas()); IntArray(2).also { date.getLocationInWindow(it) }[0] == 0 }
        touch(date)
        val days = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        waitFor { texts(days) == listOf("今天", "明天", "昨天") }
        touch(days.withText("明天")!!)
        waitFor { page.findViewById<TextView>(R.id.tv_date).text.toString() == "明天" }
        main.destroy()
    }
}
