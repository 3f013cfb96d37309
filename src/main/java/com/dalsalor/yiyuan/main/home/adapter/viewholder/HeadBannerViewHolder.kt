package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.chat.helper.BannerLoopHelper
import com.dalsalor.yiyuan.main.home.adapter.BannerIndicatorAdapter
import com.dalsalor.yiyuan.main.home.adapter.NewLessHeadBannerAdapter
import com.dalsalor.yiyuan.main.home.adapter.RecomHeadBannerAdapter
import com.norteria.yiyuan.R

/**
 * The head banner row of the recommend feed: a pager of banner pages with a dot indicator. Banner
 * type 1 shows the new-style pages, any other type the classic ones. While the classic banner loops,
 * each tick of the shared [bannerLoopHelper] turns one page, wrapping to the first after the last.
 */
class HeadBannerViewHolder(view: View, private val bannerLoopHelper: BannerLoopHelper?) : RecyclerView.ViewHolder(view) {

    private val pager: ViewPager2 = view.findViewById(R.id.vp_banner)
    private val indicator: RecyclerView = view.findViewById(R.id.rv_banner_indicator)
    private var indicatorAdapter: BannerIndicatorAdapter? = null

    init {
        indicator.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicatorAdapter?.let { if (position < it.itemCount) it.selectedIndex = position }
                bannerLoopHelper?.updateLastShownTime()
            }
        })
    }

    private var boundTop: RecomTopResult? = null

    /** Binds the banner pager and its indicator; each new top result bound (re)loads the first page of cards. */
    fun bind(
        headerView: View?,
        headBannerAdapter: RecomHeadBannerAdapter?,
        lessHeadBannerAdapter: NewLessHeadBannerAdapter?,
        bannerIndicatorAdapter: BannerIndicatorAdapter?,
        topResult: RecomTopResult?,
        eventListener: (() -> Unit)?
    ) {
        val adapter: RecyclerView.Adapter<*>? =
            if (topResult?.bannerType == 1) lessHeadBannerAdapter else headBannerAdapter
        if (pager.adapter !== adapter) pager.adapter = adapter
        indicatorAdapter = bannerIndicatorAdapter
        if (indicator.adapter !== bannerIndicatorAdapter) indicator.adapter = bannerIndicatorAdapter
        bannerIndicatorAdapter?.let { if (pager.currentItem < it.itemCount) it.selectedIndex = pager.currentItem }
        if (adapter === headBannerAdapter && headBannerAdapter?.getLoopMode() == 1) {
            bannerLoopHelper?.observer {
                val count = pager.adapter?.itemCount ?: 0
                if (count > 1) pager.setCurrentItem((pager.currentItem + 1) % count, true)
            }
        }
        if (topResult != null && topResult !== boundTop) {
            boundTop = topResult
            eventListener?.invoke()
        }
    }

    /** Jumps straight to the banner page at [position]. */
    fun scrollTo(position: Int) {
        pager.setCurrentItem(position, false)
    }
}
