package common.base.app.ui.back

import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import lib.common.core.base.back.BackPressListener

/** Offers the back key to the page a ViewPager shows. */
object BackPressHelper {

    /** True when the current page is a [BackPressListener] and consumed the back key. */
    @JvmStatic
    fun handleBackPress(viewPager: ViewPager?): Boolean {
        val pager = viewPager ?: return false
        val page = when (val adapter = pager.adapter) {
            is FragmentPagerAdapter -> adapter.getItem(pager.currentItem)
            is FragmentStatePagerAdapter -> adapter.getItem(pager.currentItem)
            else -> null
        }
        return (page as? BackPressListener)?.onBackPressed() ?: false
    }
}
