/*
 * Feeds a ViewPager2 from fragment instances held in a list, and createFragment hands those
 * instances back instead of building new ones. Item ids come from each fragment's hashCode, and
 * containsItem checks the same ids, so pages stay matched to their fragments when the list
 * changes.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class GamersCircleAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

  private val fragments: MutableList<Fragment> = mutableListOf()

    override fun createFragment(position: Int): Fragment {
        println("默认选中${position}")
        return fragments[position]
    }

    override fun getItemCount(): Int = fragments.size

    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        fragments.any { it.hashCode().toLong() == itemId }

    // 提供获取具体Fragment的方法
    fun getFragment(index: Int): Fragment? {
        return fragments.getOrNull(index)
    }

    // 追加尚未包含的 Fragment，有新增时刷新
    fun updateFragments(newFragments: List<Fragment>, clearOldFragments: Boolean = false) {
        if (clearOldFragments) {
            fragments.clear()
        }

        // Only fragments not already held are added. With [A, B] held and [B, C] passed, only C is
        // added.
        val uniqueNewFragments = newFragments.filter { !fragments.contains(it) }

        if (uniqueNewFragments.isNotEmpty() || clearOldFragments) {
            fragments.addAll(uniqueNewFragments)
            // Refreshes when something was added or the old fragments were cleared.
            notifyDataSetChanged()
        }

    }
}
