/*
 * Binds one card of a recent new-games list: game info labels, an optional autoplay video, click
 * handling and exposure tracking. bind stores the bean in currentBean, and playerView returns the
 * card's DkPlayerView, so outside code can read which game and player this row holds. Both the
 * card root and the player open the same game detail page. Every TrackData uses fixed new-game tab
 * values and the holder's adapter position at the moment it is built.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.NewGameDetailBean
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.LayoutNewGameItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.norteria.yiyuan.R

import app.core.main.ui.exposure.ExposureTracker
import app.common.core.util.StringUtil
import tsch.stech.sq.analytics.EventReporter

/**
 * 近期新游
 */
class RecentGamesViewHolder(var mBinding: LayoutNewGameItemBinding) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Bean of the last bind; readable from outside but set only by bind.
     */
    var currentBean: NewGameDetailBean? = null
        private set

    private val dkPlayerView: DkPlayerView = mBinding.dkPlayerView

    /**
     * 返回播放器
     */
    val playerView: DkPlayerView?
        get() = dkPlayerView

    /**
     * 绑定数据
     */
    fun bind(
        bean: NewGameDetailBean,
    ) {
        mBinding.setBean(bean)
        currentBean = bean
        bindInfoLabels(bean)

        // Only backgroundType 1 sets up the video, with videoPicture as thumbnail; other types
        // leave the player untouched here.
        if (bean.backgroundType == 1) {
            dkPlayerView.setThumbView(bean.videoPicture)
            dkPlayerView.setUpAndAutoPlay(bean.video, false)
        }
        mBinding.root.setOnClickListener {
            openGameDetail(bean)
        }

        // The player gets its own click handler, so taps on the video also open the detail page.
        dkPlayerView.setOnPlayerClick {
            openGameDetail(bean)
        }

        // Exposure is reported on every bind, with the literal "0" in the slot that RankViewHolder
        // fills with gameOs.
        ExposureTracker.trackExposure(
            mBinding.root,
            createTrackData(bindingAdapterPosition),
            null,
            bean.gameId,
            bean.gameName,
            "0"
        )
    }

    /**
     * 创建埋点数据对象
     *
     * @param position 游戏在列表中的位置
     * @return 返回构建好的 TrackData 对象
     */
    private fun createTrackData(position: Int): TrackData {
        // Only the index varies; tab title and tag name are fixed and both ids are empty. Callers
        // pass bindingAdapterPosition read at call time, so a click uses the position current
        // then.
        return TrackData.create().asNewGame()
            .withIndex(position)
            .withTabTitle("新游")
            .withTabId("")
            .withTagName("近期上新")
            .withId("")
    }

    /**
     * 绑定游戏信息标签数据
     *
     * 根据游戏的不同类型（开服时间、预约、玩家数）来设置标签的显示内容和颜色
     * - 如果是开服游戏，显示开服时间并设置颜色
     * - 如果是预约游戏，显示预约人数并设置颜色
     * - 如果以上都不是，显示玩家数并设置颜色
     * 同时控制分隔线的显示或隐藏
     *
     * @param bean 游戏信息数据对象，包含游戏的各种信息
     */
    private fun bindInfoLabels(bean: NewGameDetailBean) {
        // 设置标签和分隔线的显示或隐藏
        mBinding.includeGameInfoItem.tvTag2.visibility = View.VISIBLE
        // The divider starts hidden on each bind so a reused holder does not keep it; the checks
        // below show it again only when needed.
        mBinding.includeGameInfoItem.tagDivision.visibility = View.GONE

        val upType = bean.upType

        // upType 0 shows the open-server time in appColor, 1 shows the reserve count (e.g.
        // reserveNum "120" gives "120人已预约"), and any other value shows the player total; an empty
        // source value leaves the label blank.
        when (upType) {
            0 -> { // 开服
                mBinding.includeGameInfoItem.tvTag2.setTextColor(
                    ContextCompat.getColor(mBinding.root.context, R.color.appColor)
                )
                if (StringUtil.isEmpty(bean.openServerTimeStr)) {
                    mBinding.includeGameInfoItem.tvTag2.setText("")
                } else {
                    mBinding.includeGameInfoItem.tvTag2.text = bean.openServerTimeStr // 设置开服时间文本
                }
            }
            1 -> { // 预约
                mBinding.includeGameInfoItem.tvTag2.setTextColor(
                    ContextCompat.getColor(mBinding.root.context, R.color.color_FFA1A1B3)
                )
                if (StringUtil.isEmpty(bean.reserveNum)) {
                    mBinding.includeGameInfoItem.tvTag2.setText("")
                } else {
                    mBinding.includeGameInfoItem.tvTag2.text = "${bean.reserveNum}人已预约" // 设置预约人数文本
                }
            }
            else -> { // 玩家人数
                mBinding.includeGameInfoItem.tvTag2.setTextColor(
                    ContextCompat.getColor(mBinding.root.context, R.color.color_FFA1A1B3)
                )
                if (StringUtil.isEmpty(bean.playerTotal)) {
                    mBinding.includeGameInfoItem.tvTag2.setText("")
                } else {
                    mBinding.includeGameInfoItem.tvTag2.text = bean.playerTotal // 设置玩家人数文本
                }
            }
        }
        // 根据条件控制标签和分隔线的显示或隐藏
        if (!bean.scoreVisibility() || !bean.tagListIsEmpty()) {
            // The divider separates the label from the score or tags, so it appears only when one
            // of those shows and the label has text.
            if (mBinding.includeGameInfoItem.tvTag2.text.isNotBlank()) {
                mBinding.includeGameInfoItem.tagDivision.visibility = View.VISIBLE
            }
        }
        // With the score shown and no tags, the row would hold only the label, so a blank label
        // hides the whole row; otherwise the row is made visible again for reuse.
        if (bean.scoreVisibility() && bean.tagListIsEmpty()) {
            if (mBinding.includeGameInfoItem.tvTag2.text.isBlank()) {
                mBinding.includeGameInfoItem.tagLayout.visibility = View.GONE // 没有可显示的内容时隐藏整行
                return
            }
        }
        mBinding.includeGameInfoItem.tagLayout.visibility = View.VISIBLE
    }

    /**
     * 打开游戏详情
     * @param bean 游戏详情
     */
    private fun openGameDetail(bean: NewGameDetailBean) {
        // A non-numeric gameId opens the detail page with id 0.
        GameInfoActivity.start(
            mBinding.root.context,
            bean.gameId.toIntOrNull() ?: 0,
            createTrackData(bindingAdapterPosition)
        )
        // The click report sends fixed card parameters plus this game's id and name.
        EventReporter.reportHomeCardClick(
            23,
            0,
            "新游列表卡片",
            "",
            "",
            2,
            bean.gameId.toString(),
            bean.gameName, 2
        )
    }
}
