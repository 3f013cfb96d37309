/*
 * Holds one full-width text line for the video title and shows or hides itself with the
 * controller, ignoring play, player and lock states.
 */
package com.dalsalor.yiyuan.custom.dkplayer.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent

/**
 * The video's title, shown with the controller.
 */
class TitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {
    /**
     * Public so callers can style the text directly; setTitle only sets its content.
     */
    val titleText = TextView(context)

    init {
        // Starts hidden and first appears when the controller reports it is visible.
        visibility = GONE
        addView(titleText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    override fun attach(controlWrapper: ControlWrapper) {}

    override fun getView(): View = this

    /**
     * No animation is run; the anim argument is unused and the change is immediate.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        visibility = if (isVisible) VISIBLE else GONE
    }

    override fun onPlayStateChanged(playState: Int) {}

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
