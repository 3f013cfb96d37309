/*
 * Runs a looping banner carousel inside a list row. setData builds a pager adapter over a large
 * virtual page range and starts near its middle. It attaches one page listener and, with two or
 * more banners, sets up the dot indicator and the auto-scroll loop. The listener maps each virtual
 * page back to a banner index to move the indicator and report exposure and slide events, and it
 * pauses the loop while the user drags. The loop callback advances one page past currentPosition.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.databinding.ItemArticleBannerBinding
import com.dalsalor.yiyuan.main.chat.helper.BannerLoopHelper
import com.dalsalor.yiyuan.main.community.adapter.ArticleItemAdapter
import com.dalsalor.yiyuan.main.community.adapter.BannerIndicatorAdapter
import com.dalsalor.yiyuan.main.community.adapter.BannerPagerAdapter
import com.dalsalor.yiyuan.main.community.fragment.ArticleItemFragment
import com.dalsalor.yiyuan.main.community.fragment.CommunityMainFragment
import com.dalsalor.yiyuan.main.community.helper.CommunityGioHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import android.view.View
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.ClickTracker
import tsch.stech.sq.analytics.EventReporter

class BannerViewHolder(val binding: ItemArticleBannerBinding,
                       val loopHelper: BannerLoopHelper?) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Banners from the last setData. The page listener reads them to find the banner for a
     * selected page and to decide whether looping may resume.
     */
    var dataList: List<BannerInfoBean>? = null
    var indicatorAdapter: BannerIndicatorAdapter? = null
    /**
     * Set when a drag starts, so the next page selection is reported as a user slide. Cleared by
     * that report or when scrolling goes idle.
     */
    private var dragging = false
    /**
     * Virtual pager position last selected; the loop callback scrolls to currentPosition + 1.
     */
    var currentPosition = 0

    private val pageChangeCallBack = object : ViewPager.OnPageChangeListener{
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // Repeat selections of the recorded page do nothing, so exposure is reported once per
            // page change.
            if (currentPosition==position) return
            currentPosition = position

            (binding.vpBanner.adapter as? BannerPagerAdapter)?.let { adapter ->
                val realPosition = adapter.getRealPosition(position)
                dataList?.get(realPosition)?.let { bannerData ->
                    if (CommunityMainFragment.selectedTabIndex == 1 && !CommunityMainFragment.isPaused && ArticleItemFragment.getSEnableRefresh()) {
                        CommunityGioHelper.postCommunityBannerBehavior(bannerData.id, 1)
                        CommunityGioHelper.trackBannerViewExposure(bannerData)
                        if (dragging) {
                            EventReporter.reportBannerSlideClick(bannerData.bannerName, CommunityGioHelper.mapLinkType(bannerData.linkType), bannerData.jumpurl)
                            dragging = false
                        }
                    }
                }
                binding.vpBanner.setCurrentItem(position, false)
                indicatorAdapter?.selectIndex(realPosition)
            }
            loopHelper?.updateLastShownTime()
        }

        override fun onPageScrollStateChanged(state: Int) {
            // State 1 is ViewPager.SCROLL_STATE_DRAGGING: the user has taken over, so
            // auto-scrolling stops until the pager leaves the dragging state.
            if (state == 1) {
                dragging = true
                loopHelper?.stop()
            } else {
                if (state == ViewPager.SCROLL_STATE_IDLE) dragging = false
                // With no data or a single banner the loop is not restarted.
                if (dataList == null || dataList!!.size <= 1) return
                loopHelper?.start()
            }
        }
    }

    fun setData(dataList: List<BannerInfoBean>) {
        // The click lambda indexes dataList directly, opens the banner's link with tracking data,
        // and reports behavior 2, where page exposure reports 1.
        val bannerPagerAdapter = BannerPagerAdapter(dataList) {
            val banner = dataList[it]
            ClickTracker.jumpByLink(
                binding.root.context,
                banner.linkType,
                banner.jumpurl,
                0,
                createTrackData()
            )
            CommunityGioHelper.postCommunityBannerBehavior(banner.id, 2)
        }
        binding.vpBanner.pageMargin = DimenUtils.dpToPx(14)
        binding.vpBanner.adapter = bannerPagerAdapter
        // Start near the middle of the virtual range, aligned to the first banner, so both directions can loop
        val initPosition = if (dataList.size > 1) {
            (Int.MAX_VALUE / 2) - ((Int.MAX_VALUE / 2) % dataList.size)
        } else 0
        // Example: with 4 banners, Int.MAX_VALUE / 2 is 1073741823 and its remainder by 4 is 3, so
        // the pager starts at 1073741820, a multiple of 4. With one banner it starts at 0.
        currentPosition = initPosition
        binding.vpBanner.setCurrentItem(initPosition, false)
        // Clearing before adding leaves exactly one listener even when the holder is bound again.
        binding.vpBanner.clearOnPageChangeListeners()
        binding.vpBanner.addOnPageChangeListener(pageChangeCallBack)
        this.dataList = dataList
        val haveMultipleBanner = dataList.size > 1
        binding.flI.isVisible = haveMultipleBanner
        if (haveMultipleBanner) {
            // Only the first dot is marked selected, matching the start page; for example, 3
            // banners give [true, false, false].
            val indicatorDataList = dataList.mapIndexed { index, _ -> index == 0 }
            indicatorAdapter = BannerIndicatorAdapter(indicatorDataList.toMutableList())
            binding.rvI.overScrollMode = View.OVER_SCROLL_NEVER
            binding.rvI.adapter = indicatorAdapter
            initBannerLooper()
        }
    }

    /**
     * Tags jumps from banner clicks with the adapter and holder class names.
     */
    private fun createTrackData(): TrackData {
        return TrackData.newTracker(
            ArticleItemAdapter::class.java.simpleName,
            BannerViewHolder::class.java.simpleName
        )
    }

    /**
     * Starts the loop and registers a callback that smoothly scrolls one page forward from
     * currentPosition. The new page then goes through onPageSelected like a swipe, but without a
     * slide report because dragging is false. setData calls this only when there are two or more
     * banners.
     */
    fun initBannerLooper() {
        loopHelper?.apply {
            start()
            observer {
                binding.vpBanner.setCurrentItem(currentPosition + 1, true)
            }
        }
        loopHelper?.updateLastShownTime()
    }
}
