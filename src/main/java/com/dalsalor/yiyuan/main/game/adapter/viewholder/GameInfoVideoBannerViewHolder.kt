/*
 * Puts a shared DkPlayerView into a banner item and connects its controls to a ClickCallback. The
 * caller supplies the player, and the holder exposes it through player, so outside code can reach
 * the instance this row last bound. Rebinding the same player skips all setup and only resumes
 * playback, so listeners set on the first bind stay in place.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.ItemGameInfoNewBannerVideoBinding
import com.dueeeke.videoplayer.player.VideoViewManager
import com.dueeeke.videoplayer.util.PlayerUtils
import app.ui.common.callback.ClickCallback
import media.player.ui.tab.widget.callback.PlaybackCallback

class GameInfoVideoBannerViewHolder(val binding: ItemGameInfoNewBannerVideoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var player: DkPlayerView? = null
        private set

    fun bind(
        position: Int,
        playerView: DkPlayerView?,
        headImg: String,
        videoUrl: String,
        height: Int,
        listener: ClickCallback?
    ) {
        player = playerView

        binding.videoRoot.layoutParams.height = height

        if (binding.videoContainer.childCount != 0
            && binding.videoContainer.getChildAt(0) == playerView
        ) {
            // 如果播放器已经添加了，就不执行下面添加的代码了
            playerView?.playIfUrlSet()
            return
        }
        // Clears whatever this container held before adding the player; a null player leaves the
        // container untouched.
        playerView?.let {
            binding.videoContainer.removeAllViews()
            binding.videoContainer.addView(it)
        }

        playerView?.setVodLocked(false)

        // Auto-play happens only for position 0, and only when the network type is not 4 or the
        // manager allows playing on a mobile network.
        val autoPlay = (PlayerUtils.getNetworkType(binding.root.context) != 4 ||
                VideoViewManager.instance().playOnMobileNetwork()) &&
                position == 0

        playerView?.apply {
            setUpAndAutoPlay(videoUrl, autoPlay)
            setThumbView(headImg)
            // User actions, the sound button and the fullscreen button map to onSecondClick,
            // onFirstClick and onLongClick in that order.
            setActionListener(object : PlaybackCallback {
                override fun onPlay() {
                }

                override fun onPause() {
                }

                override fun onUserAction() {
                    listener?.onSecondClick()
                }
            })
            setSoundBtnClickListener {
                listener?.onFirstClick()
            }
            setFullscreenBtnClickListener(View.OnClickListener {
                listener?.onLongClick()
            })
            // The order is swapped: onPair receives total progress first, then current progress.
            progressListener = { currentProgress, totalProgress ->
                listener?.onPair(totalProgress, currentProgress)
            }
        }
    }
}
