/*
 * Binds the header row of a recommended game-list card: an optional title, an optional image or
 * video, and the first game entry. bind resets margins, background, divider and title, rebuilds
 * the media container from scratch, then delegates game data and clicks to a lazily created
 * RecommendGameViewHolder and attaches tracking data. The media container holds at most one child,
 * an ImageView or a DkPlayerView. updatePlayback reads that child, with a screen height supplied
 * by the caller, to pause or resume the video. Player and button events on the video are forwarded
 * to EventReporter with the card's game and card fields.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListTitleBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.norteria.yiyuan.R

import app.core.main.feature.download.tracker.view.ViewTracker
import app.core.main.ui.download.tracker.view.ViewTagHelper
import tsch.stech.qtech.for_.recommend.card.RecommendGameViewHolder
import app.core.main.ui.home.card.ClickCallback
import media.player.ui.tab.widget.callback.PlaybackCallback
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter

class RecommendGameListTitleViewHolder(
    private val binding: ItemRecommendGameListTitleBinding,
    private val gioListener: ClickCallback
) : RecyclerView.ViewHolder(binding.root) {

    val smallMargin = DimenUtils.dpToPx(binding.root.context, 10)
    val largeMargin = DimenUtils.dpToPx(binding.root.context, 16)
    /**
     * One instance is reused for every media child added; clearMedia empties the container before
     * each add, so only one child uses it at a time.
     */
    val mediaLayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )

    /**
     * First accessed in updateContentMargins during the first bind, so the adapter position it
     * receives is the one at that moment and is not refreshed on later binds.
     */
    val gameDataBindHelper: RecommendGameViewHolder by lazy {
        RecommendGameViewHolder(
            binding.layoutContentGame,
            gioListener,
            bindingAdapterPosition
        )
    }

    fun bind(data: RecommendResultBean.CardGameListBean) {
        // Runs first, so this call also creates the lazy helper before it is used further down.
        updateContentMargins(data)
        updateMediaTopMargin(data)
        updateBackground(data)
        updateDashVisibility(data)
        updateTitle(data)
        updateMedia(data)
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
        // A missing or non-String tag falls back to an empty string.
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
        // With needBottom the single header row is the whole card and is fully rounded; otherwise
        // only its top corners are rounded.
        val cardBgRes = if (bean.drawInfo.needBottom) {
            R.drawable.bg_white_r14
        } else {
            R.drawable.bg_top_white_r14
        }
        binding.layoutContent.setBackgroundResource(cardBgRes)
    }

    fun updateDashVisibility(bean: RecommendResultBean.CardGameListBean) {
        binding.flDash.visibility = if (bean.drawInfo.needDash) View.VISIBLE else View.GONE
    }

    fun updateTitle(bean: RecommendResultBean.CardGameListBean) {
        // The text is assigned even when the view is hidden, so the hidden view still holds the
        // current name rather than a stale one.
        binding.tvTitle.visibility =
            if (StringUtils2.isNotEmpty(bean.cardName)) View.VISIBLE else View.GONE
        binding.tvTitle.text = bean.cardName
    }

    fun updateMedia(bean: RecommendResultBean.CardGameListBean) {
        // Clearing first means a recycled holder never shows or plays the previous item's media,
        // and the container stays GONE unless a branch below makes it visible.
        clearMedia()
        // Type 1 needs a non-empty headerImg and type 2 a non-empty video; any other type or an
        // empty URL leaves no media shown.
        if (bean.cardMediaType == 1 && StringUtils2.isNotEmpty(bean.headerImg)) {
            binding.mediaContainer.visibility = View.VISIBLE
            addCoverImage(bean)
            return
        }

        if (bean.cardMediaType == 2 && StringUtils2.isNotEmpty(bean.video)) {
            binding.mediaContainer.visibility = View.VISIBLE
            addVideoMediaView(bean)
        }
    }

    fun clearMedia() {
        val preChild = binding.mediaContainer.getChildAt(0)
        // The old player is released before it is detached, so removeAllViews does not drop a
        // player that was never released.
        if (preChild != null && preChild is DkPlayerView) {
            preChild.release()
        }
        binding.mediaContainer.removeAllViews()
        binding.mediaContainer.visibility = View.GONE
    }

    fun addCoverImage(bean: RecommendResultBean.CardGameListBean) {
        val imageView = ImageView(binding.root.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // The image loads asynchronously, with a loading placeholder and a cross-fade, into a
        // center-cropped view.
        Glide.with(itemView.context)
            .load(bean.headerImg)
            .placeholder(R.drawable.ic_loading)
            .transition(DrawableTransitionOptions().crossFade())
            .into(imageView)
        binding.mediaContainer.addView(imageView, mediaLayoutParams)
    }

    fun addVideoMediaView(bean: RecommendResultBean.CardGameListBean) {
        val context = binding.root.context
        val videoView = DkPlayerView(context).apply {
            setThumbView(bean.videoPicture)
            setUpAndAutoPlay(bean.video, false)
            // isMute() is read when the button is clicked, so the report carries the sound state
            // at that moment.
            setSoundBtnClickListener {
                EventReporter.reportVideoSoundClick(
                    bean.gameName,
                    bean.gameId,
                    bean.cardName,
                    bean.cardType,
                    isMute()
                )
            }
            setFullscreenBtnClickListener {
                EventReporter.reportVideoFullscreenClick(
                    bean.gameName,
                    bean.gameId,
                    bean.cardName,
                    bean.cardType,
                    isMute()
                )
            }
            setActionListener(PlayerActionListener(this, bean))
        }
        binding.mediaContainer.addView(videoView, mediaLayoutParams)
    }

    fun updatePlayback(screenHeight: Int, isFoldFixScreenHeight: Boolean) {
        // When the container holds no video, for example an image or nothing, there is nothing to
        // control.
        val videoView = (binding.mediaContainer.getChildAt(0) as? DkPlayerView) ?: return
        // A true result pauses playback; otherwise playback resumes or starts unless
        // isOrientationEnabled is set.
        if (isVisibleOnScreen(videoView, screenHeight, isFoldFixScreenHeight)) {
            videoView.pausePlayback()
            return
        }
        if (!videoView.isOrientationEnabled) videoView.resumeOrStart()
    }

    fun isVisibleOnScreen(
        view: View,
        screenHeight: Int,
        isFoldFixScreenHeight: Boolean
    ): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val top = location[1]
        val bottom = view.height + location[1]
        // With integer division and screenHeight 1001, the fold branch tests bottom <= 1500 (1001
        // / 2 = 500, times 3). The other branch tests top >= 2002, so a view whose top is at 2100
        // returns true.
        return if (isFoldFixScreenHeight) bottom <= screenHeight / 2 * 3 else top >= screenHeight * 2
    }

    fun updateMediaTopMargin(bean: RecommendResultBean.CardGameListBean) {
        val topMarginOfMedia =
            if (StringUtils2.hasTitle(bean.cardName) && bean.drawInfo.hasVideoOrImg) smallMargin else 0
        (binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams).let {
            it.topMargin = topMarginOfMedia
            binding.mediaContainer.layoutParams = it
        }
    }

    fun updateContentMargins(bean: RecommendResultBean.CardGameListBean) {
        // The first match wins. With media the cover gets 16dp on top; with a name but no media it
        // gets 0, since the title supplies the spacing; with neither it gets 16dp.
        val gameTopMargin = when {
            bean.drawInfo.hasVideoOrImg -> largeMargin
            StringUtils2.isNotEmpty(bean.cardName) -> 0
            else -> largeMargin
        }
        val gameBottomMargin = if (bean.drawInfo.needBottom) largeMargin else smallMargin

        (gameDataBindHelper.getGameCover().layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = gameTopMargin
            bottomMargin = gameBottomMargin
            gameDataBindHelper.getGameCover().layoutParams = this
        }
    }

    /**
     * Holds the player and bean it was created with, so play-state reports always describe the
     * card that was bound when the video view was built.
     */
    class PlayerActionListener(
        val videoView: DkPlayerView,
        val bean: RecommendResultBean.CardGameListBean
    ) :
        PlaybackCallback {
        override fun onPlay() {
            // The report is posted to the view's message queue, so it runs later on the UI thread
            // instead of inside the player callback.
            videoView.post {
                EventReporter.reportVideoPlayState(
                    bean.gameName,
                    bean.gameId,
                    bean.cardName,
                    bean.cardType,
                    false
                )
            }
        }

        override fun onPause() {
            videoView.post {
                // Same report as onPlay, with the last argument true instead of false.
                EventReporter.reportVideoPlayState(
                    bean.gameName,
                    bean.gameId,
                    bean.cardName,
                    bean.cardType,
                    true
                )
            }
        }
    }
}
