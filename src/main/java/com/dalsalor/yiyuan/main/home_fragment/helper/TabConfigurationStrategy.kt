/*
 * Used by a TabLayoutMediator to label each tab with its template's name and to send tab taps to
 * HomeTrackHelper.reportTabClick.
 */
package com.dalsalor.yiyuan.main.home_fragment.helper

import com.dalsalor.yiyuan.main.home_fragment.fragment_adapter.HomeFragmentAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 首页顶部标签：每个标签显示其模板名，点击时上报该模板。
 */
class TabConfigurationStrategy(
    private val adapter: HomeFragmentAdapter,
    private val trackHelper: HomeTrackHelper,
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A position with no template ends the setup early, leaving that tab with no text and no
        // click reporting.
        val template = adapter.getTemplateAt(position) ?: return
        tab.text = template.name
        // TabView still selects the tab after its click listener has run.
        tab.view.setOnClickListener { trackHelper.reportTabClick(template) }
    }
}
