/*
 * Binds one game row of a recommended game-list card in a RecyclerView. bind first sets margins
 * and a background from the card's drawInfo, because a recycled view keeps whatever the previous
 * item left. It then hands game data and click handling to a RecommendGameViewHolder helper built
 * over the included layout. Finally it attaches tracking data built from the bean, the adapter
 * position and tags stored on the item view.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListContentBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.norteria.yiyuan.R

import app.core.main.feature.download.tracker.view.ViewTracker
import app.core.main.ui.download.tracker.view.ViewTagHelper
import tsch.stech.qtech.for_.recommend.card.RecommendGameViewHolder
import app.core.main.ui.home.card.ClickCallback
import tsch.stech.qtech.util.DimenUtils

class RecommendGameListContentViewHolder(
    private val binding: ItemRecommendGameListContentBinding,
    private val gioListener: ClickCallback
) : RecyclerView.ViewHolder(binding.root) {

    val smallMargin = DimenUtils.dpToPx(binding.root.context, 10)
    val largeMargin = DimenUtils.dpToPx(binding.root.context, 16)
    /**
     * Created on first access, which is inside updateMargins during the first bind, so the helper
     * receives the bindingAdapterPosition of that moment and is not rebuilt on later binds.
     */
    val gameDataBindHelper: RecommendGameViewHolder by lazy {
        RecommendGameViewHolder(
            binding.layoutContentGame,
            gioListener,
            bindingAdapterPosition
        )
    }

    fun bind(data: RecommendResultBean.CardGameListBean) {
        updateMargins(data)
        updateBackground(data)

        gameDataBindHelper.bind(data)
        gameDataBindHelper.bindClickListener(binding.layoutContent, data)

        // Tracker
        val trackData = buildTrackData(binding.root, data, position)
        // The root view is registered with the tracker together with the game id, name and OS,
        // using the position read at bind time.
        ViewTracker.bind(
            binding.root,
            trackData,
            null,
            data.gameId,
            data.gameName,
            data.gameOs
        )
    }

    fun buildTrackData(
        view: View,
        bean: RecommendResultBean.CardGameListBean,
        itemPosition: Int
    ): TrackData {
        // Load source values are stored as tags on the item view
        val loadSourceName = ViewTagHelper.getString(view, "load_source_1_name")
        val loadSourceId = ViewTagHelper.getString(view, "load_source_1_id")
        // A missing or non-String tag becomes an empty string, so the tab title and id passed to
        // the tracker are never null.
        val sourceName = loadSourceName as? String ?: ""
        val sourceId = loadSourceId as? String ?: ""
        return TrackData.newHomeTracker().track("推荐")
            .withName(bean.cardName)
            .withId(bean.cardId.toString())
            .withIndex(itemPosition)
            .withType(bean.cardType.toString())
            .withTabTitle(sourceName)
            .withTabId(sourceId)
    }

    fun updateBackground(bean: RecommendResultBean.CardGameListBean) {
        val drawInfo = bean.drawInfo
        // The first match wins: a row that is both top and bottom gets the fully rounded card, a
        // top-only row gets rounded top corners, and a middle row with neither flag gets plain
        // white.
        val cardBgRes = when {
            drawInfo.needTop && drawInfo.needBottom -> R.drawable.bg_white_r14
            drawInfo.needTop -> R.drawable.bg_top_white_r14
            drawInfo.needBottom -> R.drawable.bg_bottom_white_r14
            else -> R.color.white
        }
        binding.layoutContent.setBackgroundResource(cardBgRes)
    }

    fun updateMargins(bean: RecommendResultBean.CardGameListBean) {
        (binding.layoutContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Only a top row without media gets the 10dp gap above the content; every other row
            // sits flush.
            topMargin = if (bean.drawInfo.needTop && !bean.drawInfo.hasMedia) {
                smallMargin
            } else {
                0
            }
        }

        (gameDataBindHelper.getGameCover().layoutParams as ConstraintLayout.LayoutParams).apply {
            // A top row gets 16dp above the cover and a middle row gets 10dp. Reassigning
            // layoutParams afterwards makes the cover apply the changed margins.
            topMargin = if (bean.drawInfo.needTop) largeMargin else smallMargin
            bottomMargin = if (bean.drawInfo.needBottom) largeMargin else smallMargin
            gameDataBindHelper.getGameCover().layoutParams = this
        }
    }
}
