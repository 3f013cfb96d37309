/*
 * Wraps one system MediaPlayer behind the Binder stub of the player interface, making it on the
 * first call that needs it and turning its events into state changes and listener calls. A video
 * moves through setDataSource, prepareAsyncWithCallback, then start, pause, stop or seekTo, and
 * ends with reset or release; each of these checks currentState before it touches the MediaPlayer.
 * The position ticker runs on the main looper only while the state is started. Surface, mute,
 * looping and speed live in fields, so a call made before the MediaPlayer exists, or while it
 * cannot take it, is applied later.
 */
package com.syvonix.lib.applet.media.video.server

import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Surface
import app.media.video.if_.BackgroundPlaybackListener
import app.media.video.if_.BufferingUpdateListener
import app.media.video.if_.ErrorListener
import app.media.video.if_.OnCompletionListener
import app.media.video.if_.OnInfoListener
import app.media.video.if_.OnPrepared
import app.media.video.if_.OnPreparedListener
import app.media.video.if_.OnSeekCompleteListener
import app.media.video.if_.OnStateChangeCallback
import app.media.video.if_.PositionChangeCallback
import app.media.video.if_.VideoPlayer
import com.syvonix.lib.applet.media.video.VideoConfig
import com.syvonix.lib.applet.modules.log.FLog

/**
 * One video player of the player service, over the system MediaPlayer. Its states follow the
 * MediaPlayer's: idle, source set, preparing, prepared, playing, paused, stopped, completed,
 * released, error. A call that the current state does not allow is ignored. Every change is told
 * to the state callback, and the position is told every 250 ms while playing.
 */
class MediaVideoPlayer(
    private val appId: String,
    private val pageId: Int,
    private val playerId: String
) : VideoPlayer.Stub() {

    /**
     * Every post and removal of the position ticker goes through this handler, so position
     * callbacks arrive on the main thread.
     */
    private val main = Handler(Looper.getMainLooper())
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Volatile so that a read from another thread, such as a Binder call to getState, sees the
     * latest write.
     */
    @Volatile
    private var currentState = STATE_IDLE
    private var muted = false
    private var looping = false
    private var speed = 1f
    private var background = false
    /**
     * Set by onVideoViewPause only when the video was playing, and cleared by the first
     * onVideoViewResume that sees it.
     */
    private var resumeOnViewResume = false
    private var config: VideoConfig? = null
    /**
     * Kept while in background playback, so that stopBackgroundPlayback and a later setDataSource
     * can attach it again.
     */
    private var surface: Surface? = null
    private var playbackName: String? = null
    private var playbackSrc: String? = null
    /**
     * The duration given by setPlaybackInfo; getDuration falls back to it.
     */
    private var playbackDuration = 0
    /**
     * Callbacks waiting for the running prepare; they are called once when it finishes and dropped
     * on reset, release or a failed prepareAsync.
     */
    private val pendingPrepared = ArrayList<OnPrepared>()

    private var stateCallback: OnStateChangeCallback? = null
    private var positionCallback: PositionChangeCallback? = null
    private var backgroundListener: BackgroundPlaybackListener? = null
    private var preparedListener: OnPreparedListener? = null
    private var infoListener: OnInfoListener? = null
    private var bufferingListener: BufferingUpdateListener? = null
    private var seekCompleteListener: OnSeekCompleteListener? = null
    private var completionListener: OnCompletionListener? = null
    private var errorListener: ErrorListener? = null

    private val positionTicker = object : Runnable {
        override fun run() {
            // The loop ends by itself once the state leaves started; pause, stop, completion and
            // errors also remove it.
            if (currentState != STATE_STARTED) return
            notify { positionCallback?.onPositionChange(this@MediaVideoPlayer, getCurrentPosition(), getDuration()) }
            main.postDelayed(this, POSITION_INTERVAL)
        }
    }

    /**
     * Listeners are set only here, once per MediaPlayer; after release the field is null, so the
     * next call makes a fresh one with them.
     */
    private fun player(): MediaPlayer = mediaPlayer ?: MediaPlayer().also { mp ->
        mediaPlayer = mp
        mp.setOnPreparedListener {
            // The state is set before applySpeed, which acts only in prepared or later states.
            setState(STATE_PREPARED)
            applySpeed()
            // Copied and cleared first, so a callback that asks to prepare again adds to the empty
            // list instead of the one being walked.
            val callbacks = ArrayList(pendingPrepared)
            pendingPrepared.clear()
            callbacks.forEach { cb -> notify { cb.onPrepared() } }
            notify { preparedListener?.onPrepared(this) }
        }
        mp.setOnCompletionListener {
            main.removeCallbacks(positionTicker)
            setState(STATE_COMPLETED)
            notify { completionListener?.onCompletion(this) }
        }
        mp.setOnErrorListener { _, what, extra ->
            main.removeCallbacks(positionTicker)
            setState(STATE_ERROR)
            notify { errorListener?.onError(this, what, extra) }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
        mp.setOnInfoListener { _, what, extra ->
            var handled = false
            // Stays false when there is no listener, it returns false, or it throws.
            notify { handled = infoListener?.onInfo(this, what, extra) == true }
            handled
        }
        mp.setOnBufferingUpdateListener { _, percent -> notify { bufferingListener?.onBufferingUpdate(this, percent) } }
        mp.setOnSeekCompleteListener { notify { seekCompleteListener?.onSeekComplete(this) } }
    }

    /** Calls into the page side; a page that is gone must not stop the player. */
    private inline fun notify(call: () -> Unit) {
        try {
            call()
        } catch (e: Exception) {
            FLog.e(TAG, "${getTag()} callback failed", e)
        }
    }

    private fun setState(state: Int) {
        currentState = state
        notify { stateCallback?.onStateChanged(this, state) }
    }

    private fun isIn(vararg states: Int) = currentState in states

    private fun applySpeed() {
        val mp = mediaPlayer ?: return
        // PlaybackParams needs API 23; on older systems, or before the prepare finishes, the speed
        // stays only in its field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isIn(STATE_PREPARED, STATE_STARTED, STATE_PAUSED, STATE_COMPLETED)) {
            try {
                val wasPlaying = currentState == STATE_STARTED
                mp.playbackParams = PlaybackParams().setSpeed(speed)
                // Setting a speed starts a paused player; it stays as it was.
                if (!wasPlaying && mp.isPlaying) mp.pause()
            } catch (e: Exception) {
                FLog.e(TAG, "${getTag()} setPlaybackSpeed failed", e)
            }
        }
    }

    override fun setup(config: VideoConfig?) {
        this.config = config
    }

    override fun getPageId(): Int = pageId

    override fun getPlayerId(): String = playerId

    /**
     * For example appId "a", page 2 and player "v" give "a-2-v".
     */
    override fun getTag(): String = "$appId-$pageId-$playerId"

    override fun getState(): Int = currentState

    /**
     * In idle, preparing, error or end there is no media to ask, so the getters below return 0.
     */
    private fun hasMedia() = isIn(STATE_PREPARED, STATE_STARTED, STATE_PAUSED, STATE_STOPPED, STATE_COMPLETED)

    override fun getVideoWidth(): Int = if (hasMedia()) mediaPlayer?.videoWidth ?: 0 else 0

    override fun getVideoHeight(): Int = if (hasMedia()) mediaPlayer?.videoHeight ?: 0 else 0

    override fun getCurrentPosition(): Int = if (hasMedia()) mediaPlayer?.currentPosition ?: 0 else 0

    override fun getDuration(): Int =
        if (hasMedia()) mediaPlayer?.duration?.takeIf { it > 0 } ?: playbackDuration else playbackDuration

    override fun isPlaying(): Boolean = currentState == STATE_STARTED

    override fun isPaused(): Boolean = currentState == STATE_PAUSED

    override fun isMuted(): Boolean = muted

    override fun isInBackgroundPlayback(): Boolean = background

    override fun setDataSource(source: String?) {
        if (source.isNullOrEmpty()) return
        val mp = player()
        try {
            // MediaPlayer takes a new source only in its idle state; a player that was just made
            // is already idle and needs no reset.
            if (currentState != STATE_IDLE) {
                main.removeCallbacks(positionTicker)
                mp.reset()
            }
            mp.setDataSource(source)
            // The stored looping, volume and, outside background playback, surface are applied to
            // the new source.
            mp.isLooping = looping
            mp.setVolume(if (muted) 0f else 1f, if (muted) 0f else 1f)
            surface?.let { if (!background) mp.setSurface(it) }
            setState(STATE_INITIALIZED)
        } catch (e: Exception) {
            FLog.e(TAG, "${getTag()} setDataSource failed", e)
            // A failed source ends in the error state, and the error listener hears
            // MEDIA_ERROR_UNKNOWN with extra 0.
            setState(STATE_ERROR)
            notify { errorListener?.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0) }
        }
    }

    override fun setPlaybackInfo(name: String?, src: String?, duration: Int) {
        playbackName = name
        playbackSrc = src
        playbackDuration = duration
    }

    override fun setSurface(surface: Surface?) {
        this.surface = surface
        // The surface is stored in every state, even when it cannot be set now.
        if (!background && currentState != STATE_END) mediaPlayer?.setSurface(surface)
    }

    override fun setLooping(looping: Boolean) {
        this.looping = looping
        mediaPlayer?.isLooping = looping
    }

    override fun setMuted(muted: Boolean) {
        this.muted = muted
        val volume = if (muted) 0f else 1f
        mediaPlayer?.setVolume(volume, volume)
    }

    override fun setPlaybackSpeed(speed: Float) {
        this.speed = speed
        // Stored first, so a speed set early is applied by the prepared listener.
        applySpeed()
    }

    override fun prepareAsyncWithCallback(callback: OnPrepared?) {
        when {
            isIn(STATE_INITIALIZED, STATE_STOPPED) -> {
                callback?.let { pendingPrepared.add(it) }
                // The state becomes preparing before prepareAsync, so a second ask while it runs
                // only queues its callback.
                setState(STATE_PREPARING)
                try {
                    player().prepareAsync()
                } catch (e: Exception) {
                    FLog.e(TAG, "${getTag()} prepareAsync failed", e)
                    // Queued callbacks are dropped without being called when the prepare cannot
                    // start.
                    pendingPrepared.clear()
                    setState(STATE_ERROR)
                }
            }
            currentState == STATE_PREPARING -> callback?.let { pendingPrepared.add(it) }
            // Already prepared: the callback is called at once. In idle, error or end it is
            // dropped.
            isIn(STATE_PREPARED, STATE_STARTED, STATE_PAUSED, STATE_COMPLETED) -> callback?.let { notify { it.onPrepared() } }
        }
    }

    override fun start() {
        // A started player may start again, which only restarts the ticker; after completion,
        // start plays the video again from the beginning.
        if (!isIn(STATE_PREPARED, STATE_PAUSED, STATE_COMPLETED, STATE_STARTED)) return
        val mp = mediaPlayer ?: return
        mp.start()
        setState(STATE_STARTED)
        // Removed before posting, so only one ticker loop ever runs.
        main.removeCallbacks(positionTicker)
        main.post(positionTicker)
    }

    override fun pause() {
        if (currentState != STATE_STARTED) return
        main.removeCallbacks(positionTicker)
        mediaPlayer?.pause()
        setState(STATE_PAUSED)
    }

    override fun stop() {
        if (!isIn(STATE_PREPARED, STATE_STARTED, STATE_PAUSED, STATE_COMPLETED)) return
        main.removeCallbacks(positionTicker)
        // A stopped player must be prepared again before start, since start does not accept the
        // stopped state.
        mediaPlayer?.stop()
        setState(STATE_STOPPED)
    }

    override fun seekTo(position: Int) {
        if (!isIn(STATE_PREPARED, STATE_STARTED, STATE_PAUSED, STATE_COMPLETED)) return
        mediaPlayer?.seekTo(position)
    }

    override fun reset() {
        if (currentState == STATE_END) return
        main.removeCallbacks(positionTicker)
        pendingPrepared.clear()
        // The MediaPlayer and its listeners stay; the idle state lets setDataSource skip a second
        // reset.
        mediaPlayer?.reset()
        setState(STATE_IDLE)
    }

    override fun release() {
        if (currentState == STATE_END) return
        main.removeCallbacks(positionTicker)
        pendingPrepared.clear()
        mediaPlayer?.release()
        // Nulled so nothing reaches the released MediaPlayer; the end state makes reset and
        // release do nothing from now on.
        mediaPlayer = null
        setState(STATE_END)
    }

    /** The page is gone from view: the sound goes on without a picture. */
    override fun startBackgroundPlayback() {
        if (background) return
        background = true
        // Only the MediaPlayer drops its surface; the field keeps it for stopBackgroundPlayback.
        mediaPlayer?.setSurface(null)
        notify { backgroundListener?.onBackgroundPlayback(this, true) }
    }

    override fun stopBackgroundPlayback(surface: Surface?) {
        if (!background) return
        background = false
        // A null argument keeps the surface held before background playback began.
        if (surface != null) this.surface = surface
        if (currentState != STATE_END) mediaPlayer?.setSurface(this.surface)
        notify { backgroundListener?.onBackgroundPlayback(this, false) }
    }

    /** The page showing the video is paused: a playing video pauses until the page comes back. */
    override fun onVideoViewPause() {
        // In background playback the video keeps playing while its page is paused.
        if (background) return
        // Remembered only if playing, so a video the user paused stays paused when the page comes
        // back.
        resumeOnViewResume = currentState == STATE_STARTED
        pause()
    }

    override fun onVideoViewResume() {
        if (resumeOnViewResume) {
            // Cleared before start, so a second resume does not start the video again.
            resumeOnViewResume = false
            start()
        }
    }

    override fun setOnStateChangeCallback(callback: OnStateChangeCallback?) {
        stateCallback = callback
    }

    override fun setOnPositionChangeCallback(callback: PositionChangeCallback?) {
        positionCallback = callback
    }

    override fun setOnBackgroundPlaybackListener(listener: BackgroundPlaybackListener?) {
        backgroundListener = listener
    }

    override fun setOnPreparedListener(listener: OnPreparedListener?) {
        preparedListener = listener
    }

    override fun setOnInfoListener(listener: OnInfoListener?) {
        infoListener = listener
    }

    override fun setOnBufferingUpdateListener(listener: BufferingUpdateListener?) {
        bufferingListener = listener
    }

    override fun setOnSeekCompleteListener(listener: OnSeekCompleteListener?) {
        seekCompleteListener = listener
    }

    override fun setOnCompletionListener(listener: OnCompletionListener?) {
        completionListener = listener
    }

    override fun setOnErrorListener(listener: ErrorListener?) {
        errorListener = listener
    }

    companion object {
        private const val TAG = "MediaVideoPlayer"
        private const val POSITION_INTERVAL = 250L
        /**
         * STATE_STARTED is 4, the value the controls treat as playing; STATE_END marks a released
         * player that the service replaces.
         */
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_INITIALIZED = 1
        const val STATE_PREPARING = 2
        const val STATE_PREPARED = 3
        const val STATE_STARTED = 4
        const val STATE_PAUSED = 5
        const val STATE_STOPPED = 6
        const val STATE_COMPLETED = 7
        const val STATE_END = 8
    }
}
