/*
 * Binds a recommendation card for one game whose video plays in a DkPlayerView passed in by the
 * caller, not one the holder creates. bindVideo moves that player from any current parent into
 * this item's container. It attaches sound, fullscreen and play-state listeners that send this
 * game's details to EventReporter, and makes the whole item open the game detail screen. Track
 * data depends on which fragment class hosts the view, so it can be recommend-style, choice-style,
 * or null. clickCallback lets the owner react after each item click.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameVideoBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment

import app.core.main.ui.exposure.ExposureTracker
import app.core.main.ui.download.tracker.view.FragmentResolver
import app.core.main.ui.download.tracker.view.ViewTagHelper
import app.core.main.ui.home.card.ClickCallback
import media.player.ui.tab.widget.callback.PlaybackCallback
import tsch.stech.sq.analytics.EventReporter

class SingleGameVideoViewHolder(val binding: ItemRecommendSingleGameVideoBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The container that receives the passed-in player on each bind.
     */
    val videoContainer: FrameLayout = binding.flDkVideo
    /**
     * Called at the end of every item click, whether or not the detail screen was started.
     */
    var clickCallback: (() -> Unit)? = null



    @SuppressLint("SetTextI18n")
    fun bindVideo(data : RecommendResultBean,dkPlayerView : DkPlayerView,listener:ClickCallback)
    {
       val mContext = binding.root.context
      // bindVideo requires singleGameVo. A null value throws NullPointerException here, before
      // anything is bound.
      val singleGameVo = data.singleGameVo!!
        binding.apply {
            this.data = data

            NewTagBindingAdapter.INSTANCE.fillTags(tagLayout,singleGameVo.activityTagList,singleGameVo.hasChoicenessGameIcon())
            (dkPlayerView.parent as? ViewGroup)?.removeView(dkPlayerView)
            // Set on each bind, so the reports carry the game and card values of the item now
            // holding the player.
            dkPlayerView.setSoundBtnClickListener {
                // The mute state is read 300 ms after the click, and the value sent is its
                // negation. True therefore means sound was on at that point.
                dkPlayerView.postDelayed(
                    {
                        EventReporter.reportVideoSound(
                            singleGameVo.gameName,
                            singleGameVo.gameId,
                            data.title,
                            data.type,
                            !dkPlayerView.isMute()
                        )
                    },
                    300
                )
            }
            dkPlayerView.setFullscreenBtnClickListener {
                it.postDelayed(
                    {
                        // isFullScreen is read 300 ms after the click and reported as is.
                        EventReporter.reportVideoFullscreen(
                            singleGameVo.gameName,
                            singleGameVo.gameId,
                            data.title,
                            data.type,
                            dkPlayerView.isFullScreen()
                        )
                    },
                    300
                )
            }
            dkPlayerView.setActionListener(object : PlaybackCallback {
                // The last argument is false for play and true for pause.
                override fun onPlay() {
                    dkPlayerView.post {
                        EventReporter.reportVideoPlayState(
                            singleGameVo.gameName,
                            singleGameVo.gameId,
                            data.title,
                            data.type,
                            false
                        )
                    }
                }

                override fun onPause() {
                    dkPlayerView.post {
                        EventReporter.reportVideoPlayState(
                            singleGameVo.gameName,
                            singleGameVo.gameId,
                            data.title,
                            data.type,
                            true
                        )
                    }
                }
            })
            // Cleared first so the container holds only the player.
            videoContainer.removeAllViews()
            videoContainer.addView(dkPlayerView)
            // Clicking anywhere on the item opens the detail screen, with autoPlay false.
            root.setOnClickListener {
                openGameDetail(listener,data,singleGameVo,mContext,false)
            }
            // Exposure is tracked with a null key. On pages other than the recommend and choice
            // pages, buildTrackData returns null and no exposure is reported.
            root.post {
                buildTrackData(itemView,data)?.let { data->
                    ExposureTracker.track(
                        root,
                        data,
                        null,
                        singleGameVo.gameId,
                        singleGameVo.gameName,
                        singleGameVo.gameOs
                    )
                }
            }

        }


    }

    /**
     * Reports the click through listener, builds track data, starts the game detail screen when a
     * context is present, and then invokes clickCallback.
     */
    fun openGameDetail(
        listener: ClickCallback,
        bean: RecommendResultBean,
        singleGameVo: RecommendResultBean.SingleGameVoBean,
        context: Context?,
        autoPlay: Boolean
    ) {

        // 上报点击事件
        listener.reportClick(
            bean.type,
            bean.keyId,
            bean.title,
            "",
            "",
            2,
            singleGameVo.gameId.toString(),
            singleGameVo.gameName
        )



        // May be null outside the two supported fragments. It is passed to GameInfoActivity
        // unchanged.
        val data = buildTrackData(itemView,bean)

        // With a null context, navigation is skipped, but the click report above and clickCallback
        // below still run.
        if (context != null) {
            GameInfoActivity.start(
                context,
                singleGameVo.gameId,
                GrowingData.createCardData(bean.keyId.toString(), bean.title, bean.type),
                data
            )
        }
        clickCallback?.invoke()

    }

    // Track data is built only for the recommend and choice pages
    fun buildTrackData(
        view: View,
        bean: RecommendResultBean,
    ): TrackData? {
        val tabName :String?= ViewTagHelper.getString(view, "load_source_1_name")
        val tabId :String?= ViewTagHelper.getString(view, "load_source_1_id")

        // The branch is chosen by the hosting fragment's class. For example, under
        // ChoiceGameFragment only the track name and index 0 are set, with no title, id, type or
        // tab values.
        return when (FragmentResolver.findFragmentClass(view)) {
            RecommendFragment::class.java -> {
                TrackData.newHomeTracker().track("推荐")
                    .withName(bean.title)
                    .withId(bean.keyId.toString())
                    .withIndex(0)
                    .withType(bean.type.toString())
                    .withTabTitle(tabName)
                    .withTabId(tabId)
            }
            ChoiceGameFragment::class.java -> {
                TrackData.newHomeTracker().track("精选")
                    .withIndex(0)
            }
            else -> {
                null
            }
        }

    }


}
