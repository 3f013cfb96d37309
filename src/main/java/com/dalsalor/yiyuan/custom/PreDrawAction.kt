package com.dalsalor.yiyuan.custom

import android.widget.TextView

/**
 * Runs once before a new tab's text is first drawn: a tab that is already selected gets its
 * enlarged look at once, as the selection listener only animates later changes.
 */
class PreDrawAction(private val textView: TextView, private val tabLayout: CustomTabLayout) : Runnable {
    override fun run() {
        val position = (0 until tabLayout.tabCount).firstOrNull { tabLayout.getTabAt(it)?.customView?.findViewById<TextView>(android.R.id.text1) === textView }
        if (position != null && position == tabLayout.selectedTabPosition) {
            CustomTabLayout.animateTab(textView, true, SELECTED_SCALE)
        }
    }

    companion object {
        /** The same enlargement CustomTabLayout gives a selected tab. */
        const val SELECTED_SCALE = 1.22f
    }
}
