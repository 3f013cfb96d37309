/*
 * Supplies pages to a ViewPager for a looping banner. As in the RecyclerView banner adapter, it
 * reports a huge page count and maps positions back with a modulo. Each page's root view is also
 * the key object returned to the pager. That is why destroyItem removes that view and
 * isViewFromObject only has to compare them.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerBinding
import tsch.stech.sq.analytics.EventReporter
import common.util.view.visibility.setOnNoDoubleClickListener

class BannerPagerAdapter(
    private val data: List<BannerInfoBean>,
    val itemClick: (Int) -> Unit
) : PagerAdapter() {

    /**
     * The key object is the root view added in instantiateItem, so the cast holds.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return if (data.size <= 1) {
            data.size
        } else {
            // Two or more banners give an effectively endless page range. An empty list gives 0
            // pages, so the modulo by zero in getRealPosition is never reached.
            Integer.MAX_VALUE
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding =
            ItemCommunityBannerBinding.inflate(LayoutInflater.from(container.context), container, false)
        binding.setBannerUrl(data[getRealPosition(position)].bannerIcon)
        // Tapping reports the analytics event, mapping linkType to a spot id with the same
        // four-value table and an empty string otherwise. It then hands the real index to
        // itemClick.
        binding.root.setOnNoDoubleClickListener {
            val realPosition = getRealPosition(position)
            val bannerFromData = getBanners()[realPosition]
            val spotId = when (bannerFromData.linkType) {
                1 -> "2"
                2 -> "3"
                3 -> "1"
                17 -> "4"
                else -> ""
            }
            EventReporter.reportRecommendBannerClick(
                contentName = bannerFromData.bannerName,
                spotId = spotId,
                jumpLink = bannerFromData.jumpurl
            )
            itemClick.invoke(realPosition)
        }
        // The pager expects the page to be added to the container here. The returned root view
        // then serves as the key.
        container.addView(binding.root)
        return binding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Example: with 2 banners, position 5 maps to 5 % 2 = 1.
     */
    fun getRealPosition(position: Int): Int {
        return position % data.size
    }

    fun getBanners() = data
}
