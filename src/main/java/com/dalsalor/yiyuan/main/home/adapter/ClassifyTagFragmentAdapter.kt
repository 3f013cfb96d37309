/*
 * A pager adapter that builds a new fragment for each page from a list of fragment classes and
 * labels the page with the title at the same index. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the visible page is resumed.
 */
package com.dalsalor.yiyuan.main.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.category.fragment.ClassifyNewGameFragment
import com.dalsalor.yiyuan.main.category.fragment.ClassifyTagFragment
import com.dalsalor.yiyuan.main.category.fragment.DiscoverFragment

class ClassifyTagFragmentAdapter(fm: FragmentManager,
                                 data: List<Class<*>>, title: List<String>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    private var fragmentClasses: List<Class<*>> = data
    private var titles: List<String> = title

    override fun getCount(): Int {
        return fragmentClasses.size
    }

    /**
     * Only these four classes are recognised; any other class gives an empty plain Fragment.
     */
    override fun getItem(position: Int): Fragment =
        when(fragmentClasses[position]) {
            DiscoverFragment::class.java  -> DiscoverFragment.create()
            ChoiceGameFragment::class.java  -> ChoiceGameFragment.newInstance()
            ClassifyTagFragment::class.java  -> ClassifyTagFragment.newInstance()
            ClassifyNewGameFragment::class.java ->ClassifyNewGameFragment.newInstance()
            else -> Fragment()
        }

    /**
     * The title list must be at least as long as the class list, or this index throws.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
    fun getFragmentClasses() :List<Class<*>> {
        return fragmentClasses
    }

}
