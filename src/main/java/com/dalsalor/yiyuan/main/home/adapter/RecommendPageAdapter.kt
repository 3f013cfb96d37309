package com.dalsalor.yiyuan.main.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The home tab's template pages. The lists are the fragment's own and change when the templates
 * reload, so every page is rebuilt on notifyDataSetChanged.
 */
class RecommendPageAdapter(fm: FragmentManager, fragments: List<Fragment>, titles: List<String>) :
    RecommendMainAdapter(fm, fragments, titles) {

    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
