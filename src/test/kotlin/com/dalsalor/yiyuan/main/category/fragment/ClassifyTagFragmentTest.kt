package com.dalsalor.yiyuan.main.category.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.core.common.manager.DiscountGameManager
import backend.BackendRule
import backend.BackendStandIn
import backend.idleUntil
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.main.category.adapter.ChoiceGameAdapter
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.home.fragment.ClassFragment
import com.dalsalor.yiyuan.main.home.fragment.RecentOpenServerFragment
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel
import com.dalsalor.yiyuan.manager.DemandManager
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.URI
import java.util.concurrent.TimeUnit

/** Tab 分类's pages: 分类 (the tags from the backend, the first tag's games listed under it) and 新游 (its second-level tabs). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough that every row the test reads is laid out
class ClassifyTagFragmentTest {

    @get:Rule val backend = BackendRule()

    private fun View.withText(t: String): View? = if (visibility != View.VISIBLE) null else if (this is TextView && text.toString() == t) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(t) } }

    /** Main, tab 分类, then its page [name] picked. */
    private fun openPage(name: String): ActivityController<MainActivity> {
        InitViewModel().getUserDiscountGameShow()
        waitFor { DiscountGameManager.hasConfig() }
        DemandManager.getInstance().requestDemand() // the switch config is loaded once per process
        idleUntil { DemandManager.getInstance().getDemandLiveData().value?.code == 0 }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = main.get().window.decorView
        root.findViewById<View>(R.id.ll_category).performClick()
        waitFor { "热门精选" in texts(root) }
        val cls = main.get().supportFragmentManager.fragments.first { it is ClassFragment }.requireView()
        var tab = cls.withText(name)!!
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        return main
    }

    private inline fun <reified F : Fragment> ActivityController<MainActivity>.pages() =
        get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<F>()

    @Test
    fun theTagPageListsTheFirstTagsGames() {
        val main = openPage("分类")
        val rows = { main.pages<ClassifyTagFragment>().flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ClassSubListFragment>().flatMap { texts(it.requireView()) } }
        waitFor { rows().containsAll(listOf("星海远征", "仙途问道", "幻境传说")) }
        // the all-tags button lists every tag; picking one lists that tag's games
        main.pages<ClassifyTagFragment>().first().requireView().findViewById<View>(R.id.btn_all_tag).performClick()
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        waitFor { dialog()?.let { texts(it) }?.contains("动作") == true }
        dialog()!!.withText("动作")!!.performClick()
        waitFor { "龙骑战歌" in rows() }
        main.destroy()
    }

    @Test
    fun aLinkOfJumpType5OpensTheNewGamesPage() {
        val main = openPage("分类")
        val pager = main.get().supportFragmentManager.fragments.first { it is ClassFragment }.requireView().findViewById<ViewPager>(R.id.viewpager)
        org.simple.eventbus.EventBus.getDefault().post(5, "home_to_new_class") // as a circle message's link does
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(2, pager.currentItem)
        main.destroy()
    }

    @Test
    fun theNewGamesPageShowsItsTabsAndTheRecentGames() {
        val main = openPage("新游")
        val page = { main.pages<ClassifyNewGameFragment>().firstOrNull()?.view?.let { texts(it) } ?: emptyList() }
        // the stand-in's config sets the pending flag: four tabs; the first, the recent games (coming, then this week's)
        waitFor { page().containsAll(listOf("近期上新", "开测", "预约", "开服", "即将上线", "机甲风暴", "本周更新", "赛车狂飙")) }
        // 开测: the games in test by their day; 开服: today's new servers (that list's layout has no height yet: read from its adapter)
        val servers = { main.pages<ClassifyNewGameFragment>().flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<RecentOpenServerFragment>().flatMap { it.adapter.snapshot().items }.map { it.gameName } }
        for ((tab, shown) in listOf<Pair<String, () -> Boolean>>("开测" to { page().containsAll(listOf("12月19日", "10:00 开测", "12月20日")) },
                "开服" to { servers() == listOf("龙骑战歌", "星火传说", "海岛物语", "赛车狂飙") })) {
            var view = main.pages<ClassifyNewGameFragment>().first().requireView().withText(tab)!!
            while (!view.isClickable) view = view.parent as View
            view.performClick()
            waitFor(shown)
        }
        main.destroy()
    }

    @Test
    fun theChoicePageLoadsTheNextPageAfterAFailedOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val choice = ChoiceGameFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, choice).commitNow()
        val list = choice.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as ChoiceGameAdapter
        waitFor { adapter.itemCount > 1 }
        val first = adapter.itemCount
        val scroll = { dy: Int -> list.measure(1080 or 0x40000000, 600 or 0x40000000); list.layout(0, 0, 1080, 600); list.scrollBy(0, dy) }
        // the server is away as the next page is asked for: the footer leaves its loading state
        val port = URI(BackendStandIn.baseUrl()).port
        BackendStandIn.stop()
        scroll(10000)
        assertEquals(1, adapter.moreStatus)
        waitFor { adapter.moreStatus == 0 }
        // back again, the next scroll to the end loads page 2
        BackendStandIn.start(port)
        scroll(-300)
        scroll(300)
        waitFor { adapter.itemCount > first }
    }
}
