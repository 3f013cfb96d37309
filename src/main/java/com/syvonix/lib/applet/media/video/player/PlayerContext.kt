/*
 * Binds one player, reached through the IPlayer interface, to one page and one VideoPlayer view,
 * and implements the Player interface on top of it. Most calls first check
 * PlayerServiceManager.isReady(); when it is false they return a fixed fallback, and otherwise
 * they forward to player. Player callbacks arrive on nine Stub dispatcher objects, which
 * bindListeners registers once. Each dispatcher keeps its own listener list and reposts delivery
 * to the main thread. attachPage has to run first: it stores pageCore and options, adds the page
 * listeners, applies the options (which can start playback through autoStart) and then hands the
 * view over in onVideoPlayerAttached. Option updates come in through mergeOptions and page
 * commands through handleMessage, while releasePlayer clears the lists and references before
 * releasing the player.
 */
package com.syvonix.lib.applet.media.video.player

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Patterns
import android.view.Surface
import android.view.View
import android.webkit.URLUtil
import android.widget.FrameLayout
import com.syvonix.lib.applet.arch.lifecycle.LifecycleState
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.video.VideoPlayer
import com.syvonix.lib.applet.media.video.server.FinMediaPlayerClient
import com.syvonix.lib.applet.media.video.server.OnPreparedImpl
import com.syvonix.lib.applet.media.video.server.PlayerServiceManager
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.PlayerOptions
import com.syvonix.lib.applet.model.autoPauseIfOpenNative
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.Position
import com.syvonix.lib.applet.utils.MainThreadHelper
import com.syvonix.lib.applet.utils.ThreadUtils.runAsync
import com.syvonix.lib.applet.lifecycle.LifecycleObserver
import app.media.video.if_.BackgroundPlaybackListener
import app.media.video.if_.BufferingUpdateListener
import app.media.video.if_.ErrorListener
import app.media.video.if_.VideoPlayer as IPlayer
import app.media.video.if_.OnCompletionListener
import app.media.video.if_.OnInfoListener
import app.media.video.if_.OnPrepared
import app.media.video.if_.OnPreparedListener
import app.media.video.if_.OnSeekCompleteListener
import app.media.video.if_.OnStateChangeCallback
import app.media.video.if_.PositionChangeCallback
import app.sdk.base.core.media.player.bridge.PageBufferingListener
import app.sdk.base.core.media.player.bridge.PageControlBarsToggleListener
import app.sdk.base.core.media.player.bridge.PageErrorListener
import app.sdk.base.core.media.player.bridge.PageInfoListener
import app.sdk.base.core.media.player.bridge.PagePositionListener
import app.sdk.base.core.media.player.bridge.PageSeekCompleteListener
import app.sdk.base.core.media.player.bridge.PageStateListener
import player.events.Player
import com.syvonix.lib.applet.util.closeQuietly
import app.applet.sdk.core.utils.network.NetworkUtil
import com.syvonix.lib.applet.extensions.collection.forEachSafely
import app.sdk.base.core.util.ext.isIn
import app.sdk.base.core.util.ext.isNotTrue
import app.sdk.base.core.util.ext.isTrue
import app.sdk.base.core.util.ext.orZero
import app.sdk.base.core.util.ext.toActivity
import app.sdk.base.core.util.ext.toPx
import com.syvonix.lib.applet.util.MD5Utils
import app.sdk.base.core.view.overlay.widget.OverlayView
import java.io.File
import java.lang.reflect.Modifier
import java.util.ArrayList
import java.util.LinkedList
import kotlin.Pair
import org.json.JSONObject

/**
 * Several methods cast context to Activity, BaseActivity or FinAppHomeActivity, so those paths
 * need the home activity. player is a val and is the only playback backend this object drives.
 */
class PlayerContext(
        private val context: Context,
        private val player: IPlayer
) : Player {

    /**
     * Receives a poster or a first frame once it has loaded. source is the tag "poster" or "frame"
     * set in loadPosterWithCallback, or that same tag replayed from currentSource.
     */
    fun interface FrameCallback {
        fun onFrame(frame: Bitmap?, source: String)
    }

    private var options: PlayerOptions? = null
    private var pageCore: PageCore? = null
    private var videoPlayer: VideoPlayer? = null
    /**
     * The bitmap last delivered by loadPoster. It is recycled when a new one replaces it, and it
     * is replayed to any FrameCallback set later.
     */
    private var posterBitmap: Bitmap? = null
    /**
     * A snapshot of the surface taken when background playback starts. Frame capture listeners get
     * it, and a reattached view uses it as its cover while playback is in the background. It is
     * cleared when background playback stops.
     */
    private var lastFrame: Bitmap? = null
    /**
     * A paused frame paired with the playback position it was taken at. onVideoPlayerAttached
     * reuses it while the position is unchanged, and positionDispatcher drops it once a different
     * position is reported.
     */
    private var lastPositionFrame: Pair<Int, Bitmap?>? = null

    private var isStarted = false
    private var isTransitioning = false
    private var fullscreenActive = false
    private var isPipAllowed = false
    private var isListenersAttached = false
    private var frameCallback: FrameCallback? = null
    /**
     * The page id that getPipPosition returns instead of getPageId while fullscreenActive is set.
     */
    private var savedPosition: Int = -1
    /**
     * The player id that getPlayerIdOrOverride returns instead of the live id while
     * fullscreenActive is set.
     */
    private var playerIdOverride: String = ""
    /**
     * Holds the tag of where posterBitmap came from ("poster" or "frame"), not a media address.
     */
    private var currentSource: String = ""
    /**
     * Only updateCacheKey computes this value; until then it stays empty.
     */
    private var cacheKey = ""
    /**
     * The last buffering percent the player reported. seekTo uses it to refuse offline seeks
     * beyond the buffered share.
     */
    private var seekPercent = 0
    /**
     * The latest surface from the current view. It is kept so that completion, errors and the
     * exitBackgroundPlayback command can stop background playback onto it.
     */
    private var surface: Surface? = null
    private var isPlayable = true
    /**
     * Boolean flags keyed by the EXTRA_ constants. A key that was never put reads as false through
     * Bundle.getBoolean.
     */
    private val extras = Bundle()

    fun getContext(): Context = context

    fun getOptions(): PlayerOptions? = options

    fun getPageCore(): PageCore? = pageCore

    fun getVideoPlayer(): VideoPlayer? = videoPlayer

    fun getPlayer(): IPlayer = player

    /**
     * Returns -1 when the service is not ready, the same fallback that getState uses.
     */
    override fun getPageId(): Int {
        if (!PlayerServiceManager.isReady()) return -1
        return player.pageId
    }

    fun getCacheKey(): String = cacheKey

    override fun getState(): Int {
        if (!PlayerServiceManager.isReady()) return -1
        return player.state
    }

    override fun getTag(): String {
        if (!PlayerServiceManager.isReady()) return ""
        return player.getTag()
    }

    fun isPlayable(): Boolean = isPlayable

    fun isDanmuActive(): Boolean = extras.getBoolean(EXTRA_IS_DANMU_ACTIVE)

    fun isLocking(): Boolean = extras.getBoolean(EXTRA_IS_LOCKING)

    /**
     * Both arguments switch to savedPosition and playerIdOverride while fullscreenActive is set.
     */
    fun isFullscreenMode(): Boolean {
        return PlayerWindowManager.isInFullscreenMode(getPipPosition(), getPlayerIdOrOverride())
    }

    override fun isInBackground(): Boolean {
        if (!PlayerServiceManager.isReady()) return false
        return player.isInBackgroundPlayback()
    }

    fun hasPipPlayer(): Boolean {
        return PlayerWindowManager.hasPipPlayer(context as Activity)
    }

    fun clearVideoPlayer() {
        videoPlayer = null
    }

    /**
     * A src that does not match WEB_URL is treated as a local path of the applet and resolved to
     * an absolute path through the app config. A null src becomes an empty string. This branch
     * needs context to be a FinAppHomeActivity.
     */
    override fun setPlaybackInfo(name: String?, src: String?, duration: Int) {
        if (!PlayerServiceManager.isReady()) return
        val actualSrc = if (src != null) {
            if (!Patterns.WEB_URL.matcher(src).matches()) {
                (context as FinAppHomeActivity).mAppConfig.getLocalFileAbsolutePath(context, src)
            } else {
                src
            }
        } else {
            ""
        }
        player.setPlaybackInfo(name, actualSrc, duration)
    }

    fun setPipPosition(position: Int) {
        savedPosition = position
    }

    override fun isMuted(): Boolean {
        if (!PlayerServiceManager.isReady()) return false
        return player.isMuted()
    }

    override fun addBufferingListener(listener: Player.BufferingListener) {
        if (!PlayerServiceManager.isReady()) return
        addListener(listener, bufferingDispatcher.listeners)
    }

    /**
     * lastFrame is dropped first, so a later reattach cannot show a background cover that no
     * longer applies.
     */
    override fun stopBackgroundPlayback(surface: Surface?) {
        if (!PlayerServiceManager.isReady()) return
        lastFrame = null
        player.stopBackgroundPlayback(surface)
    }

    override fun isPaused(): Boolean {
        if (!PlayerServiceManager.isReady()) return false
        return player.isPaused()
    }

    override fun setSurface(surface: Surface?) {
        if (!PlayerServiceManager.isReady()) return
        FLog.d(TAG, "setSurface surface=$surface")
        player.setSurface(surface)
    }

    override fun addErrorListener(listener: Player.ErrorListener) {
        if (!PlayerServiceManager.isReady()) return
        addListener(listener, errorDispatcher.listeners)
    }

    override fun addInfoListener(listener: Player.InfoListener) {
        if (!PlayerServiceManager.isReady()) return
        addListener(listener, infoDispatcher.listeners)
    }

    /**
     * Unlike most add methods, it pushes the current position and duration to the new listener at
     * once, so the listener starts in sync.
     */
    override fun addPositionListener(listener: Player.PositionListener) {
        if (!PlayerServiceManager.isReady()) return
        addListener(listener, positionDispatcher.listeners)
        listener.onPosition(this, getCurrentPosition(), getDuration())
    }

    // Uses the poster image when one is set, otherwise the first frame of the video
    private fun loadPosterWithCallback(url: String?, callback: (Bitmap?, String) -> Unit) {
        val options = this.options
        if (options != null) {
            val poster = options.poster
            if (!poster.isNullOrEmpty()) {
                val pageCore = getPageCore()
                if (pageCore != null) {
                    // A successful load is posted to the main thread. onLoadFailure is empty, so a
                    // failed poster load never calls callback.
                    ImageLoader.get(pageCore.activity)
                            .load(this.options!!.getPoster(pageCore), object : BitmapCallback {
                                override fun onLoadSuccess(r: Bitmap) {
                                    MainThreadHelper.getHandler().post {
                                        callback(r, "poster")
                                    }
                                }

                                override fun onLoadFailure() {
                                }
                            })
                }
                // Once a poster is configured the method returns here, even when pageCore is null
                // or the load fails. The first-frame fallback runs only when no poster is set.
                return
            }
        }
        if (url == null) return
        // Frame extraction runs as an async task bound through context, which must be a
        // BaseActivity here. A network URL uses the overload that takes a header map (here empty),
        // and anything else is opened as a path.
        runAsync {
            val retriever = MediaMetadataRetriever()
            if (Patterns.WEB_URL.matcher(url).matches()) {
                retriever.setDataSource(url, emptyMap())
            } else {
                retriever.setDataSource(url)
            }
            // Takes the frame at time 0 microseconds. The retriever is closed quietly before the
            // bitmap is returned; an exception thrown before that goes to onError.
            val bitmap = retriever.getFrameAtTime(0L)
            closeQuietly(retriever)
            bitmap
        }
                .onSuccess { bitmap -> callback(bitmap, "frame") }
                .onError { it.printStackTrace() }
                .bindActivity(context as BaseActivity)
                .start()
    }

    override fun setLooping(looping: Boolean) {
        if (!PlayerServiceManager.isReady()) return
        player.setLooping(looping)
    }

    fun setLocking(locking: Boolean) {
        extras.putBoolean(EXTRA_IS_LOCKING, locking)
    }

    override fun getPoster(): Bitmap? {
        return posterBitmap
    }

    override fun setMuted(muted: Boolean) {
        if (!PlayerServiceManager.isReady()) return
        player.setMuted(muted)
    }

    fun setFullscreenActive(active: Boolean) {
        fullscreenActive = active
    }

    fun setTransitioning(transitioning: Boolean) {
        isTransitioning = transitioning
    }

    /**
     * Does nothing unless setPipAllowed(true) was called.
     */
    fun startPipMode(autoEnter: Boolean = true) {
        if (!isPipAllowed) return
        PlayerWindowManager.startPipMode(context as Activity, getPipPosition(), getPlayerIdOrOverride(), autoEnter)
    }

    fun isStartedFlag(): Boolean {
        return isStarted
    }

    fun setAutoRotation(autoRotation: Boolean) {
    }

    /**
     * Moves playback forward from the player's current state. State 2 returns at once. State 0
     * loads the source and prepares asynchronously. States 5 and 7 start only with autoplay on.
     * State 3 seeks to the initial time and starts. State 6 resets and runs autoStart again. Any
     * other state does nothing.
     */
    fun autoStart() {
        if (!PlayerServiceManager.isReady()) return
        if (getState() == 2) return

        // There is nothing to play before attachPage has stored options.
        val options = this.options ?: return

        val autoplay = options.autoplay == true
        // Applies the initial time and starts playing, only when autoplay is on
        val startOnPrepared = {
            if (autoplay) {
                options.getInitialTimeInMillSeconds { time ->
                    this@PlayerContext.seekSafe(time)
                    true
                }
                startPlayback()
            }
        }
        if (getState() == 0) {
            options.getSource(this.pageCore!!) { src ->
                this@PlayerContext.setCurrentSource(src)
                this@PlayerContext.loadPlayerAsync(object : OnPreparedImpl() {
                    // After prepare, start is held back in three cases. First, the activity-paused
                    // flag is set and autoPauseIfOpenNative holds. Second, the resume flag is set
                    // or the container is not showing, with autoPauseIfNavigate on; this marks
                    // EXTRA_AUTO_PLAY_IF_RESUME. Third, playback is not in the background and the
                    // home activity is below RESUMED; this marks EXTRA_AUTO_PLAY_IF_RESUME_NATIVE.
                    override fun onPreparedAtMainThread() {
                        if (getExtraFlag(EXTRA_IS_ACTIVITY_PAUSED) && this@PlayerContext.options.autoPauseIfOpenNative()) return
                        if (getExtraFlag(EXTRA_AUTO_PLAY_IF_RESUME) || pageCore?.videoPlayerContainer?.isShowing().isNotTrue()) {
                            if (this@PlayerContext.options?.autoPauseIfNavigate.isTrue()) {
                                this@PlayerContext.putExtraFlag(EXTRA_AUTO_PLAY_IF_RESUME, true)
                                return
                            }
                        }
                        if (this@PlayerContext.isInBackground().isNotTrue()) {
                            val activity = this@PlayerContext.getContext() as? FinAppHomeActivity
                            val resumed = activity?.lifecycleRegistry?.currentState?.isAtLeast(LifecycleState.RESUMED)
                            if (resumed.isNotTrue()) {
                                this@PlayerContext.putExtraFlag(EXTRA_AUTO_PLAY_IF_RESUME_NATIVE, true)
                                return
                            }
                        }
                        // The initial-time seek and start happen only with autoplay on; a prepared
                        // player without autoplay stays in place.
                        startOnPrepared()
                    }
                })
            }
        } else if (getState().isIn(5, 7)) {
            if (autoplay) {
                startPlayback()
            }
        } else if (getState() == 3) {
            startOnPrepared()
        } else if (getState() == 6) {
            // After reset, the recursive autoStart reads the state again and takes whichever
            // branch that new state matches.
            this.resetPlayer()
            autoStart()
        }
    }

    /**
     * Without an attached view the callback is never called.
     */
    fun captureFrame(callback: (Bitmap?, File?, Uri?, Int, Int, Boolean) -> Unit) {
        videoPlayer?.captureFrame(callback)
    }

    override fun isPlaying(): Boolean {
        if (!PlayerServiceManager.isReady()) return false
        return player.isPlaying()
    }

    /**
     * The new listener immediately receives the current state, which is -1 if the service becomes
     * unready between the check and the read.
     */
    override fun addStateListener(listener: Player.StateListener) {
        if (!PlayerServiceManager.isReady()) return
        addListener(listener, stateDispatcher.listeners)
        listener.onState(this, getState())
    }

    override fun removeStateListener(listener: Player.StateListener) {
        if (!PlayerServiceManager.isReady()) return
        removeListener(listener, stateDispatcher.listeners)
    }

    override fun removePositionListener(listener: Player.PositionListener) {
        if (!PlayerServiceManager.isReady()) return
        removeListener(listener, positionDispatcher.listeners)
    }

    override fun removeInfoListener(listener: Player.InfoListener) {
        if (!PlayerServiceManager.isReady()) return
        removeListener(listener, infoDispatcher.listeners)
    }

    override fun removeErrorListener(listener: Player.ErrorListener) {
        if (!PlayerServiceManager.isReady()) return
        removeListener(listener, errorDispatcher.listeners)
    }

    override fun addSeekCompleteListener(listener: Player.SeekCompleteListener) {
        if (!PlayerServiceManager.isReady()) return
        addListener(listener, seekCompleteDispatcher.listeners)
    }

    /**
     * The new listener immediately receives the current background flag together with lastFrame.
     */
    override fun addBackgroundPlaybackListener(listener: Player.FrameCaptureListener) {
        if (!PlayerServiceManager.isReady()) return
        addListener(listener, backgroundDispatcher.listeners)
        listener.onFrameCaptured(this, isInBackground(), lastFrame)
    }

    override fun removeBackgroundPlaybackListener(listener: Player.FrameCaptureListener) {
        if (!PlayerServiceManager.isReady()) return
        removeListener(listener, backgroundDispatcher.listeners)
    }

    /**
     * Null and duplicate listeners are ignored, so a listener added twice still receives each
     * event once.
     */
    fun <T> addListener(listener: T?, list: MutableList<T>) {
        if (listener != null && !list.contains(listener)) {
            list.add(listener)
        }
    }

    /**
     * The message is reported with what and extra of -1, and a null message becomes empty. Unlike
     * the add and remove methods, this path has no readiness check.
     */
    override fun notifyError(errorMsg: String?) {
        dispatchTo(errorDispatcher.listeners) {
            it.onError(this, -1, -1, errorMsg ?: "")
        }
    }

    override fun seekTo(position: Int) {
        if (!PlayerServiceManager.isReady()) return
        // Seeks in states 0, 1, 2, 6 and -1 are ignored.
        if (getState().isIn(0, 1, 2, 6, -1)) {
            return
        }
        // Seeking past the buffered part of a network video is ignored while offline
        if (URLUtil.isNetworkUrl(this.options?.src) && !NetworkUtil.isNetworkAvailable(context) && seekPercent > 0 && position > this.getDuration() * seekPercent / 100) {
            FLog.d(TAG, "seekTo $position returned")
            return
        }
        player.seekTo(position)
    }

    fun closePipMode() {
        PlayerWindowManager.closePipMode(context as Activity)
    }

    /**
     * Delivery is posted to the main looper, so listeners run on the main thread whichever thread
     * the Stub callback arrived on. forEachSafely walks the list as it is when the post runs, not
     * as it was when the event fired.
     */
    private fun <T> dispatchTo(list: List<T>, action: (T) -> Unit) {
        MainThreadHelper.getHandler().post {
            forEachSafely(list, action)
        }
    }

    /**
     * Applies one changed field by its name, coming from mergeOptions. The names duration and
     * enablePlayGesture, and names with no branch, change only the merged options. value must have
     * the type each branch casts to; otherwise the cast throws ClassCastException.
     */
    private fun dispatchOptionChange(name: String, value: Any?) {
        FLog.d(TAG, "dispatchOptionsValueChanged(name=$name, value=$value)")
        when (name) {
            "duration" -> {
            }
            "objectFit" -> {
                val fitMode = value as String
                videoPlayer?.getSurfaceView()?.setObjectFitMode(fitMode)
                videoPlayer?.getController()?.setObjectFitMode(fitMode)
            }
            "enableDanmu" -> {
                videoPlayer?.setDanmuEnable(value as Boolean)
            }
            "controls", "showCenterPlayBtn" -> {
                videoPlayer?.getController()?.updateControls()
            }
            "src" -> {
                // The player is stopped first, so autoStart then proceeds from the stopped state
                // with the new src already merged into options.
                stopPlayback()
                autoStart()
            }
            "loop" -> setLooping(value as Boolean)
            "muted" -> setMuted(value as Boolean)
            "enablePlayGesture" -> {
            }
            "position" -> {
                val position = value as Position
                // The fullscreen view keeps its own layout. Missing sizes and margins become 0 px
                // after the toPx conversion.
                if (videoPlayer?.tag != "FullscreenPlayer") {
                    val params = videoPlayer?.layoutParams as? FrameLayout.LayoutParams
                    if (params != null) {
                        params.width = (position.width?.toPx(context)).orZero()
                        params.height = (position.height?.toPx(context)).orZero()
                        params.leftMargin = (position.left?.toPx(context)).orZero()
                        params.topMargin = (position.top?.toPx(context)).orZero()
                    }
                    videoPlayer?.requestLayout()
                }
            }
            "initialTime" -> {
                // A new initial time is marked to take effect only in states 0 to 3.
                if (getState().isIn(0, 1, 2, 3)) {
                    options?.setInitialTimeWillWork()
                }
            }
            "autoplay" -> {
                // Turning autoplay on resumes playback at once; turning it off stops nothing.
                if (value as Boolean) resumePlayback(context)
            }
            "backgroundPoster" -> {
                val backgroundPoster = value.toString()
                options?.let {
                    // The poster goes in as src, so setPlaybackInfo resolves a local path for it
                    // the same way.
                    setPlaybackInfo(it.title, backgroundPoster, it.durationInMillSeconds)
                }
            }
            "enableAutoRotation" -> {
                setAutoRotation(value as Boolean)
            }
        }
    }

    /**
     * Runs a page command selected by the type field. getString throws JSONException when type or
     * another required field is missing, and unknown types are ignored.
     */
    fun handleMessage(json: JSONObject) {
        when (json.getString("type")) {
            "requestBackgroundPlayback" -> {
                player.startBackgroundPlayback()
            }
            "exitFullScreen" -> {
                stopFullscreenMode()
            }
            "sendDanmu" -> {
                val text = json.getString("text")
                val color = json.getString("color")
                videoPlayer?.sendDanmu(text, color)
            }
            "play" -> resumePlayback(context)
            "seek" -> {
                val state = getState()
                // position arrives in seconds and is scaled to milliseconds, so 12 becomes 12000.
                // States outside 3..7 ignore the command.
                if (state in 3..7) {
                    seekTo(json.getInt("position") * 1000)
                }
            }
            "stop" -> {
                if (getState() != -1) {
                    stopPlayback()
                }
            }
            "exitBackgroundPlayback" -> {
                stopBackgroundPlayback(surface)
            }
            "pause" -> {
                // Pausing is sent only in state 4.
                if (getState() == 4) {
                    pausePlayback()
                }
            }
            "requestFullScreen" -> {
                // When no direction is given, 90 is chosen if the size is unknown (0x0) or the
                // width exceeds the height, and 0 otherwise. For example, 1920x1080 gives 90 and
                // 720x1280 gives 0.
                var direction = json.optInt("direction", -1)
                if (direction == -1) {
                    direction = if ((getVideoWidth() == 0 && getVideoHeight() == 0) || getVideoWidth() > getVideoHeight()) {
                        90
                    } else {
                        0
                    }
                }
                startFullscreenMode(direction)
            }
            "playbackRate" -> {
                setPlaybackSpeed(json.getDouble("rate").toFloat())
            }
        }
    }

    /**
     * The default of -1 is passed to the window manager unchanged.
     */
    fun startFullscreenMode(direction: Int = -1) {
        PlayerWindowManager.startFullscreenMode(context as Activity, getPipPosition(), getPlayerIdOrOverride(), direction)
    }

    /**
     * While fullscreen is active, this returns savedPosition from setPipPosition. Passing false,
     * or not being in fullscreen, returns the live page id.
     */
    fun getPipPosition(isFullscreen: Boolean = true): Int {
        if (isFullscreen && fullscreenActive) {
            return savedPosition
        }
        return getPageId()
    }

    override fun startBackground() {
        if (!PlayerServiceManager.isReady()) return
        // The snapshot is taken before the switch, so background listeners and a reattached view
        // have a last picture to show.
        lastFrame = videoPlayer?.getSurfaceView()?.captureBitmap()
        player.startBackgroundPlayback()
    }

    fun stopPipMode() {
        PlayerWindowManager.stopPipMode(context as Activity)
    }

    /**
     * Pushes the stored options into the player. A positive initialTime is marked to take effect,
     * then loop, mute, playback info and auto-rotation are applied, and autoStart runs last. Danmu
     * is set only outside fullscreen, which keeps the fullscreen setting. pageCore must already be
     * set.
     */
    fun applyOptions() {
        val options = this.options ?: return
        if (options.initialTime.orZero() > 0f) {
            options.setInitialTimeWillWork()
        }
        setLooping(options.loop == true)
        setMuted(options.muted == true)
        if (!fullscreenActive) {
            setDanmuActive(options.enableDanmu == true)
        }
        val title = options.title
        setPlaybackInfo(title, options.getBackgroundPoster(pageCore!!), options.durationInMillSeconds)
        setAutoRotation(options.enableAutoRotation == true)
        autoStart()
    }

    // Copies every non-final field that is set in target and differs into the current options
    fun applyOptionsDiff(target: PlayerOptions, triggerBinding: (String, Any) -> Unit, refresh: ((Int, PlayerOptions) -> Unit)?) {
        val old = options ?: return
        val clazz = PlayerOptions::class.java
        // Reflects over all declared fields of PlayerOptions. A null field in target therefore
        // never clears an old value. Each changed field is handed to triggerBinding under its
        // field name, which is the name dispatchOptionChange matches on.
        val fields = clazz.declaredFields
        var count = 0
        fields.forEach { field ->
            if (!Modifier.isFinal(field.modifiers)) {
                field.isAccessible = true
                val newVal = field.get(target)
                val oldVal = field.get(old)
                if (newVal != null && newVal != oldVal) {
                    field.set(old, newVal)
                    triggerBinding(field.name, newVal)
                    // count ends as the number of fields copied. For example, a target that
                    // differs only in loop and muted gives 2.
                    count++
                }
                field.isAccessible = false
            }
        }
        // refresh gets the merged options even when count is 0. It is skipped only when no options
        // were attached.
        refresh?.invoke(count, old)
    }

    override fun removeBufferingListener(listener: Player.BufferingListener) {
        if (!PlayerServiceManager.isReady()) return
        removeListener(listener, bufferingDispatcher.listeners)
    }

    fun stopFullscreenMode() {
        PlayerWindowManager.stopFullscreenMode(context as Activity)
    }

    /**
     * Removing a listener that is null or not in the list does nothing.
     */
    fun <T> removeListener(listener: T?, list: MutableList<T>) {
        if (listener != null && list.contains(listener)) {
            list.remove(listener)
        }
    }

    override fun stopPlayback() {
        if (!PlayerServiceManager.isReady()) return
        player.stop()
    }

    override fun getVideoWidth(): Int {
        if (!PlayerServiceManager.isReady()) return 0
        return player.videoWidth
    }

    override fun getVideoHeight(): Int {
        if (!PlayerServiceManager.isReady()) return 0
        return player.videoHeight
    }

    override fun getCurrentPosition(): Int {
        if (!PlayerServiceManager.isReady()) return 0
        return player.currentPosition
    }

    /**
     * Returns 1 rather than 0 when the service is not ready. seekSafe with any position of 1 or
     * more then calls seekTo(0), which returns at its own readiness check.
     */
    override fun getDuration(): Int {
        if (!PlayerServiceManager.isReady()) return 1
        return player.duration
    }

    override fun getPlayerId(): String {
        if (!PlayerServiceManager.isReady()) return ""
        return player.playerId
    }

    override fun pausePlayback() {
        if (!PlayerServiceManager.isReady()) return
        player.pause()
    }

    override fun setPlaybackSpeed(speed: Float) {
        if (!PlayerServiceManager.isReady()) return
        player.setPlaybackSpeed(speed)
    }

    /**
     * Called from lifecycleObserver on pause. A RemoteException from the player is printed rather
     * than thrown.
     */
    override fun onPauseView() {
        if (!PlayerServiceManager.isReady()) return
        try {
            player.onVideoViewPause()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun resumeVideoView() {
        if (!PlayerServiceManager.isReady()) return
        try {
            player.onVideoViewResume()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * isStarted is set only here, after the start call has returned.
     */
    override fun startPlayback() {
        if (!PlayerServiceManager.isReady()) return
        player.start()
        isStarted = true
    }

    override fun resetPlayer() {
        if (!PlayerServiceManager.isReady()) return
        player.reset()
        // When an Ijk player is present, the view's surface is handed to the player again once the
        // view provides it.
        if (FinMediaPlayerClient.hasIjkPlayer()) {
            videoPlayer?.doOnSurface {
                setSurface(it)
            }
        }
    }

    /**
     * First asks the view for a snapshot, then clears all nine listener lists and the page,
     * options, view and bitmap references, and releases the player. isListenersAttached is reset,
     * so the next setCurrentSource registers the dispatchers again.
     */
    override fun releasePlayer() {
        if (!PlayerServiceManager.isReady()) return
        videoPlayer?.takeSnapshot()
        stateDispatcher.listeners.clear()
        positionDispatcher.listeners.clear()
        backgroundDispatcher.listeners.clear()
        preparedDispatcher.listeners.clear()
        infoDispatcher.listeners.clear()
        seekCompleteDispatcher.listeners.clear()
        bufferingDispatcher.listeners.clear()
        completionDispatcher.listeners.clear()
        errorDispatcher.listeners.clear()
        pageCore = null
        options = null
        videoPlayer = null
        posterBitmap = null
        lastFrame = null
        lastPositionFrame = null
        player.release()
        isListenersAttached = false
    }

    /**
     * Setting the data source also ensures the dispatchers are registered and reloads the poster
     * or first frame for the new source.
     */
    override fun setCurrentSource(source: String?) {
        var source1 = source
        if (!PlayerServiceManager.isReady()) return
        player.setDataSource(source1)
        bindListeners()
        loadPoster(source1)
    }

    /**
     * Registers all nine dispatchers with player only once between releases.
     */
    fun bindListeners() {
        if (!isListenersAttached) {
            player.setOnStateChangeCallback(stateDispatcher)
            player.setOnPositionChangeCallback(positionDispatcher)
            player.setOnBackgroundPlaybackListener(backgroundDispatcher)
            player.setOnPreparedListener(preparedDispatcher)
            player.setOnInfoListener(infoDispatcher)
            player.setOnBufferingUpdateListener(bufferingDispatcher)
            player.setOnSeekCompleteListener(seekCompleteDispatcher)
            player.setOnCompletionListener(completionDispatcher)
            player.setOnErrorListener(errorDispatcher)
            isListenersAttached = true
        }
    }

    fun updateCacheKey() {
        // A null path or src is concatenated as the text "null" by String?.plus before hashing.
        cacheKey = MD5Utils.getMD5String(pageCore?.path + options?.src)
    }

    fun seekSafe(position: Int) {
        // A position at or past the duration wraps to 0. For example, with a duration of 60000, a
        // target of 60000 seeks to 0 and 59000 seeks to 59000.
        if (position >= getDuration()) {
            seekTo(0)
        } else {
            seekTo(position)
        }
    }

    fun setPlayerIdOverride(playerId: String) {
        playerIdOverride = playerId
    }

    fun setPipAllowed(allowed: Boolean) {
        isPipAllowed = allowed
    }

    /**
     * While fullscreen is active, this returns the id from setPlayerIdOverride, which is empty
     * until it is set. Otherwise it returns the live player id.
     */
    fun getPlayerIdOrOverride(useOverride: Boolean = true): String {
        if (useOverride && fullscreenActive) {
            return playerIdOverride
        }
        return getPlayerId()
    }

    /**
     * The id the page knows this video by (its videoPlayerId), which names it in the events the
     * page hears.
     */
    fun getPlayerIdForEvent(): String = options?.videoPlayerId ?: getPlayerIdOrOverride()

    /**
     * The video is back in its page from fullscreen ([byUser]: the user left it, not the page);
     * the page hears it.
     */
    fun onFullscreenExit(byUser: Boolean) {
        // Without an attached page no event is sent.
        val page = pageCore ?: return
        val params = JSONObject().put("videoPlayerId", getPlayerIdForEvent()).put("fullScreen", false).put("byUser", byUser)
        page.activity.subscribeHandler("onVideoFullScreenChange", params.toString(), page.getCurrentViewId(), null)
    }

    fun setVideoPlayer(videoPlayer: VideoPlayer?) {
        this.videoPlayer = videoPlayer
    }

    fun isFullscreenActive(): Boolean {
        return fullscreenActive
    }

    fun isTransitioning(): Boolean {
        return isTransitioning
    }

    /**
     * A callback set while a poster is already loaded gets that poster at once with its source
     * tag.
     */
    fun setFrameCallback(cb: FrameCallback?) {
        frameCallback = cb
        val poster = posterBitmap
        if (poster != null && cb != null) {
            cb.onFrame(poster, currentSource)
        }
    }

    /**
     * A null or unknown key reads as false.
     */
    fun getExtraFlag(key: String?): Boolean {
        return extras.getBoolean(key)
    }

    fun putExtraFlag(key: String?, value: Boolean) {
        extras.putBoolean(key, value)
    }

    /**
     * The flag is stored as well, so a view attached later gets the same setting through
     * isDanmuActive.
     */
    fun setDanmuActive(active: Boolean) {
        extras.putBoolean(EXTRA_IS_DANMU_ACTIVE, active)
        videoPlayer?.setDanmuEnable(active)
    }

    override fun loadPlayerAsync(listener: OnPrepared?) {
        if (!PlayerServiceManager.isReady()) return
        player.prepareAsyncWithCallback(listener)
    }

    /**
     * Only reloads the poster or first frame for the resolved source; the player's data source is
     * left as it is.
     */
    fun loadSource() {
        val options = this.options ?: return
        options.getSource(pageCore!!) { src ->
            loadPoster(src)
        }
    }

    /**
     * The previous poster is recycled before frameCallback receives the new bitmap, which may be
     * null. A holder of the old bitmap must not draw it afterwards.
     */
    private fun loadPoster(src: String?) {
        loadPosterWithCallback(src) { bitmap, from ->
            posterBitmap?.recycle()
            posterBitmap = null
            frameCallback?.onFrame(bitmap, from)
            posterBitmap = bitmap
            currentSource = from
        }
    }

    /**
     * Drives the player toward playing. States 0, -1 and 8 resolve and set the source and then
     * retry. States 1 and 6 prepare and retry once prepared. State 3 seeks to the initial time and
     * starts. States 5 and 7 just start. Any other state does nothing. Each retry reads the state
     * again, so the path depends on what the player reports next.
     */
    fun resumePlayback(context: Context) {
        if (!PlayerServiceManager.isReady()) return
        val options = options ?: return
        when (getState()) {
            0 -> {
                options.getSource(pageCore!!) { src ->
                    setCurrentSource(src)
                    resumePlayback(context)
                }
            }
            1 -> {
                loadPlayerAsync(object : OnPreparedImpl() {
                    override fun onPreparedAtMainThread() {
                        resumePlayback(context)
                    }
                })
            }
            3 -> {
                options.getInitialTimeInMillSeconds { time ->
                    seekSafe(time)
                    true
                }
                startPlayback()
            }
            5 -> {
                startPlayback()
            }
            6 -> {
                loadPlayerAsync(object : OnPreparedImpl() {
                    override fun onPreparedAtMainThread() {
                        resumePlayback(context)
                    }
                })
            }
            7 -> {
                startPlayback()
            }
            -1, 8 -> {
                options.getSource(pageCore!!) { src ->
                    setCurrentSource(src)
                    resumePlayback(context)
                }
            }
        }
    }

    /**
     * Each dispatcher is a Stub that bindListeners registers with player. It owns a LinkedList of
     * listeners and relays every callback through dispatchTo with this context in place of the raw
     * player.
     */
    private val stateDispatcher = object : OnStateChangeCallback.Stub() {
        val listeners: LinkedList<Player.StateListener> = LinkedList()
        override fun onStateChanged(player: IPlayer?, state: Int) {
            dispatchTo(listeners) { listener -> listener.onState(this@PlayerContext, state) }
        }
    }

    private val positionDispatcher = object : PositionChangeCallback.Stub() {
        val listeners: LinkedList<Player.PositionListener> = LinkedList()
        override fun onPositionChange(player: IPlayer?, position: Int, duration: Int) {
            // The cached frame only belongs to the position it was taken at
            if (lastPositionFrame?.first != position) {
                lastPositionFrame = null
            }
            dispatchTo(listeners) { listener -> listener.onPosition(this@PlayerContext, position, duration) }
        }
    }

    private val backgroundDispatcher = object : BackgroundPlaybackListener.Stub() {
        val listeners: LinkedList<Player.FrameCaptureListener> = LinkedList()
        // Listeners receive lastFrame, the snapshot that startBackground stored.
        override fun onBackgroundPlayback(player: IPlayer?, open: Boolean) {
            dispatchTo(listeners) { listener -> listener.onFrameCaptured(this@PlayerContext, open, lastFrame) }
        }
    }

    private val preparedDispatcher = object : OnPreparedListener.Stub() {
        val listeners: LinkedList<Player.PreparedListener> = LinkedList()
        override fun onPrepared(player: IPlayer?) {
            dispatchTo(listeners) { listener -> listener.onPrepared(this@PlayerContext) }
        }
    }

    private val infoDispatcher = object : OnInfoListener.Stub() {
        val listeners: LinkedList<Player.InfoListener> = LinkedList()
        override fun onInfo(player: IPlayer?, what: Int, extra: Int): Boolean {
            dispatchTo(listeners) { listener -> listener.onInfo(this@PlayerContext, what, extra) }
            // Always returns true once delivery has been queued.
            return true
        }
    }

    private val bufferingDispatcher = object : BufferingUpdateListener.Stub() {
        val listeners: LinkedList<Player.BufferingListener> = LinkedList()
        override fun onBufferingUpdate(player: IPlayer?, percent: Int) {
            // Stored before dispatch, so seekTo sees the newest percent even before listeners run.
            seekPercent = percent
            dispatchTo(listeners) { listener -> listener.onBufferingUpdate(this@PlayerContext, percent) }
        }
    }

    private val seekCompleteDispatcher = object : OnSeekCompleteListener.Stub() {
        val listeners: LinkedList<Player.SeekCompleteListener> = LinkedList()
        override fun onSeekComplete(mp: IPlayer?) {
            dispatchTo(listeners) { listener -> listener.onSeekComplete(this@PlayerContext) }
        }
    }

    private val completionDispatcher = object : OnCompletionListener.Stub() {
        val listeners: LinkedList<Player.CompletionListener> = LinkedList()
        override fun onCompletion(player: IPlayer?) {
            // Completion and errors both end background playback onto the saved surface before the
            // listeners are told.
            stopBackgroundPlayback(surface)
            dispatchTo(listeners) { listener -> listener.onCompletion(this@PlayerContext) }
        }
    }

    private val errorDispatcher = object : ErrorListener.Stub() {
        val listeners: LinkedList<Player.ErrorListener> = LinkedList()
        override fun onError(player: IPlayer?, what: Int, extra: Int): Boolean {
            stopBackgroundPlayback(surface)
            dispatchTo(listeners) { listener -> listener.onError(this@PlayerContext, what, extra, "error(what=$what, extra=$extra)") }
            return true
        }
    }

    /**
     * Added to the home activity's lifecycle registry in attachPage. It forwards pause and resume
     * to the player's view hooks.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        override fun onPause() {
            onPauseView()
        }

        override fun onResume() {
            resumeVideoView()
        }
    }

    /**
     * Merges the changed fields into the current options and applies each one through
     * dispatchOptionChange. It then gives the merged options to the controller and calls
     * onComplete. With no options attached, applyOptionsDiff returns early and onComplete is never
     * called.
     */
    fun mergeOptions(options: PlayerOptions, onComplete: () -> Unit) {
        applyOptionsDiff(options, { name, value ->
            dispatchOptionChange(name, value)
        }) { _, optionsAfterMerge ->
            getVideoPlayer()?.getController()?.updateOptions(optionsAfterMerge)
            onComplete()
        }
    }

    fun attachPage(pageCore: PageCore, videoPlayer: VideoPlayer, options: PlayerOptions) {
        // require throws IllegalArgumentException when the options name a different player id.
        // Listeners are added before applyOptions, so state changes triggered by autoStart reach
        // the page. onVideoPlayerAttached comes last because it reads options and pageCore.
        require(getPlayerIdOrOverride() == options.videoPlayerId) { "No my(playerId=$playerId) PlayerOptions(playerId=${options.videoPlayerId})" }
        this.pageCore = pageCore
        this.options = options
        (this.context.toActivity() as FinAppHomeActivity)
                .lifecycleRegistry
                .addObserver(this.lifecycleObserver)
        addStateListener(PageStateListener(pageCore))
        addPositionListener(PagePositionListener(pageCore))
        addInfoListener(PageInfoListener(pageCore))
        addErrorListener(PageErrorListener(pageCore))
        addSeekCompleteListener(PageSeekCompleteListener(pageCore))
        addBufferingListener(PageBufferingListener(pageCore))
        applyOptions()
        onVideoPlayerAttached(videoPlayer)
    }

    // Moves playback, overlay views and the last frame over to another player view
    fun onVideoPlayerAttached(newVideoPlayer: VideoPlayer) {
        // With no old view, the defaults count as hidden. For example, bars at alpha 0.3 give
        // isPlayable true, and visible bars at alpha 0.8 give false.
        val controlBarsHidden = videoPlayer?.getController()?.isControlBarsHidden() ?: true
        val controlBarsAlpha = videoPlayer?.getController()?.controlBarsAlpha ?: 0.0f
        isPlayable = controlBarsHidden || controlBarsAlpha < 0.5f
        moveOverlayViews(newVideoPlayer)
        // Read before the views change, so the cover choice below reflects the state at hand-over.
        val paused = isPaused()
        val oldVideoPlayer = videoPlayer
        var frame: Bitmap?
        if (oldVideoPlayer != null) {
            frame = oldVideoPlayer.takeSnapshot()
            setFrameCallback(null)
            oldVideoPlayer.getController().setOnControlBarsToggleListener(null)
            // When paused, a cached frame for an unchanged position replaces the fresh snapshot;
            // otherwise the snapshot is cached for this position. A player that is not paused gets
            // no cover frame.
            if (paused) {
                val positionFrame = lastPositionFrame
                if (positionFrame != null) {
                    if (positionFrame.first == getCurrentPosition()) {
                        frame = lastPositionFrame!!.second
                    } else {
                        lastPositionFrame = Pair(getCurrentPosition(), frame)
                    }
                } else {
                    lastPositionFrame = Pair(getCurrentPosition(), frame)
                }
            } else {
                frame = null
            }
        } else {
            frame = null
        }
        val pageId = getPipPosition()
        val playerId = getPlayerIdOrOverride()
        // Cover priority: the background snapshot first, then the paused frame, then none.
        val cover = if (isInBackground()) {
            lastFrame
        } else if (paused) {
            frame
        } else {
            null
        }
        newVideoPlayer.attach(pageId, playerId, cover)
        // In background playback the new surface is only stored and not given to the player, so
        // stopBackgroundPlayback can hand it over later.
        newVideoPlayer.doOnSurface { newSurface ->
            if (!isInBackground()) {
                setSurface(newSurface)
            }
            surface = newSurface
        }
        val fitMode = options!!.fitMode
        val controller = newVideoPlayer.getController()
        controller.setOnControlBarsToggleListener(PageControlBarsToggleListener(pageCore!!))
        controller.setObjectFitMode(fitMode)
        // The controller is used as the FrameCallback, so it receives any loaded poster at once.
        setFrameCallback(newVideoPlayer.getController())
        val surfaceView = newVideoPlayer.getSurfaceView()
        surfaceView.setVideoSize(getVideoWidth(), getVideoHeight())
        surfaceView.setObjectFitMode(fitMode)
        newVideoPlayer.setDanmuEnable(isDanmuActive())
        // The field is switched only here, so moveOverlayViews and the snapshot above still work
        // on the old view.
        videoPlayer = newVideoPlayer
        if (isPaused()) {
            // A paused player seeks to its own current position after the hand-over to the new
            // view.
            seekTo(getCurrentPosition())
        }
    }

    /**
     * Moves only OverlayView children and keeps their layout params. They are collected first and
     * moved afterwards, because removing children while indexing would shift the remaining indexes
     * and skip views.
     */
    fun moveOverlayViews(newVideoPlayer: VideoPlayer) {
        val oldVideoPlayer = videoPlayer ?: return
        val childCount = oldVideoPlayer.childCount
        val views = ArrayList<View>()
        for (i in 0 until childCount) {
            val child = oldVideoPlayer.getChildAt(i)
            if (child is OverlayView) {
                views.add(child)
            }
        }
        for (view in views) {
            val layoutParams = view.layoutParams
            oldVideoPlayer.removeView(view)
            newVideoPlayer.addView(view, layoutParams)
        }
    }

    /**
     * The EXTRA_ names are keys into the extras Bundle, read through getExtraFlag and written
     * through putExtraFlag.
     */
    companion object {
        private const val TAG = "PlayerContext"
        private const val EXTRA_IS_DANMU_ACTIVE = "IS_DANMU_ACTIVE"
        private const val EXTRA_IS_LOCKING = "IS_LOCKING"
        private const val EXTRA_IS_ACTIVITY_PAUSED = "isActivityPaused"
        private const val EXTRA_AUTO_PLAY_IF_RESUME = "autoPlayIfResume"
        private const val EXTRA_AUTO_PLAY_IF_RESUME_NATIVE = "autoPlayIfResumeNative"
    }
}
