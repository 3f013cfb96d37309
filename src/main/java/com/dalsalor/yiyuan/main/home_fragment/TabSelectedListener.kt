/*
 * Swaps a home tab's typeface as it is selected or deselected. A tab is left alone when
 * HomeTabHelper finds no text view for it, or when its custom view is not a TextView.
 */
package com.dalsalor.yiyuan.main.home_fragment

import android.graphics.Typeface
import android.widget.TextView
import com.dalsalor.yiyuan.main.home_fragment.helper.HomeTabHelper
import com.dalsalor.yiyuan.main.home_fragment.helper.SelectedTypeface
import com.google.android.material.tabs.TabLayout

/**
 * 首页标签选中时用选中字体（[SelectedTypeface]），取消选中时恢复普通字体。
 */
class TabSelectedListener : TabLayout.OnTabSelectedListener {
    /**
     * A new SelectedTypeface instance is created on each selection.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        (HomeTabHelper.getTabView(tab) as? TextView)?.typeface = SelectedTypeface()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        (HomeTabHelper.getTabView(tab) as? TextView)?.typeface = Typeface.DEFAULT
    }

    /**
     * Reselecting keeps the current typeface.
     */
    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
