package tabtitle

import com.dalsalor.yiyuan.main.welfare2.apply_record_list.adapter.WelfareApplyRecordListFragmentAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Titles the record tabs from their pages' tabs: the tab's name, and a badge while its red point is set.
 */
class TabTitleStrategy(private val adapter: WelfareApplyRecordListFragmentAdapter) : TabLayoutMediator.TabConfigurationStrategy {

    private var tabLayout: TabLayout? = null

    init {
        adapter.onTabsUpdated = {
            tabLayout?.let { layout ->
                for (i in 0 until layout.tabCount) layout.getTabAt(i)?.let { onConfigureTab(it, i) }
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tabLayout = tab.parent
        val recordTab = adapter.getTab(position) ?: return
        tab.text = recordTab.tabName
        if (recordTab.redPoint.isNotEmpty() && recordTab.redPoint != "0") {
            tab.orCreateBadge
        } else {
            tab.removeBadge()
        }
    }
}
