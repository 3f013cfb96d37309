/*
 * Binds one ranked game entry of a classify choice list into an included layout and wires its
 * click. bindData flags the top ranks, sets the game bean on the layout, then passes the rank,
 * recommendation reason and tag views to the rank, description and tag bind helpers. The tagId and
 * tagName passed in travel with the click into the reported event, the tracking data and the game
 * detail launch.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import tsch.stech.sq.analytics.EventReporter
import base.core.ui.module.list.item.binder.GameItemBinder
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.FragmentChoicenessItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.helper.GameListPostHelper

class ChoicenessViewHolder(var binding: FragmentChoicenessItemBinding) : RecyclerView.ViewHolder(binding.root), GameItemBinder {
    fun bindData(position: Int, dataBean: CategoryGameBean, tagId: String, tagName: String) {
        // With zero-based positions this flags 0, 1 and 2 as the top three.
        binding.includeChoicenessLayout.setTopThree(position < 3)

        binding.includeChoicenessLayout.gameBean = dataBean

        val ctx = binding.root.context
        bindRankIcon(ctx, position, binding.includeChoicenessLayout.viewBg, binding.includeChoicenessLayout.ivRankNumIcon, binding.includeChoicenessLayout.num)
        bindDescription(ctx, position, dataBean.recommendReason, binding.includeChoicenessLayout.llSortDescRoot, binding.includeChoicenessLayout.ivSortDesc, binding.includeChoicenessLayout.tvSortDesc)
        bindTagViews(dataBean, binding.includeChoicenessLayout.tagDivision2, binding.includeChoicenessLayout.thirdDivider, binding.includeChoicenessLayout.tvTag1, binding.includeChoicenessLayout.tvTag2)

        // The listener captures position, tagId and tagName from this bind, so a row moved without
        // rebinding reports its old position. A click reports the event, builds TrackData, opens
        // the detail screen and posts the click, in that order.
        binding.includeChoicenessLayout.itemLayout.setOnClickListener {
            EventReporter.reportClassifyGameListClick(dataBean.gameName, dataBean.gameId, 1, tagId, tagName)
            val trackData: TrackData = analyticEntity(position, tagId, tagName)
            GameInfoActivity.launchWithGrowing(binding.root.context, dataBean.gameId, GrowingData.createClassifyData(dataBean.gameId.toString(), dataBean.gameName, tagId), trackData)

            GameListPostHelper.postClick(GameListPostHelper.GameListType.CLASSIFY_CHOICE, dataBean.gameId.toString())
        }
    }
}
