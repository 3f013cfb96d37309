/*
 * Attaches ViewPager2Indicator to a pager and checks two things: it picks up a page-count change
 * made after attaching, and its offset after a jump to page 2 equals two steps of indicator width
 * plus interval.
 */
package com.dalsalor.yiyuan.custom.indicator

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pager indicator counts the pager's pages and follows its scroll: (page + offset) × (width + interval). */
@RunWith(RobolectricTestRunner::class)
class ViewPager2IndicatorTest {

    /**
     * The count n is mutable so pages can be added after attaching. Pages must fill the pager,
     * because ViewPager2 rejects pages that do not match its size.
     */
    private class Pages(var n: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = n
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    @Test
    fun itCountsThePagesAndFollowsTheScroll() {
        val context = RuntimeEnvironment.getApplication()
        val pages = Pages(3)
        val pager = ViewPager2(context).apply { adapter = pages }
        val indicator = ViewPager2Indicator(context)
        // The indicator is attached at 3 pages, so reaching 5 shows that it follows adapter
        // changes.
        indicator.attachViewPager(pager)
        pages.n = 5
        pages.notifyDataSetChanged()
        assertEquals(5, indicator.getCount())

        // The pager gets a real 1000 by 500 size so that it can scroll.
        val parent = FrameLayout(context).apply { addView(pager, 1000, 500) }
        val layout = {
            parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
            parent.layout(0, 0, 1000, 500)
        }
        layout()
        pager.setCurrentItem(2, false)
        // A second layout applies the jump; page 2 with offset 0 gives (2 + 0) times the step.
        layout()
        val step = indicator.getIndicatorWidth() + indicator.getIndicatorInterval()
        assertEquals(2 * step, indicator.getOffset(), 0.01f)
    }
}
