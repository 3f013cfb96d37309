/*
 * Binds a normal game row in the category list: data binding, tag views, a click that reports and
 * opens the game detail page, and an exposure record. Each bind builds one TrackData, and the
 * click and the exposure call share it, so both carry the same index and tag.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemSortNormalClassLayoutBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity

import app.core.main.ui.exposure.ExposureTracker
import base.core.ui.module.list.item.binder.GameItemBinder
import tsch.stech.sq.analytics.EventReporter

class SortNorMalViewHolder(
    var binding: ItemSortNormalClassLayoutBinding
) : RecyclerView.ViewHolder(binding.root), GameItemBinder {

    fun bind(position: Int, dataBean: CategoryGameBean, tagId: String, tagName: String) {
        binding.setCategoryGame(dataBean)

        bindTagViews(dataBean, binding.tagDivision2, binding.tagDivision3, binding.tvTag1, binding.tvTag2)

        val trackData = createTrackData(position,tagId,tagName)
        binding.rootLayout.setOnClickListener {
            // 游戏分类列表，点击游戏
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
                GrowingData.createClassifyData(dataBean.gameId.toString(), dataBean.gameName, tagId),
                trackData
            )
        }
        // post defers exposure tracking until after bind returns and the view's queued work has
        // run, instead of running it during binding.
        binding.root.post { trackExposure(trackData, dataBean) }
    }

    /**
     * Tracks the row's root view, so ExposureTracker watches the whole item; the third argument is
     * null, and gameId and gameOs are passed as strings.
     */
    private fun trackExposure(trackData: TrackData, dataBean: CategoryGameBean) {
        ExposureTracker.track(
            binding.root,
            trackData,
            null,
            dataBean.gameId.toString(),
            dataBean.gameName,
            dataBean.gameOs.toString()
        )
    }

    /**
     * Overrides the GameItemBinder version: tagId fills both the tab id and the id, tagName fills
     * the name, position fills the index, and the tab title is the fixed text 分类.
     */
    override fun createTrackData(position: Int, tagId: String, tagName: String): TrackData {
        return TrackData.FACTORY.create()
            .withDefaults()
            .withIndex(position)
            .withTabTitle("分类")
            .withTabId(tagId)
            .withName(tagName)
            .withId(tagId)
    }
}
