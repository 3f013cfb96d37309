package com.dalsalor.yiyuan.main.category.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendRule
import backend.texts
import backend.idleUntil
import backend.waitFor
import app.core.common.manager.DiscountGameManager
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel
import com.dalsalor.yiyuan.manager.DemandManager
import com.norteria.yiyuan.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Tab 分类 → page 分类: the tags from the backend, the first tag's games listed under it. */
@RunWith(RobolectricTestRunner::class)
class ClassifyTagFragmentTest {

    @get:Rule val backend = BackendRule()

    private fun View.withText(t: String): View? = if (visibility != View.VISIBLE) null else if (this is TextView && text.toString() == t) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(t) } }

    @Test
    fun theTagPageListsTheFirstTagsGames() {
        InitViewModel().getUserDiscountGameShow()
        waitFor { DiscountGameManager.hasConfig() }
        DemandManager.getInstance().requestDemand() // the switch config is loaded once per process
        idleUntil { DemandManager.getInstance().getDemandLiveData().value?.code == 0 }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = main.get().window.decorView
        root.findViewById<View>(R.id.ll_category).performClick()
        waitFor { "热门精选" in texts(root) }
        val cls = main.get().supportFragmentManager.fragments.first { it is com.dalsalor.yiyuan.main.home.fragment.ClassFragment }.requireView()
        var tab = cls.withText("分类")!!
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        val rows = { main.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ClassifyTagFragment>().flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ClassSubListFragment>().flatMap { texts(it.requireView()) } }
        waitFor { rows().containsAll(listOf("星海远征", "仙途问道", "幻境传说")) }
        main.destroy()
    }
}
