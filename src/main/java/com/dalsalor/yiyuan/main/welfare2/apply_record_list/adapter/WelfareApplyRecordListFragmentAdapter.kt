package com.dalsalor.yiyuan.main.welfare2.apply_record_list.adapter

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.yiyuan.bean.welfare2.apply_record_list.WelfareRecordTab
import com.dalsalor.yiyuan.main.welfare2.apply_record_list.fragment.WelfareApplyRecordListFragment

/**
 * One record list page per record tab; the tab's id selects the records (selectStatus).
 */
class WelfareApplyRecordListFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val tabs = mutableListOf<WelfareRecordTab>()

    override fun createFragment(position: Int): Fragment =
        WelfareApplyRecordListFragment.newInstance(tabs[position].tabId)

    override fun getItemCount(): Int = tabs.size

    /** Pages are kept by tab id, so a red point change keeps the page that is already made. */
    override fun getItemId(position: Int): Long = tabs[position].tabId.toLong()

    override fun containsItem(itemId: Long): Boolean = tabs.any { it.tabId.toLong() == itemId }

    fun getTab(position: Int): WelfareRecordTab? = tabs.getOrNull(position)

    /** Told when only the tabs' red points changed: the pages stay, the tabs are titled again. */
    var onTabsUpdated: (() -> Unit)? = null

    /**
     * Replaces the tabs. The same tabs with other red points only retitle the tabs, since a page
     * that is showing may not be bound again.
     */
    fun submitList(newTabs: List<WelfareRecordTab>) {
        val samePages = newTabs.map { it.tabId } == tabs.map { it.tabId }
        tabs.clear()
        tabs.addAll(newTabs)
        if (samePages) onTabsUpdated?.invoke() else notifyDataSetChanged()
    }
}
