/*
 * Shows a speaker button that toggles mute on the attached ControlWrapper and keeps the chosen
 * mute value in one companion flag shared by every instance. When setSoundMute gets an explicit
 * value, it posts a MuteChangeEvent on EventBus. Every other instance that is attached to a window
 * then re-applies the shared flag and refreshes its icon. Audio focus is requested only while a
 * wrapper is attached and unmuted, and is abandoned otherwise or on detach. The button follows
 * play state, but it stays hidden during playback while onVisibilityChanged last reported true.
 */
package com.dalsalor.yiyuan.custom.dkplayer.component

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import tsch.stech.sq.analytics.EventReporter
import app.core.common.util.ext.ViewClickUtils
import com.dalsalor.yiyuan.databinding.DkplayerLayoutSoundViewBinding
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView
import com.norteria.yiyuan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * 播放器声音控制器
 */
class SoundControlView : FrameLayout, IControlComponent, AudioManager.OnAudioFocusChangeListener {
    /**
     * Null until attach. Before then, mute changes only update the shared flag and the icon.
     */
    private var controlWrapper: ControlWrapper? = null
    var binding: DkplayerLayoutSoundViewBinding? = null
    /**
     * Holds the last value passed to onVisibilityChanged. While it is true, STATE_PLAYING keeps
     * this view GONE.
     */
    private var visibilityFlag: Boolean = false
    /**
     * Becomes true only on STATE_PLAYING. This lets a re-attach to the window during playback
     * request audio focus again.
     */
    private var playing = false

    data class MuteChangeEvent(val source: SoundControlView)

    companion object{
        /**
         * Shared by all instances and starts as true, so wrappers are muted on attach until a tap
         * sets it to false.
         */
        private var soundMute: Boolean = true
    }

    /**
     * With a value, stores it in the shared flag and broadcasts a MuteChangeEvent. With null, it
     * re-applies the stored flag and sends nothing, which stops receivers from echoing events
     * back. For example, setSoundMute(false) unmutes the wrapper, swaps the icon and posts one
     * event; each receiver then calls setSoundMute() and posts nothing.
     */
    private fun setSoundMute(isMute: Boolean? = null) {

        var mute : Boolean
        if (isMute != null ) {
            soundMute = isMute
            mute = isMute
        }else {
            mute = soundMute ==true
        }
        Log.d("SoundControl", "setSoundMute: $mute")
        controlWrapper?.isMute = mute

        updateVolumeIcon()

        if (isMute != null) {
            EventBus.getDefault().post(MuteChangeEvent(this))
        }

    }

    /**
     * Invoked on every tap of the sound icon before the toggle, even when no wrapper is attached.
     */
    var soundBtnClickListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        visibilityFlag = isVisible
        // The button takes the opposite of the reported visibility: it is hidden when told it is
        // visible and shown when told it is not.
        visibility = if (isVisible) GONE else VISIBLE
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun onPlayStateChanged(playState: Int) {
        playing = playState == VideoView.STATE_PLAYING
        // Only STATE_PLAYING and unlisted states such as preparing or prepared can show the
        // button. For example, a pause makes it GONE, and resuming shows it again unless
        // visibilityFlag is still true.
        visibility = when (playState) {
            VideoView.STATE_ERROR, VideoView.STATE_IDLE, VideoView.STATE_PAUSED, VideoView.STATE_PLAYBACK_COMPLETED,
            VideoView.STATE_BUFFERING, VideoView.STATE_BUFFERED, 8 -> GONE
            VideoView.STATE_PLAYING -> {
                if (visibilityFlag) GONE else VISIBLE
            }
            else -> VISIBLE
        }

        //播放出错、播放结束状态 置为false
        if (playState == VideoView.STATE_ERROR || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            // This lets the next STATE_PLAYING show the icon again.
            visibilityFlag = false
        }

        // Preparing re-applies the shared flag, so a new source starts in the stored mute state.
        // Playing does the same and then requests or drops audio focus to match.
        if (playState == VideoView.STATE_PREPARING) {
            setSoundMute()
        } else if (playState == VideoView.STATE_PLAYING) {
            setSoundMute()
            updateAudioFocus()
        }

    }

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}

    override fun attach(controlWrapper: ControlWrapper) {
        Log.d("SoundControl", "attach: ")
        this.controlWrapper = controlWrapper
        // Applies the shared flag to the newly attached wrapper at once, so it starts in the
        // shared mute state.
        setSoundMute()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister in onDetachedFromWindow, so only instances that are in a window
        // receive MuteChangeEvent.
        EventBus.getDefault().register(this)
        // Re-syncs in case another instance changed the shared flag while this one was detached.
        setSoundMute()
        if (playing) {
            updateAudioFocus()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After unregistering, it also abandons any focus held by this listener.
        EventBus.getDefault().unregister(this)
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(this)
    }

    @Subscriber
    fun onEvent(event: MuteChangeEvent) {
        // Skips the sender, which has already applied the value. Every other instance reads the
        // shared flag rather than anything carried in the event.
        if (event.source != this) {
            setSoundMute()
        }
    }

    fun initView() {
        binding = DkplayerLayoutSoundViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Five seconds after construction, the icon dims to 0.7 alpha on the main thread. Nothing
        // in this view restores the alpha.
        GlobalScope.launch(Dispatchers.Main) {
            delay(5000)
            binding?.soundIcon?.alpha = 0.7f
        }

        binding?.soundIcon?.let {
            ViewClickUtils.expandClickAreaLater(it, View.OnClickListener {
            soundBtnClickListener?.invoke()
            EventReporter.reportVideoSoundClick()
            // Toggles from the wrapper's current mute rather than the shared flag, then updates
            // audio focus. A tap before attach only runs the listener and the report.
            controlWrapper?.let { controlWrapper ->
                setSoundMute(!controlWrapper.isMute)
                updateAudioFocus()
            }
        }, 10)
        }
    }

    fun updateVolumeIcon() {
        // Prefers the wrapper's actual state and falls back to the shared flag before attach.
        // Muted shows iv_dkplayer_volume and unmuted shows iv_dkplayer_volume_open.
        val isMute = controlWrapper?.isMute ?: soundMute
        binding?.soundIcon?.setImageResource(if (isMute == true) R.drawable.iv_dkplayer_volume else R.drawable.iv_dkplayer_volume_open)
    }

    /**
     * Focus changes reported by the system are ignored, so they never alter the mute state.
     */
    override fun onAudioFocusChange(focusChange: Int) {
    }

    /**
     * 非静音状态下请求音频焦点
     */
    fun updateAudioFocus() {
        val controlWrapper = controlWrapper
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A player that is muted or has no wrapper gives up focus, so other audio can resume while
        // this video is silent.
        if (controlWrapper != null && !controlWrapper.isMute) {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        } else {
            audioManager.abandonAudioFocus(this)
        }
    }
}
