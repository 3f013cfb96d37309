/*
 * Finds the view holding a TabLayout tab's text so that callers can restyle it.
 */
package com.dalsalor.yiyuan.main.home_fragment.helper

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * 首页标签的文字视图：有自定义视图时是它，否则是标签 TabView 里的 TextView。
 */
object HomeTabHelper {
    fun getTabView(tab: TabLayout.Tab?): View? {
        tab ?: return null
        // A custom view is returned even when it is not a TextView; callers cast it themselves.
        tab.customView?.let { return it }
        val tabView = tab.view
        // Only direct children of the TabView are checked. The first TextView wins, and none gives
        // null.
        for (i in 0 until tabView.childCount) {
            val child = tabView.getChildAt(i)
            if (child is TextView) return child
        }
        return null
    }
}
