/*
 * Shows a thumbnail card above the video before playback and hides it once the player is playing,
 * paused, buffering, finished or in error. It inflates its layout into itself when constructed,
 * and setThumbView passes an image URL to that layout. Of the control callbacks, only play-state
 * changes do anything; attach keeps no reference to the wrapper.
 */
package com.dalsalor.yiyuan.custom.dkplayer.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.dalsalor.yiyuan.databinding.VideoPrepareCardBgBinding
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView

class PreCardBgView : FrameLayout, IControlComponent {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Inflated with attachToParent true, so the layout's root is already a child of this frame
     * when construction ends. The binding is public, so callers can reach its views directly.
     */
    val binding: VideoPrepareCardBgBinding = VideoPrepareCardBgBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 设置缩略图
     * @param url 图片地址
     */
    fun setThumbView(url: String) {
        // The URL is not stored in this view. It goes straight to the binding's loadThumb, so each
        // call hands over a new URL.
        binding.loadThumb(url)
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayerStateChanged(playerState: Int) {

    }

    override fun onPlayStateChanged(playState: Int) {
        // Any state not listed here, such as STATE_PREPARED, leaves visibility as it was.
        when (playState) {
            // These six states remove the card with GONE, so it takes no layout space. It stays
            // hidden until an idle, preparing or state 8 change shows it again.
            VideoView.STATE_ERROR, VideoView.STATE_PLAYING, VideoView.STATE_PAUSED, VideoView.STATE_PLAYBACK_COMPLETED,
            VideoView.STATE_BUFFERING, VideoView.STATE_BUFFERED -> {
                visibility = View.GONE
            }

            VideoView.STATE_IDLE -> {
                visibility = View.VISIBLE
                // STATE_IDLE and STATE_PREPARING both end with the card visible and raised above its siblings.
                // State 8 shows it without changing the order.
                bringToFront()
            }

            VideoView.STATE_PREPARING -> {
                bringToFront()
                visibility = View.VISIBLE
            }
            8 -> {
                visibility = View.VISIBLE
            }
        }
    }

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}

    override fun attach(controlWrapper: ControlWrapper) {}
}
