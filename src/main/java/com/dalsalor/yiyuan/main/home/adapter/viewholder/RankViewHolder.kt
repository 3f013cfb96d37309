/*
 * Binds one row of a ranking list: rank number, top-three styling, icons, key point, tags, a
 * reserve/action button and a download button, plus click and exposure tracking. bind is the
 * single entry point, and it stores the list id and tag name in fields first, because
 * createTrackData reads them for every TrackData built later, including in the click handler and
 * the posted exposure callback. The download entity comes from DownloadManager2 by game id, or is
 * built from the row data, and gets GrowingData fields before the download button receives it. The
 * companion helpers take the holder explicitly and run the deferred exposure report and the item
 * click.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.ItemRankGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity

import tsch.stech.qtech.for_.download.DownloadManager
import tsch.stech.qtech.for_.download.DownloadManager2
import app.core.main.ui.exposure.ExposureTracker
import app.core.main.ui.download.tracker.view.ViewTagHelper
import base.core.ui.module.list.item.binder.GameItemBinder
import tsch.stech.qtech.visibility.H5GameInfo
import tsch.stech.qtech.util.AppLogUtil
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter

/**
 * 排行榜
 */
class RankViewHolder(private var mBinding: ItemRankGameBinding) : RecyclerView.ViewHolder(mBinding.root), GameItemBinder {

    /**
     * List id from the last bind; createTrackData and createGrowingData read it, so bind assigns
     * it before calling either.
     */
    private var id = 0
    private var tagName = ""

    fun bind(fragment: Fragment, id: Int, tagName: String, position: Int, result: RankListBean.DataPage.Result) {
        this.id = id
        this.tagName = tagName
        // Writes the adapter position into the bean, so displayRank below follows it; only
        // positions 0 to 2 get the top styling.
        result.position = position
        mBinding.setResult(result)
        mBinding.setIsTop(position in 0..2)

        // Turns the zero-based position into a one-based label, e.g. position 0 shows "1".
        val displayRank = result.position + 1
        mBinding.num.text = displayRank.toString()

        bindRankViews(fragment, position, result)
        bindDownload(fragment, position, result)
        mBinding.setOnItemClick(View.OnClickListener {
            // The listener captures this bind's position, result, id and tagName, so a click
            // reports the row as it was when bound.
            openGameInfo(this@RankViewHolder, position, fragment, result, id, tagName)
        })

        // 曝光统计
        mBinding.root.post { trackClick(this@RankViewHolder, position, result) }
    }

    private fun bindRankViews(
        fragment: Fragment,
        position: Int,
        result: RankListBean.DataPage.Result
    ) {
        bindRankIcon(
            fragment.requireContext(), position,
            mBinding.viewBg, mBinding.ivRankNumIcon, mBinding.num
        )

        bindKeyPoint(
            mBinding.root.context, position,
            result.keyPoint, mBinding.llSortDescRoot, mBinding.ivSortDesc, mBinding.tvSortDesc
        )

        bindTagViews(
            result.tagList,
            mBinding.tagDivision2, mBinding.tagDivision3, mBinding.tvTag1, mBinding.tvTag2
        )
    }

    private fun bindDownload(fragment: Fragment, position: Int, result: RankListBean.DataPage.Result) {
        // Prefers an existing task for this game id; only when none is found is a fresh entity
        // built from the row, mapping result.status 0 and 2 to other status codes and anything
        // else to 0 (e.g. status 2 gives 12).
        val downloadTask = DownloadManager2.getInstance(fragment.requireContext()).findByGameId(result.gameId) ?: DownloadEntity().apply {
            gameId = result.gameId
            url = result.downloadUrl
            icon = result.iconUrl
            status = when (result.status) {
                0 -> 16
                2 -> 12
                else -> 0
            }
            gameName = result.gameName
            packageName = result.packageName
            gameNamePrefix = result.gameNamePrefix
            gameNameSuffix = result.gameNameSuffix
        }
        val trackData = createTrackData(mBinding.root, position)
        val growingData = createGrowingData(result)

        // Reserve state uses the row's status fields and the same TrackData that the download
        // button receives.
        mBinding.actionButton.setReserveState(result.status, result.userReserveStatus, result.reserveStatus, trackData, "排行榜")

        // Runs before the button bind, so the entity already carries subType and event fields when
        // handed over; it may be the entity returned by findByGameId.
        fillDownloadEntity(downloadTask, growingData)

        // 设置下载数据
        mBinding.downloadButton.bind(
            downloadTask,
            trackData,
            0
        ) { entity, _, _ ->
            if (entity.status == 0 &&
                DownloadManager.getInstance(
                    fragment.requireContext()
                ).isBusy()
            ) {
                // Replaces the button text only when the entity is at status 0 while
                // DownloadManager reports busy.
                mBinding.downloadButton.setCurrentText("等待中")
            }
        }
        // miniGame collapses to 1 or 0, and gameScreens falls back to 0 when not numeric, e.g. "3"
        // gives 3 and "" gives 0.
        mBinding.actionButton.bindGame(
            fragment.requireActivity(),
            H5GameInfo(result.gameId, result.gameName, result.iconUrl),
            if (result.miniGame == 1) 1 else 0,
            result.h5url,
            result.miniGameAppid,
            result.gameScreens.toIntOrNull() ?: 0
        )
    }

    /**
     * Copies GrowingData download fields into the entity only when downloadSubType is non-null; a
     * null event type becomes an empty pager name and a null event id becomes 0. Any exception is
     * logged, and the entity keeps whatever fields were set before it.
     */
    private fun fillDownloadEntity(downloadEntity: DownloadEntity, growingData: GrowingData) {
        try {
            if (growingData.downloadSubType != null) {
                downloadEntity.subType =
                    growingData.downloadSubType
                downloadEntity.pagerName =
                    (growingData.downloadEventType ?: "")
                downloadEntity.eventId =
                    growingData.downloadEventId?.let { StringUtils2.parseIntSafe(it) } ?: 0
                downloadEntity.eventName = growingData.downloadEventName
            }
        } catch (e: Exception) {
            AppLogUtil.e("----GameInfoActivity----", e.toString())
        }
    }

    private fun createGrowingData(result: RankListBean.DataPage.Result): GrowingData {
        return GrowingData.createRankData(
            result.gameId.toString(),
            result.gameName,
            id.toString()
        )
    }

    /**
     * Builds rank tracking data from the stored tagName and id plus the row index; tab title and
     * tab id come from view tags on the given view, cast to nullable String.
     */
    private fun createTrackData(view: View, position: Int): TrackData {
        return TrackData.create()
            .asRank()
            .withTagName(tagName)
            .withId(id.toString())
            .withIndex(position)
            .withTabTitle(ViewTagHelper.getTag(view, "load_source_1_name") as String?)
            .withTabId(ViewTagHelper.getTag(view, "load_source_1_id") as String?)
    }

    companion object {
        /**
         * Reports an exposure for the row root, not a click, with freshly built TrackData and the
         * game's id, name and gameOs.
         */
        private fun trackClick(holder: RankViewHolder, position: Int, result: RankListBean.DataPage.Result) {
            ExposureTracker.trackExposure(
                holder.mBinding.root,
                holder.createTrackData(
                    holder.mBinding.root,
                    position
                ),
                null,
                result.gameId.toString(),
                result.gameName,
                result.gameOs
            )
        }

        private fun openGameInfo(holder: RankViewHolder, position: Int, fragment: Fragment, result: RankListBean.DataPage.Result, id: Int, tagName: String) {
            val trackData = holder.createTrackData(
                holder.mBinding.root,
                position
            )
            // Opens the game detail page with rank GrowingData built from the captured id, then
            // sends the rank click event with the same id and tagName.
            GameInfoActivity.startWithGrowingData(
                fragment.requireContext(),
                result.gameId,
                GrowingData.createRankData(
                    result.gameId.toString(),
                    result.gameName,
                    id.toString()
                ),
                trackData
            )
            EventReporter.reportRankClick(
                id,
                tagName,
                result.gameId,
                result.gameName
            )
        }
    }
}
