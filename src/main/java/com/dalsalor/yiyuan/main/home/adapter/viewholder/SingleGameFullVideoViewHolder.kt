/*
 * Binds a recommendation card that shows one game with a video thumbnail, plays or pauses that
 * video when asked, and reports the card's exposure for analytics. bind stores the first card's
 * video address in videoUrl, and startPlay later reads it, so startPlay has nothing to play before
 * bind or after binding an empty list. After binding, exposure is reported in a posted task, using
 * track data built from view tags and a key made from the class name and adapter position.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.details.GameImageCardListBean
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemOneGameAllVideoBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

import app.core.main.ui.exposure.ExposureTracker
import app.core.main.ui.download.tracker.view.ViewTagHelper
import app.core.main.ui.home.card.CardClickHelper
import app.core.main.ui.home.card.ClickCallback
import app.core.common.util.ext.StringUtils2
class SingleGameFullVideoViewHolder(val binding: ItemOneGameAllVideoBinding) : RecyclerView.ViewHolder(binding.root) {


    /**
     * Empty means there is no playable video. Only bind sets it, and only startPlay reads it.
     */
    private var videoUrl = ""

    fun bind(recommendResultBean: RecommendResultBean, listener: ClickCallback?) {
        // The click handler is wired before the card list is checked, so it is set even when the
        // list is null or empty.
        CardClickHelper.bindCardClick(binding.root,recommendResultBean,listener)
        // The first card, or null. The exposure report receives it, so the game id, name and os it
        // sends may all be null.
        var bean : GameImageCardListBean?=null
        bean = recommendResultBean.gameImageCardList?.getOrNull(0)
        // Only the first card is shown. A null or empty list clears the game and the video url.
        recommendResultBean.gameImageCardList?.getOrNull(0)?.let {
            binding.apply {
                gameData = it
                videoView.setThumb(it.cardVideoImg)
                videoUrl = it.cardVideo
            }
        } ?: run {
            binding.gameData = null
            videoUrl = ""
        }

        // Posted so the report runs after bind returns. The key then uses bindingAdapterPosition
        // as it is at that moment.
        binding.root.post {
            reportExposure(this,recommendResultBean,bean)
        }

    }



    fun stopVideo()
    {
        binding.videoView.pause()
    }

    fun startPlay(){
        // Skips the call when a video is already playing, or when bind found no card and cleared
        // the url.
        if(!binding.videoView.isPlaying() && StringUtils2.isNotEmpty(videoUrl))
        {
            binding.videoView.playUrl(videoUrl)
        }

    }

    fun buildTrackData(
        view: View,
        bean:RecommendResultBean
    ): TrackData {
        // Both values come from view tags, may be null, and are passed through unchanged.
        val tabName :String?= ViewTagHelper.getString(view, "load_source_1_name")
        val tabId :String?= ViewTagHelper.getString(view, "load_source_1_id")


        // The index is fixed at 0 because the card shows a single game.
        return TrackData.newHomeTracker().track("推荐")
            .withName(bean.title)
            .withId(bean.keyId.toString())
            .withIndex(0)
            .withType(bean.type.toString())
            .withTabTitle(tabName)
            .withTabId(tabId)
    }

    private fun reportExposure(
        holder: SingleGameFullVideoViewHolder,
        recommendResultBean: RecommendResultBean,
        bean: GameImageCardListBean?,
    ) {



        val trackData: TrackData = holder.buildTrackData(holder.itemView, recommendResultBean)
        // For example, at position 3 the key is "SingleGameFullVideoViewHolder3". If the holder
        // has no position, it ends in -1 (NO_POSITION).
        val key = SingleGameFullVideoViewHolder::class.java.simpleName + holder.bindingAdapterPosition
        ExposureTracker.track(
            holder.binding.root,
            trackData,
            key,
            bean?.gameId,
            bean?.gameName,
            bean?.gameOs
        )
    }
}
