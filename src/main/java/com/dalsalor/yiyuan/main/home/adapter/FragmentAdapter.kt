/*
 * A pager adapter over a fixed list of fragments that are already built; getItem returns the same
 * instance for its index.
 */
package com.dalsalor.yiyuan.main.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dalsalor.yiyuan.base.BTBaseFragment

class FragmentAdapter(fm: FragmentManager, data: List<BTBaseFragment>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var fragments: List<BTBaseFragment> = data

    override fun getItem(position: Int): Fragment =
        fragments[position]

    override fun getCount(): Int = fragments.size

}
