/*
 * Wraps an IJK-backed video view in a layout and a controller that carries error, complete, title,
 * VOD control, sound, pause and prepare components, and turns start, pause, resume and release
 * requests into player calls. setUp or setUpAndAutoPlay stores an encoded URL and adds the video
 * view to the container. Playback then starts from a start call or a tap on the prepare view. A
 * listening component added while the view is on window forwards progress and completion, and
 * posts a PlayEvent that makes other resumed instances pause. Lifecycle and visibility callbacks
 * record whether video was playing so it can resume later.
 */
package com.dalsalor.yiyuan.custom.dkplayer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import media.player.ui.tab.widget.callback.PlaybackCallback
import media.player.ui.tab.widget.component.PauseView
import app.core.common.util.ext.StringUtils2
import com.dalsalor.common.utils.NetworkListener.NetWorkMonitorManager
import com.dalsalor.yiyuan.custom.dkplayer.base.VideoEnableSensorView
import com.dalsalor.yiyuan.custom.dkplayer.component.CompleteView
import com.dalsalor.yiyuan.custom.dkplayer.component.ErrorView
import com.dalsalor.yiyuan.custom.dkplayer.component.SoundControlView
import com.dalsalor.yiyuan.custom.dkplayer.component.TitleView
import com.dalsalor.yiyuan.custom.dkplayer.component.VodControlView
import com.dalsalor.yiyuan.databinding.DkVideoViewBinding
import com.dalsalor.yiyuan.utils.TaskUtils
import com.bumptech.glide.Glide
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.ijk.IjkPlayer
import com.dueeeke.videoplayer.player.VideoView
import logging.DebugLog
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class DkPlayerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : LinearLayout(context, attributeSet, defaultStyle), LifecycleEventObserver {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view at
     * construction; prepareView and playerContainer used below come from this binding.
     */
    var mBinding: DkVideoViewBinding = DkVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Nullable because release sets it to null; after that every controller?. call below does
     * nothing.
     */
    private var controller: DkPlayerController? = null
    /**
     * Assigned in initView from the init block and never reset, so calls after release still reach
     * the released player.
     */
    private lateinit var videoView: VideoEnableSensorView<IjkPlayer>
    private var errorView: ErrorView? = null
    private var completeView: CompleteView? = null
    private var titleView: TitleView? = null
    private var vodControlView: VodControlView? = null
    private var soundControlView: SoundControlView? = null
    private var pauseView: PauseView? = null
    /**
     * Stays empty until setUp or setUpAndAutoPlay, and playIfUrlSet starts nothing while it is
     * empty.
     */
    private var url = ""
    /**
     * Called with duration first and position second, in the order setProgress receives them.
     */
    var progressListener: ((max:Int,progress:Int)->Unit)? = null
    private var fullscreenCallback: (()->Unit)? = null
    private var actionListener: PlaybackCallback? = null
    private var playerClick: (() -> Unit)? = null
    private var playStateListener: (() -> Unit)? = null

    /**
     * Kept so setLifecycleOwner can remove this observer from the previous owner before adding it
     * to a new one.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    // 当按下Home键或者页面其他控件获取焦点时，记录状态
    private var isPlayingWhenFocus: Boolean? = null
    // 页面进入后台时，是否有播放
    private var isPlayingWhenPause: Boolean? = null

    // Each access creates a new component instance
    private val controlComponent: IControlComponent
        get() = object:IControlComponent{
            override fun attach(controlWrapper: ControlWrapper) {

            }

            // Returning no view means the component only listens to the controller and adds
            // nothing to the layout.
            override fun getView(): View? {
                return null
            }

            override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
            }

            // Runs only for instances added to the controller, that is stateComponent while
            // attached to a window and extraComponent once attachControlComponent has run.
            override fun onPlayStateChanged(playState: Int) {
                DebugLog.log("onPlayStateChanged: this->${this@DkPlayerView.hashCode()} playState->$playState")
                // The video played to its end. Only the registered state component tells, so an
                // extra component added by attachControlComponent does not tell twice.
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED && this === stateComponent) {
                    playStateListener?.invoke()
                }
                // Reaching STATE_PLAYING posts the PlayEvent that eventSubscriber reacts to.
                if (playState == VideoView.STATE_PLAYING) {
                    //当一个视频播放时，暂停其他的视频
                    EventBus.getDefault().post(PlayEvent(this@DkPlayerView))
                    DebugLog.log("onEvent: this->${this@DkPlayerView.hashCode()}开始播放，暂停其他视频")
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {

            }

            override fun setProgress(duration: Int, position: Int) {
                DebugLog.log("setProgress  duration=$duration  position=$position")
                progressListener?.invoke(duration,position)
            }

            override fun onLockStateChanged(isLocked: Boolean) {

            }

        }

    /**
     * Registered on ON_RESUME and unregistered on ON_PAUSE, so only views whose owner is resumed
     * pause in response to another view's PlayEvent.
     */
    private val eventSubscriber:Any = object {
        @Subscriber
        fun onEvent(event: PlayEvent) {
            //如果当前播放的Video不是本身，则暂停
            if (event.source != this@DkPlayerView) {
                Log.d(TAG, "onEvent: this->${this@DkPlayerView.hashCode()}暂停  state->${getCurrentPlayState()}")
                pausePlayback()
            }
        }
    }

    /**
     * controlComponent builds a new object on each read, so this and extraComponent are distinct
     * instances, which the identity check in onPlayStateChanged depends on.
     */
    private val stateComponent: IControlComponent = controlComponent

    // Captured once so attachControlComponent can remove and re-add the same instance.
    private val extraComponent: IControlComponent = controlComponent

    /**
     * Property initializers run in declaration order before this block, so mBinding and both
     * components already exist when initView runs.
     */
    init {
        initView(context)
    }

    /**
     * Builds the player and controller and adds the components; the video view is not put into the
     * layout here, as setUp does that.
     */
    private fun initView(mContext: Context) {
        videoView = VideoEnableSensorView(mContext)
        controller = DkPlayerController(mContext)
        errorView = ErrorView(mContext)
        controller?.addControlComponent(errorView)
        completeView = CompleteView(mContext)
        pauseView = PauseView(mContext)

        controller?.addControlComponent(completeView)
        titleView = TitleView(mContext)
        controller?.addControlComponent(titleView)
        vodControlView = VodControlView(mContext)
        controller?.addControlComponent(vodControlView)
        // With rotation turned off here, isOrientationEnabled reports false unless the controller
        // turns it back on.
        controller?.setEnableOrientation(false)
        videoView.setVideoController(controller)
        soundControlView = SoundControlView(mContext)
        controller?.addControlComponent(soundControlView)
        controller?.addControlComponent(pauseView)
        controller!!.addControlComponent(mBinding.prepareView, true)
        // When the VOD controls report a visibility change, the full screen callback runs only
        // while the player is not in full screen.
        vodControlView?.setVodControlVisibleListener {
            if (!videoView.isFullScreen){
                fullscreenCallback?.invoke()
            }
        }
        videoView.setEnableAudioFocus(false)
        // A tap reports a user action, runs the click block, then resumeOrStart, which in the idle
        // state starts only if a URL has been set.
        mBinding.prepareView.setOnClickListener {
            actionListener?.onUserAction()
            playerClick?.invoke()
            resumeOrStart()
        }
        bindPauseView()
        bindCompleteView()
        bindVodControl()
    }

    /**
     * Releases the player first, then leaves full screen if it was in it.
     */
    fun stopPlayback(){
        videoView.releasePlayer()
        if (videoView.isFullScreen) {
            videoView.stopFullScreen()
        }
    }

    fun seekToStart(){
        videoView.seekTo(0)
    }

    /**
     * Idle starts muted using the URL already set on the video view; paused or state 8 schedule
     * resetPlayer on the main thread after 100 ms; completed shows the complete view; any other
     * state changes nothing.
     */
    fun resumeOrStartMuted(){
        when (videoView.getCurrentPlayState()) {
            VideoView.STATE_IDLE -> startMuted(true)
            VideoView.STATE_PAUSED, 8 -> {
                TaskUtils.postDelayedMain({ controller?.resetPlayer() }, 100L)
            }
            VideoView.STATE_PLAYBACK_COMPLETED -> completeView?.show()
        }
    }

    /**
     * Like resumeOrStartMuted, but idle goes through playIfUrlSet and a completed video is left as
     * it is.
     */
    fun resumeOrStart(){
        when (videoView.getCurrentPlayState()) {
            VideoView.STATE_IDLE -> playIfUrlSet()
            VideoView.STATE_PAUSED, 8 -> {
                TaskUtils.postDelayedMain({ controller?.resetPlayer() }, 100L)
            }
        }
    }

    fun pausePlayback(){
        // While preparing, the player is released and full screen exited, instead of paused.
        if (videoView.getCurrentPlayState() == VideoView.STATE_PREPARING) {
            stopPlayback()
        } else {
            videoView.pause()
        }
    }

    /**
     * Removing and re-adding prepareView leaves one entry for it; the stored URL is set again
     * before start, so a direct call with an empty URL still calls start.
     */
    fun startPlayback(){
        controller?.removeControlComponent(mBinding.prepareView)
        controller?.addControlComponent(mBinding.prepareView,true)
        videoView.setUrl(url)
        videoView.start()
    }

    fun bindVodControl(){
        vodControlView?.setVodControlStartListener(object :VodControlView.VodControlStartListener{
            // An exception from the action listener is caught and printed, so it does not escape
            // into the control view's start handling.
            override fun onPlay() {
                try {
                    actionListener?.onPlay()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStartClick() {
                actionListener?.onUserAction()
            }
        })
    }

    /**
     * A replay tap only reports a user action; this method does not restart playback itself.
     */
    fun bindCompleteView(){
        completeView?.setOnReplayClickListener {
            actionListener?.onUserAction()
        }
    }

    private fun bindPauseView(){
        pauseView?.setPauseViewListener(object :PauseView.PauseViewListener{
            override fun onPauseClick() {
                actionListener?.onUserAction()
            }
        })
    }

    fun setFullscreenCallback(invoke: (() -> Unit)?) {
        this.fullscreenCallback = invoke
    }

    fun setVodLocked(locked: Boolean){
        vodControlView?.setLocked(locked)
    }

    /**
     * Reports true once release has cleared the controller.
     */
    fun isControllerShowing(): Boolean {
        return controller?.isShowing() ?: true
    }

    fun getCurrentPlayState() = videoView.getCurrentPlayState()

    /** Whether the player follows the device's rotation (false once the controller turned it off). */
    val isOrientationEnabled: Boolean
        get() = controller?.isSensorOrientationEnabled ?: false

    fun isFullScreen() = videoView.isFullScreen

    fun attachControlComponent(){
        // Adds one instance kept separate from stateComponent, and onDetachedFromWindow does not
        // remove it. It is removed before being added, so repeated calls keep a single listener.
        controller?.removeControlComponent(extraComponent)
        controller?.addControlComponent(extraComponent)
    }

    /**
     * Paired with onDetachedFromWindow; the network monitor registration is skipped in the layout
     * editor, and the state component only listens while the view is on window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
        if (!isInEditMode){
            NetWorkMonitorManager.getInstance().register(this)
        }
        controller?.addControlComponent(stateComponent)
    }

    /**
     * Unregisters from the network monitor even in edit mode, where onAttachedToWindow never
     * registered it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        NetWorkMonitorManager.getInstance().unregister(this)
        controller?.removeControlComponent(stateComponent)
    }

    /**
     * Receives events only after setLifecycleOwner has added this view as an observer.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                Log.d(TAG, "onStateChanged: event->$event  isPlayingWhenPause->$isPlayingWhenPause  this->${this.hashCode()}")
                EventBus.getDefault().register(eventSubscriber)
                // Only a recorded true resumes; false or null leave playback alone. Resetting to
                // null then hands control back to onVisibilityChanged, which returns early while
                // this flag is set.
                if (isPlayingWhenPause == true) {
                    resumeOrStart()
                }
                isPlayingWhenPause = null
            }
            Lifecycle.Event.ON_PAUSE -> {
                EventBus.getDefault().unregister(eventSubscriber)
                // 当页面进入后台时，记录是否播放中
                isPlayingWhenPause = isShown&&videoView.isPlaying
                Log.d(TAG, "onStateChanged: event->$event  isPlayingWhenPause->$isPlayingWhenPause  this->${this.hashCode()}")
                pausePlayback()
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Removes this observer before releasing, so the owner stops sending events to a
                // released view.
                setLifecycleOwner(null)
                release()
            }else -> {}
        }
    }

    /**
     * Example: hidden while playing sets isPlayingWhenFocus to true and pauses; a second hide
     * keeps that first value; shown again, it calls resumeOrStart and clears the flag. Between
     * ON_PAUSE and ON_RESUME the early return leaves resuming to onStateChanged.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        Log.d(TAG, "onVisibilityChanged: isShown->$isShown isPlayingWhenFocus->$isPlayingWhenFocus this->${this.hashCode()}")
        if (isPlayingWhenPause != null) return
        if (isShown) {
            if (isPlayingWhenFocus == true) {
                resumeOrStart()
            }
            isPlayingWhenFocus = null
        } else {
            if (isPlayingWhenFocus == null) { // 记录第一次进入非显示状态
                isPlayingWhenFocus = videoView.isPlaying
            }
            pausePlayback()
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        Log.d("DkPlayerView", "onWindowFocusChanged: $hasWindowFocus  ${this.hashCode()}")
    }

    /**
     * Nulls the controller and components so later ?. calls do nothing; videoView is kept and only
     * its player is released.
     */
    fun release(){
        controller = null
        errorView = null
        completeView = null
        titleView = null
        vodControlView = null
        soundControlView = null
        pauseView = null
        videoView.releasePlayer()
    }

    /**
     * Starts before muting, with whatever URL the video view already holds.
     */
    fun startMuted(mute:Boolean){
        videoView.start()
        videoView.setMute(mute)
    }

    fun isMute():Boolean{
        return videoView.isMute
    }

    fun isPlaying():Boolean{
        return videoView.isPlaying
    }

    /**
     * Also adds the extra listening component, so progress and play state keep coming through that
     * component after this call.
     */
    fun setFullscreenBtnClickListener(listener: OnClickListener) {
        vodControlView?.fullscreenClickListener = listener
        attachControlComponent()
    }

    /**
     * The old owner is dropped first, so the view observes at most one lifecycle; passing null
     * only detaches it.
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner?.lifecycle?.removeObserver(this)
        this.lifecycleOwner = lifecycleOwner
        this.lifecycleOwner?.lifecycle?.addObserver(this)
    }

    fun setScaleType(scaleType:Int) {
        videoView.setScreenScaleType(scaleType)
    }

    fun setSeekBarCanIntercept(seekBarCanIntercept: Boolean) {
        vodControlView?.setSeekBarCanIntercept(seekBarCanIntercept)
    }

    fun setSoundBtnClickListener(listener: ()->Unit) {
        soundControlView?.soundBtnClickListener = listener
    }

    /**
     * Glide.with(this) ties the image load to this view.
     */
    fun setThumbView(url: String) {
        Glide.with(this)
            .load(url)
            .into(mBinding.prepareView.thumbView)
    }

    fun setThumbView(resourceId: Int) {
        mBinding.prepareView.thumbView.setImageResource(resourceId)
    }

    fun setTitle(title:String){
        titleView?.setTitle(title)
    }

    fun setUp(url: String) {
        // Reserved characters and % are left as they are, so an already encoded URL is not encoded
        // twice; example: "a b.mp4?x=1" becomes "a%20b.mp4?x=1".
        this.url = Uri.encode(url, ":/?#[]@!$&'()*+,;=%")
        videoView.setUrl(this.url)
        // The video view is added at index 0 of the container only once; later calls only change
        // the URL.
        if (videoView.parent == null) mBinding.playerContainer.addView(videoView, 0)
    }

    fun setUpAndAutoPlay(url: String, autoPlay: Boolean) {
        this.url = Uri.encode(url, ":/?#[]@!$&'()*+,;=%")
        videoView.setUrl(this.url)
        if (autoPlay) {
            try {
                // Starts before the video view is added to the container below; an exception from
                // start is caught and printed.
                videoView.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (videoView.parent == null) mBinding.playerContainer.addView(videoView, 0)
    }

    /** With [autoPlay] the set-up video starts at once; without, it waits for the user's start click. */
    fun setAutoPlay(autoPlay: Boolean) {
        // Passing false does nothing; the video then waits for a tap on the prepare view or a
        // start call.
        if (autoPlay) playIfUrlSet()
    }

    fun playIfUrlSet() {
        // Skips starting while the URL is empty, as it is before setUp.
        if (StringUtils2.isNotEmpty(url)) {
            startPlayback()
        }
    }

    /**
     * Starts the video unless it is already playing. A list's play pass calls it on the card it keeps
     * on every pass, so a running video must not stop.
     */
    fun togglePlay() {
        if (!isPlaying()) resumeOrStart()
    }

    /** [block] runs when the video has played to its end; a later call replaces an earlier block. */
    fun setOnPlayStateChanged(block: () -> Unit) {
        playStateListener = block
    }

    /** A tap on the player (its cover before the video starts, or the view itself) runs [block]. */
    fun setOnPlayerClick(block: () -> Unit) {
        playerClick = block
        // Also sets the view's own click listener, replacing any earlier one.
        setOnClickListener { block() }
    }

    fun setActionListener(listener: PlaybackCallback) {
        this.actionListener = listener
    }

    /**
     * Carries the view that began playing, so subscribers can tell their own event from another
     * view's.
     */
    data class PlayEvent(val source: DkPlayerView)

    companion object{
        private const val TAG = "DkPlayerView"
    }
}
