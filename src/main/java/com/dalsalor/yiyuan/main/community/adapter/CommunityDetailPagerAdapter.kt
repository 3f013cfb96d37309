package com.dalsalor.yiyuan.main.community.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.yiyuan.main.community.fragment.CommunityDetailContentFragment

/** The single page of a post's detail row: the article itself, shown by the detail fragment's child. */
class CommunityDetailPagerAdapter(
    private val detailAdapter: CommunityDetailAdapter,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment = CommunityDetailContentFragment()
}
