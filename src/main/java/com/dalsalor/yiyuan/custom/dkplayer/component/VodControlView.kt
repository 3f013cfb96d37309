/*
 * A control bar whose seek bar takes the width left between the play and full-screen buttons. The
 * controller drives it through IControlComponent: play states set the play button's selected look
 * and reset progress, setProgress moves the bar, and show requests are obeyed only while unlocked.
 * Taps go out through the host's listeners and, for play, through the ControlWrapper given in
 * attach.
 */
package com.dalsalor.yiyuan.custom.dkplayer.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView

/**
 * 点播控制栏: play/pause button, progress bar and full-screen button, shown with the controller.
 */
class VodControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IControlComponent {

    interface VodControlStartListener {
        fun onPlay()
        fun onStartClick()
    }

    private var controlWrapper: ControlWrapper? = null
    private var startListener: VodControlStartListener? = null
    private var visibleListener: (() -> Unit)? = null
    private var locked = false
    private var seekBarCanIntercept = true

    val playButton = ImageView(context)
    val seekBar = SeekBar(context)
    val fullscreenButton = ImageView(context)

    /** Told when the full-screen button is tapped. */
    var fullscreenClickListener: OnClickListener? = null

    init {
        visibility = GONE
        addView(playButton)
        // Width 0 with weight 1 lets the bar fill whatever the two buttons leave.
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(fullscreenButton)
        // The start listener hears the tap before playback is toggled; before attach only the
        // listener runs.
        playButton.setOnClickListener {
            startListener?.onStartClick()
            controlWrapper?.togglePlay()
        }
        fullscreenButton.setOnClickListener { fullscreenClickListener?.onClick(it) }
        seekBar.setOnTouchListener(SeekBarTouch())
    }

    /**
     * While interception is off, touching the bar keeps the parents (a scrolling feed) from taking
     * the gesture.
     */
    private inner class SeekBarTouch : OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // requestDisallowInterceptTouchEvent travels up through every ancestor; returning
            // false still lets the SeekBar handle the touch itself.
            if (!seekBarCanIntercept) v.parent?.requestDisallowInterceptTouchEvent(true)
            return false
        }
    }

    fun setVodControlStartListener(listener: VodControlStartListener) {
        startListener = listener
    }

    /** Told each time the bar is shown. */
    fun setVodControlVisibleListener(listener: () -> Unit) {
        visibleListener = listener
    }

    /** A locked bar stays hidden. */
    fun setLocked(locked: Boolean) {
        // Unlocking does not show the bar again; it waits for the next visibility request.
        this.locked = locked
        if (locked) visibility = GONE
    }

    fun setSeekBarCanIntercept(seekBarCanIntercept: Boolean) {
        this.seekBarCanIntercept = seekBarCanIntercept
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        // The visible listener fires only when the bar is really shown, not when the lock refuses
        // a show request.
        if (isVisible && !locked) {
            visibility = VISIBLE
            visibleListener?.invoke()
        } else {
            visibility = GONE
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        // Selected only in STATE_PLAYING, so buffering or pause gives the unselected look.
        playButton.isSelected = playState == VideoView.STATE_PLAYING
        if (playState == VideoView.STATE_PLAYING) startListener?.onPlay()
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            seekBar.progress = 0
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {
        // A duration of 0 or less leaves the bar as it was; otherwise max follows the duration on
        // each call, e.g. duration 60000 and position 15000 fill a quarter of the bar.
        if (duration > 0) {
            seekBar.max = duration
            seekBar.progress = position
        }
    }

    override fun onLockStateChanged(isLocked: Boolean) {
        setLocked(isLocked)
    }
}
