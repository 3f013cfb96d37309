/*
 * attach wires three hooks (the pager callback, the tab listener and, with autoRefresh, an adapter
 * observer) and then builds the tabs. detach removes the same hooks, so the mediator can be
 * attached again. Each listener acts only when the other side is not already at that position,
 * which keeps a page change and a tab selection from echoing back and forth.
 */
package core.common.app.ui.tab

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.custom.tabs.TabLayout

/**
 * Keeps a TabLayout and a ViewPager2 in step: one tab per page, configured by [config]; choosing a
 * tab turns the pager and turning the pager selects the tab. With [autoRefresh] the tabs are made
 * again whenever the pager's adapter changes.
 */
class TabLayoutMediator(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2,
    private val autoRefresh: Boolean,
    private val config: (TabLayout.Tab, Int) -> Unit,
) {
    private var attached = false
    private var adapter: RecyclerView.Adapter<*>? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val tab = tabLayout.getTabAt(position)
            // Without this guard, selecting the tab would call onTabSelected, which asks the pager
            // for the page it is already on.
            if (tab != null && tabLayout.selectedTabPosition != position) tabLayout.selectTab(tab)
        }
    }

    private val tabListener = object : TabLayout.TabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (viewPager.currentItem != tab.position) viewPager.setCurrentItem(tab.position, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = populateTabs()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = populateTabs()
        // Other adapter changes, such as a moved or changed range, leave the tabs as they are.
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = populateTabs()
    }

    fun attach() {
        // A second attach before detach throws IllegalStateException, and so does attaching before
        // the pager has an adapter.
        check(!attached) { "TabLayoutMediator is already attached" }
        val pagerAdapter = checkNotNull(viewPager.adapter) { "TabLayoutMediator attached before ViewPager2 has an adapter" }
        // The adapter is kept so that detach unregisters the observer from the adapter it was
        // registered on, even if the pager's adapter is replaced later.
        adapter = pagerAdapter
        attached = true
        viewPager.registerOnPageChangeCallback(pageCallback)
        tabLayout.addOnTabSelectedListener(tabListener)
        if (autoRefresh) pagerAdapter.registerAdapterDataObserver(dataObserver)
        populateTabs()
    }

    fun detach() {
        // Detaching when not attached still removes both listeners; the null adapter makes the
        // unregister call do nothing.
        if (autoRefresh) adapter?.unregisterAdapterDataObserver(dataObserver)
        tabLayout.removeOnTabSelectedListener(tabListener)
        viewPager.unregisterOnPageChangeCallback(pageCallback)
        adapter = null
        attached = false
    }

    private fun populateTabs() {
        tabLayout.removeAllTabs()
        val count = adapter?.itemCount ?: 0
        for (i in 0 until count) {
            val tab = tabLayout.newTab()
            config(tab, i)
            // Tabs are added unselected; the tab that matches the pager is selected once after the
            // loop.
            tabLayout.addTab(tab, false)
        }
        if (count > 0) {
            // coerceIn keeps the index in range when the current page lies past the new tab count:
            // with 3 tabs and current item 5, tab 2 is selected. With no pages, no tab is
            // selected.
            tabLayout.getTabAt(viewPager.currentItem.coerceIn(0, count - 1))?.let { tabLayout.selectTab(it) }
        }
    }
}
