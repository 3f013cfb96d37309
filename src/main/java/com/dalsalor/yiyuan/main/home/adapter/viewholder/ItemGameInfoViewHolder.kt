/*
 * Binds one game row inside a recommend rank card. bindData fills the data-binding layout and the
 * tag list, then posts reportClick. reportClick registers the row view with ViewTracker, using the
 * card-level RecommendResultBean from the constructor and the row's adapter position.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.RankCardChartsInfo.RankCardGameInfo
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.databinding.LayoutCardRecommendGameInfoBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import app.core.main.feature.download.tracker.view.ViewTracker
import app.core.main.ui.download.tracker.view.ViewTagHelper

class ItemGameInfoViewHolder(val binding: LayoutCardRecommendGameInfoBinding, private val recommendResultBean: RecommendResultBean) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("ResourceType")
    fun setIconRes(@DrawableRes resId: Int) {
        // Ids of zero or below mean no badge; INVISIBLE rather than GONE keeps the badge's layout
        // space.
        if (resId <= 0) {
            binding.badgeImage.visibility = View.INVISIBLE
        } else {
            binding.badgeImage.visibility = View.VISIBLE
            binding.badgeImage.setImageResource(resId)
        }
    }

    fun buildTrackData(view: View, data: RecommendResultBean, position: Int) : TrackData {
        val tabTitle = ViewTagHelper.getTag(view, "load_source_1_name") as String?
        val tabId = ViewTagHelper.getTag(view, "load_source_1_id") as String?
        return (TrackData.FACTORY
            .newBuilder()
            .withName(data.title)
            .withId("" + data.keyId)
            .withIndex(position)
            .withType("" + data.type)
            .withTabTitle(tabTitle).withTabId(tabId))
    }

    fun bindData(listBean: RankCardGameInfo) {
        binding.setGameInfo(listBean)
        // The third argument is 1 when the game has a choiceness tag icon and 2 otherwise; the
        // last two values are fixed.
        NewTagBindingAdapter.INSTANCE.addTags(binding.orderLayout, listBean.gameTagList, if (listBean.hasChoicenessTagIcon()) 1 else 2, 2, 3)
        // A marquee ellipsize, if the layout sets one, only scrolls while the view is selected.
        binding.nameText.isSelected = true
        // Posted so bindingAdapterPosition is read after binding finishes; it is NO_POSITION if
        // the holder is no longer attached to an adapter by then.
        binding.root.post{
            reportClick(this, listBean)
        }
    }


    companion object{
        private fun reportClick(holder: ItemGameInfoViewHolder,data: RankCardGameInfo) {
            val trackData: TrackData = holder.buildTrackData(holder.binding.root,
                holder.recommendResultBean,
                holder.bindingAdapterPosition)
            ViewTracker.bind(holder.binding.root, trackData,
                null, data.gameId, data.gameNamePrefix, data.gameOs)
        }
    }
}
