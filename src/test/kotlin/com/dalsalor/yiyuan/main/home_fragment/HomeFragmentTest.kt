/*
 * Adds HomeFragment to a bare activity and waits for its TabLayout to get tabs. The first four tab
 * texts, read both from the Tab objects and from the drawn views, must be 推荐, 排行, 新游 and 预约.
 * Selecting tab 2 must give its tab view a non-default typeface while tab 0 keeps
 * Typeface.DEFAULT. scrollToTag with a rank tag must move the ViewPager2 to the 排行 page.
 */
package com.dalsalor.yiyuan.main.home_fragment

import android.graphics.Typeface
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import backend.BackendRule
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.main.home_fragment.helper.HomeTabHelper
import com.google.android.material.tabs.TabLayout
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The newer home tab: its top tabs are the backend's templates, and "scroll to a tag" goes to the rank page. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theTabsAreTheTemplatesAndATagScrollGoesToTheRankPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = HomeFragment.create()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val tabs = home.requireView().findViewById<TabLayout>(R.id.tabLayout)
        waitFor { tabs.tabCount > 0 }
        val names = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("推荐", "排行", "新游", "预约"), names.take(4))
        // texts reads the rendered views, so this checks that the drawn labels match the Tab
        // objects' text in the same order.
        assertEquals(names.take(4), texts(tabs).take(4))

        // the selected tab takes the selected face, the others the plain one
        tabs.getTabAt(2)!!.select()
        assertNotEquals(Typeface.DEFAULT, (HomeTabHelper.getTabView(tabs.getTabAt(2)) as TextView).typeface)
        assertEquals(Typeface.DEFAULT, (HomeTabHelper.getTabView(tabs.getTabAt(0)) as TextView).typeface)

        val pager = home.requireView().findViewById<ViewPager2>(R.id.view_pager)
        home.scrollToTag("动作榜")
        // The expected page is looked up by name, so the check still holds if 排行 moves to another
        // index.
        assertEquals(names.indexOf("排行"), pager.currentItem)
    }
}
