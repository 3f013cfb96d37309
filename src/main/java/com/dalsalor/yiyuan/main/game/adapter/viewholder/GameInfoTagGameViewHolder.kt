/*
 * Binds one ranked game row in a tag leaderboard and implements GameItemBinder, using its default
 * rank style, recommendation and tag helpers. bind must run first, because it stores the tag id
 * and name in fields that every later TrackData and GrowingData build reads. After that, the row
 * gets its rank number and a download entity, either a stored one or one built from the bean. That
 * entity feeds the download button and the light-game view. A click opens GameInfoActivity, and an
 * exposure report is queued on the view.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.GameInfoTagGameItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import tsch.stech.qtech.for_.download.DownloadManager2
import app.core.main.ui.exposure.ExposureTracker
import app.core.main.ui.download.tracker.view.ViewTagHelper
import base.core.ui.module.list.item.binder.GameItemBinder
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.util.NumberParser
import tsch.stech.qtech.visibility.H5GameInfo

class GameInfoTagGameViewHolder(
    private val binding: GameInfoTagGameItemBinding
) : RecyclerView.ViewHolder(binding.root), GameItemBinder {

    /**
     * Set in bind. createTrackData and createGrowingData read it, including from click and posted
     * callbacks that run later.
     */
    private var tagId: String = ""
    private var tagName: String = ""

    fun bind(activity: Activity, tagId: String, tagName: String, position: Int, result: CategoryGameBean) {
        this.tagId = tagId
        this.tagName = tagName
        binding.categoryGame = result

        // Positions start at zero: position 0 shows "1" and counts as top three, while position 3
        // shows "4" and does not.
        val isTopThree = position in 0..2
        binding.setTopThree(isTopThree)

        binding.num.text = (position + 1).toString()

        bindRankInfo(activity, position, result)

        bindDownloadButton(activity, position, result)

        binding.setItemClickListener {
            onGameClick(activity, result, tagId, position)
        }

        // Queued with post, so exposure tracking runs after bind returns, on a later pass of the
        // UI thread.
        binding.root.post {
            reportExposure(position, result)
        }
    }


    private fun onGameClick(activity: Activity, result: CategoryGameBean, tagId: String, position: Int) {
        // Track data is built at click time, so it reads the view tags that are present at that
        // moment.
        val trackData = createTrackData(binding.root, position)
        GameInfoActivity.launch(
            activity,
            result.gameId,
            GrowingData.createRankData(result.gameId.toString(), result.gameName, tagId),
            trackData
        )
    }

    private fun bindRankInfo(activity: Activity, position: Int, bean: CategoryGameBean) {
        bindRankStyle(activity, position, binding.viewBg, binding.ivRankNumIcon, binding.num)
        bindSortDesc(
            binding.root.context,
            position,
            bean.recommendReason,
            binding.llSortDescRoot,
            binding.ivSortDesc,
            binding.tvSortDesc
        )
        // bindTags gets no separator view here.
        bindTags(bean, binding.tagDivision2, null, binding.tvTag1, binding.tvTag2)
    }

    private fun bindDownloadButton(activity: Activity, position: Int, bean: CategoryGameBean) {
        // Uses the download already tracked for this game if there is one; otherwise it builds a
        // fresh entity from the bean.
        val download = DownloadManager2.getInstance(activity)
            .findByGameId(bean.gameId)
            ?: DownloadEntity().apply {
                gameId = bean.gameId
                url = bean.downloadUrl
                // Bean status 2 maps to entity status 12 and 0 maps to 16; any other value gives
                // 0.
                status = when (bean.status) {
                    2 -> 12
                    0 -> 16
                    else -> 0
                }
                gameName = bean.gameName
                gameNamePrefix = bean.gameNamePrefix
                gameNameSuffix = bean.gameNameSuffix
            }

        val trackData = createTrackData(binding.root, position)
        val growingData = createGrowingData(bean)
        binding.lightGameView.updateStatus(
            download.status,
            bean.reserve,
            bean.reserveStatus,
            trackData,
            "排行榜"
        )
        //填充下载相关信息
        applyDownloadData(download, growingData)
        // Bound after applyDownloadData, so the button gets the entity with its event fields
        // already filled in.
        binding.downloadButton.bind(
            download,
            trackData,
            0
        ) { _, _, _ -> } // 空操作

        // A miniGame of 1 gives game OS 1, and any other value gives 0. A gameScreens string that
        // is not an integer is passed as 0.
        val gameOs = if (bean.miniGame == 1) 1 else 0
        binding.lightGameView.bindGame(
            activity,
            H5GameInfo(
                bean.gameId,
                bean.gameName,
                bean.iconUrl
            ),
            gameOs,
            bean.h5url,
            bean.miniGameAppid,
            bean.gameScreens.toIntOrNull() ?: 0
        )

    }

    /**
     * Copies the growing data's download fields onto the entity only when downloadSubType is set.
     * subType and eventId go through NumberParser.toIntSafe, with 0 used when the source is null.
     * Any exception is logged, not thrown.
     */
    private fun applyDownloadData(entity: DownloadEntity, data: GrowingData) {
        try {
            if (data.downloadSubType != null) {
                entity.subType = data.downloadSubType?.let { NumberParser.toIntSafe(it) } ?: 0
                entity.pagerName = data.downloadEventType ?: ""
                entity.eventId = data.downloadEventId?.let { NumberParser.toIntSafe(it) } ?: 0
                entity.eventName = data.downloadEventName
            }
        } catch (e: Exception) {
            AppLogUtil.logError("----GameInfoActivity----", e.toString())
        }
    }

    private fun createGrowingData(bean: CategoryGameBean): GrowingData =
        GrowingData.createRankData(bean.gameId.toString(), bean.gameName, tagId)

    /**
     * Reads the first load-source title and id from view tags. A null tag stays null, while a tag
     * that is not a String would throw ClassCastException at the cast.
     */
    private fun createTrackData(view: View, index: Int): TrackData {
        val tabTitle = ViewTagHelper.getTag(view, "load_source_1_name") as String?
        val tabId = ViewTagHelper.getTag(view, "load_source_1_id") as String?

        return TrackData.newTracker()
            .withDefaults()
            .withName(tagName)
            .withId(tagId)
            .withIndex(index)
            .withTabTitle(tabTitle)
            .withTabId(tabId)
    }

    /**
     * Rebuilds track data for the same index and passes it to ExposureTracker with null as the
     * third argument.
     */
    private fun reportExposure(index: Int, result: CategoryGameBean) {
        val trackData = createTrackData(binding.root, index)
        ExposureTracker.track(
            binding.root,
            trackData,
            null,
            result.gameId.toString(),
            result.gameName,
            result.gameOs
        )
    }

    /**
     * These overrides pass their arguments unchanged to GameItemBinder's default implementations.
     */
    override fun bindRankStyle(
        context: Context,
        position: Int,
        backgroundView: View,
        leftIcon: ImageView,
        rankText: TextView
    ) {
        super.bindRankStyle(context, position, backgroundView, leftIcon, rankText)
    }

    override fun bindSortDesc(
        context: Context,
        position: Int,
        recommendReason: String?,
        container: LinearLayout,
        iconView: ImageView,
        descText: TextView
    ) {
        super.bindSortDesc(context, position, recommendReason, container, iconView, descText)
    }

    override fun bindTags(
        bean: CategoryGameBean,
        container: View,
        separator: View?,
        itemText1: TextView,
        itemText2: TextView
    ) {
        super.bindTags(bean, container, separator, itemText1, itemText2)
    }

}
