/*
 * Links TabLayout to a ViewPager and checks both directions: tab clicks move the pager, and pager
 * moves select the tab. It also checks that TabLayoutStyler's sizes and bold face follow the
 * selection. The listener is added after setup, so the recorded events start with the first click.
 */
package com.dalsalor.yiyuan.custom.tabs

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tsch.stech.qtech.util.TabLayoutStyler

@RunWith(RobolectricTestRunner::class)
class TabLayoutTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * instantiateItem returns the page view itself, so isViewFromObject compares by identity.
     */
    private fun pager(titles: List<String>) = ViewPager(context).apply {
        adapter = object : PagerAdapter() {
            override fun getCount() = titles.size
            override fun getPageTitle(position: Int) = titles[position]
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
                container.removeView(obj as View)
        }
    }

    @Test
    fun tabsFollowThePagerBothWaysAndStyleTheSelectedTab() {
        val pager = pager(listOf("A", "B", "C"))
        val tabs = TabLayout(context)
        // Tabs are built from the adapter's page titles, with the first tab selected.
        tabs.setupWithViewPager(pager)
        assertEquals(3, tabs.tabCount)
        assertEquals("B", tabs.getTabAt(1)!!.text)
        assertEquals(0, tabs.selectedTabPosition)

        // Styles are applied before any click, so the later checks show restyling that happens on
        // selection.
        TabLayoutStyler.applyTabTextStyles(tabs, 15f, 14f)
        val events = mutableListOf<String>()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) { events += "sel${tab!!.position}" }
            override fun onTabUnselected(tab: TabLayout.Tab?) { events += "unsel${tab!!.position}" }
            override fun onTabReselected(tab: TabLayout.Tab?) { events += "re${tab!!.position}" }
        })

        // Clicking tab 2 moves the pager and produces unsel0 then sel2.
        tabs.getTabAt(2)!!.view.performClick()
        assertEquals(2, pager.currentItem)
        assertEquals(2, tabs.selectedTabPosition)
        val selected = tabs.getTabAt(2)!!.view.textView
        val left = tabs.getTabAt(0)!!.view.textView
        assertEquals(15f, selected.textSize, 0.01f)
        assertEquals(Typeface.BOLD, selected.typeface.style)
        assertEquals(14f, left.textSize, 0.01f)
        // An unselected tab may have no typeface, which counts as normal.
        assertEquals(Typeface.NORMAL, left.typeface?.style ?: Typeface.NORMAL)

        // Selecting the current tab only reports a reselect; moving the pager to 1 then produces
        // unsel2 and sel1.
        tabs.getTabAt(2)!!.select()
        pager.currentItem = 1
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals(listOf("unsel0", "sel2", "re2", "unsel2", "sel1"), events)
    }
}
