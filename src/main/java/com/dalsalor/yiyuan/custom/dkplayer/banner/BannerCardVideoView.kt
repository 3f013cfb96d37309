/*
 * A muted banner video card. This FrameLayout inflates its own layout and creates one
 * BannerPlayerView and one BannerVideoController. Its init block attaches the controller to the
 * player. playUrl sends the URL through the player proxy, starts playback, and adds the player
 * view under the cover. release frees the player and removes every view from the container, so the
 * next playUrl attaches it again.
 */
package com.dalsalor.yiyuan.custom.dkplayer.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalsalor.yiyuan.custom.dkplayer.base.VideoEnableSensorView
import com.dalsalor.yiyuan.databinding.LayoutBannerCardVideoViewBinding
import com.dalsalor.yiyuan.utils.TaskUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norteria.yiyuan.R
import media.player.ui.tab.widget.cache.holder.PlayerHolder

class BannerCardVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = LayoutBannerCardVideoViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )
    /**
     * Created with the view and attached to the player in init. It is the only controller this
     * view uses.
     */
    private var controller: BannerVideoController =
        BannerVideoController(context = context)
    private var player: BannerPlayerView =
        BannerPlayerView(context)

    fun setThumb(thumb: String) {
        binding.coverView.setThumbView(thumb)
    }

    //设置屏幕的缩放模式
    fun setScaleType(type: Int) {
        player.setScreenScaleType(type)
    }

    //播放
    fun play(url: String) {
        // Unlike playUrl's default, this plays once without looping.
        playUrl(url, false)
    }


    private fun setVideoBackground(url: String?) {
        // With no URL, the current background is kept.
        if (url.isNullOrEmpty()) {
            return
        }
        // The placeholder is set on both the player and the container first, so something is shown
        // while the cover loads.
        val placeholder = context.getDrawable(R.drawable.ic_loading_placeholder)
        player.setBackGroundDrawable(placeholder)
        binding.videoContainer.background = placeholder
        //加载封面
        Glide.with(context)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) {
                        // Posted to the main thread because views may only be touched there. Both
                        // the player and the container backgrounds switch to the loaded cover.
                        TaskUtils.postToMain {
                            player.setBackGroundDrawable(resource)
                            binding.videoContainer.background = resource
                        }
                    }
                    // Returning false lets Glide carry on with its normal handling of the result.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the placeholder stays as the background.
                    return false
                }
            })
            .submit()
    }

    fun playUrl(url: String, isLoop: Boolean = true) {
        // Reserved characters and '%' are left as they are, so a URL that is already
        // percent-encoded is not encoded twice.
        val encodedUrl = Uri.encode(url, ":/?#[]@!$&'()*+,;=%")
        /**
         * 经播放器代理转换播放地址
         */
        val videoUrl = PlayerHolder.holder.player.getProxyUrl(encodedUrl)
        // Audio focus is off, which fits the muted playback set below.
        player.setEnableAudioFocus(false)
        player.setUrl(videoUrl)
        player.setLooping(isLoop)
        player.start()
        //静音
        player.setMute(true)
        // The cover view is added as a control view, so it follows the player's state changes.
        controller.addControlView(binding.coverView, true)

        // The player is added only when detached, since Android refuses to add a view that already
        // has a parent. Index 0 places it below the container's other children.
        if (player.parent == null) {
            binding.videoContainer.addView(player, 0)
        }
    }

    fun release() {
        player.releasePlayer()
        // This also detaches the player, so its parent becomes null and a later playUrl adds it
        // back.
        binding.videoContainer.removeAllViews()
    }

    fun pause() {
        player.pause()
    }

    fun isPlaying() = player.isPlaying

    fun setStateChangeListener(listener: VideoEnableSensorView.StateChangeListener?) {
        // A null listener is ignored, and any listener set before is kept.
        if (listener != null) {
            player.setOnStateChangeListener(listener)
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so controller and player already exist when
     * this block runs.
     */
    init {
        controller.setEnableOrientation(false)
        player.setVideoController(controller)
    }
}
