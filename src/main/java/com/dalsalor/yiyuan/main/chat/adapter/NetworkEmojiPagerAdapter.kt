package com.dalsalor.yiyuan.main.chat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiTabBean

/** The emoji-pack store's pages, one per tab, titled by the tab's name. The lists are the screen's own and change with it. */
class NetworkEmojiPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val tabs: List<NetworkEmojiTabBean>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = tabs.getOrNull(position)?.tabName ?: ""
}
