package com.dalsalor.yiyuan.main.category.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.common.manager.DiscountGameManager
import backend.BackendRule
import backend.idleUntil
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.home.fragment.ClassFragment
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel
import com.dalsalor.yiyuan.manager.DemandManager
import com.norteria.yiyuan.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Tab 分类 → page 新游: its second-level tabs, the first listing the stand-in's recent games. */
@RunWith(RobolectricTestRunner::class)
class ClassifyNewGameFragmentTest {

    @get:Rule val backend = BackendRule()

    private fun View.withText(t: String): View? = if (visibility != View.VISIBLE) null else if (this is TextView && text.toString() == t) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(t) } }

    @Test
    fun theNewGamesPageShowsItsTabsAndTheRecentGames() {
        InitViewModel().getUserDiscountGameShow()
        waitFor { DiscountGameManager.hasConfig() }
        DemandManager.getInstance().requestDemand() // the switch config is loaded once per process
        idleUntil { DemandManager.getInstance().getDemandLiveData().value?.code == 0 }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = main.get().window.decorView
        root.findViewById<View>(R.id.ll_category).performClick()
        waitFor { "热门精选" in texts(root) }
        val cls = main.get().supportFragmentManager.fragments.first { it is ClassFragment }.requireView()
        var tab = cls.withText("新游")!!
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        val page = { main.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ClassifyNewGameFragment>().firstOrNull()?.view?.let { texts(it) } ?: emptyList() }
        // the stand-in's config sets the pending flag: four tabs; the first, the recent games (coming, then this week's)
        waitFor { page().containsAll(listOf("近期上新", "开测", "预约", "开服", "即将上线", "机甲风暴", "本周更新", "赛车狂飙")) }
        main.destroy()
    }
}
