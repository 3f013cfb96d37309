/*
 * Shows a full-size replay overlay when playback completes and hides it in every other play state;
 * a tap goes to the player through the ControlWrapper given in attach, then to one optional replay
 * callback.
 */
package com.dalsalor.yiyuan.custom.dkplayer.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView

/**
 * 播放完成: a replay button over the finished video. A tap plays the video again and tells the
 * replay listener.
 */
class CompleteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {
    /**
     * Null until attach runs; before that a tap reaches only the replay listener.
     */
    private var controlWrapper: ControlWrapper? = null
    private var replayClickListener: (() -> Unit)? = null

    init {
        visibility = GONE
        addView(TextView(context).apply { text = "重播"; gravity = Gravity.CENTER },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The whole frame is the click target, not just the centered text.
        setOnClickListener {
            controlWrapper?.togglePlay()
            replayClickListener?.invoke()
        }
    }

    fun setOnReplayClickListener(listener: () -> Unit) {
        replayClickListener = listener
    }

    /**
     * bringToFront raises the overlay above the controller's other components in the same parent.
     */
    fun show() {
        visibility = VISIBLE
        bringToFront()
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    /**
     * Controller show and hide are ignored, so the overlay stays up over a completed video until
     * the play state changes.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) show() else visibility = GONE
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
