/*
 * A centered failure message that appears only in the error play state; it keeps no
 * ControlWrapper, so it can only show the message.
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
 * 播放出错提示: shown only while the player is in the error state.
 */
class ErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    /**
     * Hidden until a play state arrives, since no other path makes it visible.
     */
    init {
        visibility = GONE
        addView(TextView(context).apply { text = "视频加载失败"; gravity = Gravity.CENTER },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun attach(controlWrapper: ControlWrapper) {}

    override fun getView(): View = this

    /**
     * Controller show and hide are ignored, so the message stays up for the whole error state.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        // Any state other than STATE_ERROR, such as preparing again, hides it.
        visibility = if (playState == VideoView.STATE_ERROR) VISIBLE else GONE
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
