/*
 * Binds one row of the hot recommendation list through its included layout: the rank look, the
 * recommendation reason, the tags, and a click that reports and opens the game detail page. The
 * rank, reason and tag helpers and createTrackData are not defined in this class and come from
 * GameItemBinder.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemSortHotRecommBinding
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity

import base.core.ui.module.list.item.binder.GameItemBinder
import tsch.stech.sq.analytics.EventReporter

class HotRecommViewHolder(
    var binding: ItemSortHotRecommBinding
) : RecyclerView.ViewHolder(binding.root), GameItemBinder {

    /**
     * The position < 3 check marks the top three, so with positions counted from 0, rows 0 to 2
     * get the top-three look and row 3 is the first normal one.
     */
    fun bind(position: Int, dataBean: CategoryGameBean, tagId: String, tagName: String) {
        // 使用 ID 访问内部布局的视图
        binding.includeHotRecommLayout.apply {
            // 设置是否为前三名
            setTopThree(position < 3)
            // 设置游戏数据
            setGameBean(dataBean)

            // 确保绑定排名
            bindRank(
                binding.root.context,
                position,
                viewBg,
                ivRankNumIcon,
                num
            )

            // 确保绑定推荐理由
            bindSortDesc(
                binding.root.context,
                position,
                dataBean.recommendReason,
                llSortDescRoot,
                ivSortDesc,
                tvSortDesc
            )

            // 确保绑定游戏标签视图
            bindTagViews(dataBean, tagDivision2, thirdDivider, tvTag1, tvTag2)

            // 设置点击事件
            itemLayout.setOnClickListener {
                // The click first reports, then opens GameInfoActivity; the track data is built
                // inside the click, from the position and tag given to the latest bind.
                EventReporter.reportClassifyGameListClick(
                    dataBean.gameName,
                    dataBean.gameId,
                    1,
                    tagId,
                    tagName
                )
                GameInfoActivity.start(
                    binding.root.context,
                    dataBean.gameId,
                    GrowingData.createClassifyData(
                        dataBean.gameId.toString(),
                        dataBean.gameName,
                        tagId
                    ),
                    createTrackData(position, tagId, tagName)
                )
            }
        }
    }
}
