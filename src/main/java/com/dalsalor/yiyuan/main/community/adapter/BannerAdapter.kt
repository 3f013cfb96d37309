/*
 * Backs an endlessly looping banner carousel. When there is more than one banner, it reports a
 * huge item count and folds each adapter position back onto the banner list with a modulo. setData
 * must run before the adapter is attached, because both the list and the click callback are
 * lateinit. A tap reports an analytics event and then passes the real banner index to the
 * callback.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BannerItemViewHolder
import tsch.stech.sq.analytics.EventReporter
import common.util.view.visibility.setOnNoDoubleClickListener

class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only setData can assign it. Until then, reading it throws.
     */
    lateinit var itemClick: (Int) -> Unit
        private set
    /**
     * Calling getItemCount or binding before setData throws UninitializedPropertyAccessException.
     */
    private lateinit var banners: List<BannerInfoBean>

    fun setData(data: List<BannerInfoBean>, itemClick: (Int) -> Unit) {
        this.banners = data
        this.itemClick = itemClick
    }

    fun getData() = banners

    override fun getItemCount(): Int {
        return if (banners.size <= 1) {
            banners.size
        } else {
            // With two or more banners the count is effectively unbounded, so scrolling never
            // reaches an end. With zero or one banner the real size is used and nothing loops.
            Int.MAX_VALUE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BannerItemViewHolder
        holder.binding.setBannerUrl(banners[getRealPosition(position)].bannerIcon)
        holder.binding.root.setOnNoDoubleClickListener {
            // Recomputes the real index from the position captured at bind time.
            val realPosition = getRealPosition(position)
            val bannerFromData = getData()[realPosition]
            // Four linkType values map to spot id strings. Any other value reports an empty
            // string.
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
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommunityBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BannerItemViewHolder(binding)
    }

    /**
     * Example: with 3 banners, adapter position 7 gives 7 % 3 = 1, which is the second banner.
     */
    fun getRealPosition(position: Int): Int {
        return position % banners.size
    }
}
