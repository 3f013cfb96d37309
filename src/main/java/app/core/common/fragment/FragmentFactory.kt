package app.core.common.fragment

import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.main.community.fragment.CommunityMainFragment
import com.dalsalor.yiyuan.main.home.fragment.ClassFragment
import com.dalsalor.yiyuan.main.home.fragment.FocusActivityFragment
import com.dalsalor.yiyuan.main.home.fragment.MyFragment2
import com.dalsalor.yiyuan.main.home.fragment.RecommendMainFragment
import com.dalsalor.yiyuan.main.home.fragment.WelfareCenterFragment

/**
 * The five bottom tabs' fragments, made once each and kept: 0 home, 1 categories, 2 welfare,
 * 3 mine, 4 the server-configured activity tab. Tab 4 is the H5 activity page for activity type
 * 3 and the community otherwise (type 23 is the community tab); a type change that swaps that kind makes tab 4 anew.
 */
class FragmentFactory private constructor() {

    private val fragmentMap = LinkedHashMap<Int, BTBaseFragment>()
    private var activityType = 0

    fun setActivityType(type: Int) {
        activityType = type
        val current = fragmentMap[4] ?: return
        if (current.javaClass != tab4Class()) fragmentMap[4] = create(4)
    }

    /** The tab's fragment; positions past 4 give the home tab's. */
    fun getFragment(position: Int): BTBaseFragment {
        val index = if (position in 0..4) position else 0
        return fragmentMap.getOrPut(index) { create(index) }
    }

    /** All five tabs by position. */
    fun getFragmentMap(): Map<Int, BTBaseFragment> {
        for (i in 0..4) getFragment(i)
        return fragmentMap
    }

    /** Forgets the tabs' fragments; the next get makes them anew. */
    fun clearFragments() = fragmentMap.clear()

    /** Back to the first state when the main screen goes: no activity tab type. */
    fun release() {
        activityType = 0
    }

    private fun tab4Class(): Class<out BTBaseFragment> =
        if (activityType == 3) FocusActivityFragment::class.java else CommunityMainFragment::class.java

    private fun create(position: Int): BTBaseFragment = when (position) {
        1 -> ClassFragment.newInstance()
        2 -> WelfareCenterFragment.newInstance()
        3 -> MyFragment2()
        4 -> if (tab4Class() == FocusActivityFragment::class.java) FocusActivityFragment.newInstance() else CommunityMainFragment.newInstance()
        else -> RecommendMainFragment.newInstance()
    }

    companion object {
        private val sInstance by lazy { FragmentFactory() }

        @JvmStatic
        fun getInstance(): FragmentFactory = sInstance
    }
}
