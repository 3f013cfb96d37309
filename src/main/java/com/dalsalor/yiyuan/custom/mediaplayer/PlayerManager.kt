/*
 * Wraps one ExoPlayer obtained through PlayerRepository and publishes its state to observers as
 * LiveData, while passing playback commands back to the repository. A caller sets the source with
 * setSource, then calls attach, which builds the player, loads the URL and registers a
 * Player.Listener. That listener maps player callbacks onto playbackStateLiveData and starts or
 * stops a main-thread Runnable that publishes position and duration about once per second while
 * playing. release detaches the listener, clears the URL and frees the player, after which
 * initPlayer can build a new one. Values are written with setValue, so calls are expected on the
 * main thread.
 */
package com.dalsalor.yiyuan.custom.mediaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlayerManager {

    /**
     * Most commands go through the repository, but the progress Runnable reads the player from
     * playerLiveData instead.
     */
    private val playerRepository = PlayerRepository()

    /**
     * Handler on the main looper, so the progress Runnable's self-posts run on the thread that
     * writes the LiveData values.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Holds the current player; it is null before initPlayer and after release, and the progress
     * Runnable stops when it finds null.
     */
    private val playerLiveData = MutableLiveData<ExoPlayer?>()
    private val player: LiveData<ExoPlayer?>
        get() = playerLiveData

    /**
     * 播放url, 默认为空字符串, 为空字符串时不进行player初始化
     */
    private val playerUrlLiveData = MutableLiveData("")
    private val playerUrl: LiveData<String>
        get() = playerUrlLiveData

    // 使用备用MutableLiveData，不对外暴露
    private val autoPlayLiveData = MutableLiveData(false)
    private val autoPlay: LiveData<Boolean>
        get() = autoPlayLiveData

    /**
     * Written only through setLoading; the player listener reports loading through
     * playbackStateLiveData instead.
     */
    private val loadingLiveData = MutableLiveData(false)

    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData
    /**
     * Built during construction. Its callbacks read fields declared further down, which works
     * because they fire only after initPlayer adds the listener to a player.
     */
    private var playerListener: Player.Listener? = createPlayerListener()
    /**
     * Must be assigned by createProgressUpdater before runProgressUpdater or cancelProgressUpdates
     * touch it; attach does this right after initPlayer.
     */
    private lateinit var progressUpdater: Runnable

    /**
     * Starts at LOADING and is driven by the player listener; it is public and mutable, so other
     * code can also write it.
     */
    val playbackStateLiveData = MutableLiveData(CustomPlaybackState.LOADING)

    private val playbackState: LiveData<CustomPlaybackState>
        get() = playbackStateLiveData

    private val positionLiveData = MutableLiveData(0L)

    private val position: LiveData<Long>
        get() = positionLiveData

    /**
     * Filled only by the progress Runnable, so it stays 0 until that Runnable first runs during
     * playback; ExoPlayer reports C.TIME_UNSET while the length is unknown.
     */
    private val durationLiveData = MutableLiveData(0L)

    /**
     * 视频总时长
     */
    private val duration: LiveData<Long>
        get() = durationLiveData

    fun getDurationLiveData(): LiveData<Long> = duration

    private val looping = MutableLiveData(false)

    fun getLoopingLiveData(): LiveData<Boolean> = looping
    private val playing = MutableLiveData(false)

    fun getPlayingLiveData(): LiveData<Boolean> = playing

    private val ended = MutableLiveData(false)

    fun getEndedLiveData(): LiveData<Boolean> = ended
    private val error = MutableLiveData(false)

    fun getErrorLiveData(): LiveData<Boolean> = error

    private val seeking = MutableLiveData(false)

    fun getSeekingLiveData(): LiveData<Boolean> = seeking
    /**
     * Unlike the other flags it starts true; it changes only through setReady.
     */
    private val ready = MutableLiveData(true)

    fun getReadyLiveData(): LiveData<Boolean> = ready
    private val shuffle = MutableLiveData(false)

    fun getShuffleLiveData(): LiveData<Boolean> = shuffle
    private val muted = MutableLiveData(false)

    fun getMutedLiveData(): LiveData<Boolean> = muted

    /**
     * Read live from the player, so it is false when no player exists. It is independent of
     * getPlayingLiveData, which only reflects setPlaying.
     */
    val isPlaying: Boolean
        get() = playerRepository.isPlaying

    /**
     * Changes only the player volume; the muted LiveData keeps its old value until
     * refreshMuteState runs.
     */
    fun setMuted(isMute: Boolean) {
        playerRepository.setMuted(isMute)
    }

    /**
     * url 和 autoPlay的 LiveData拆分, 避免直接使用
     */
    fun setSource(url: String, isAutoPlay: Boolean) {
        // Only stores the values. Nothing loads until initPlayer reads them, so call this before
        // attach or initPlayer.
        playerUrlLiveData.value = url
        autoPlayLiveData.value = isAutoPlay
    }

    /**
     * Like the setters below, this only records a flag for observers; no command reaches the
     * player.
     */
    fun setErrorState(isError: Boolean) {
        error.value = isError
    }

    fun setLooping(isLooping: Boolean) {
        looping.value = isLooping
    }

    fun setPlaying(isPlay: Boolean) {
        playing.value = isPlay
    }

    fun setLoading(isLoading: Boolean) {
        loadingLiveData.value = isLoading
    }

    fun setSeeking(isSeeking: Boolean) {
        seeking.value = isSeeking
    }

    fun setEnded(isEnd: Boolean) {
        ended.value = isEnd
    }

    fun setReady(isReady: Boolean) {
        ready.value = isReady
    }

    /**
     * syncMuteState inverts the player volume, then muted is read back from the new volume. For
     * example, volume 1 becomes 0 and muted becomes true. With no player nothing changes and muted
     * becomes false.
     */
    fun refreshMuteState() {
        playerRepository.syncMuteState()
        muted.value = playerRepository.isMuted()
    }

    /**
     * 暂停播放
     */
    fun pause() {
        // Ignored while in ERROR. Pausing only clears playWhenReady, so a later toggle resumes
        // from the same position.
        if (playbackState.value != CustomPlaybackState.ERROR) {
            playerRepository.pausePlayback()
        }
    }

    /**
     * 播放/暂停 切换
     */
    fun togglePlayback() {
        // In ERROR the toggle is skipped; retry is the way out of that state.
        if (playbackState.value != CustomPlaybackState.ERROR) {
            playerRepository.togglePlayWhenReady()
        }
    }

    /**
     * 初始化播放器
     * @param context [Context]
     */
    fun initPlayer(context: Context) {
        // 先判断是否存在playerUrlLiveData 放在if()会有多次取出值
        val url = playerUrlLiveData.value
        // An empty URL means no source was set or release cleared it, so no player is built.
        if (url?.isEmpty() == true || playerUrlLiveData.value == "") {
            return
        }
        // Re-initializing drops the old player first. Observers see null before the instance is
        // released, and the repository then forgets it.
        if (playerLiveData.value != null) {
            playerLiveData.value = null
            playerRepository.release()
        }
        // If the branch above ran, this builds a fresh player; otherwise it returns one the weak
        // reference still holds.
        playerLiveData.value = playerRepository.getOrCreatePlayer(context = context)
        // ?:只是避免报错
        playerRepository.setMediaUri(playerUrlLiveData.value ?: "")
        // Builds a new listener when release() has set playerListener to null.
        if (playerListener == null) playerListener = createPlayerListener()
        // Added after setMediaUri; this does nothing if the listener is null or the player is
        // gone.
        playerRepository.addListener(playerListener)

        // With autoPlay false the media is prepared but not started, so togglePlayback is needed
        // to begin.
        if (autoPlayLiveData.value == true) {
            playerRepository.enablePlayWhenReady()
            playerRepository.play()
        }
    }

    /**
     * 创建进度更新
     */
    fun createProgressUpdater() {
        // The Runnable reschedules itself only while the player reports isPlaying, so the loop
        // ends on its own after a pause; onIsPlayingChanged restarts it. Each tick posts whatever
        // progressUpdater holds at that moment, with a 1000 ms delay.
        progressUpdater =
            Runnable { // Update position and duration from the player.
                val playerInstance = playerLiveData.value
                if (playerInstance == null || !playerInstance.isPlaying) {
                    return@Runnable
                } else {
                    positionLiveData.value = playerInstance.currentPosition
                    durationLiveData.value = playerInstance.duration
                    // Keep updating every second as long as its playing.
                    mainHandler.postDelayed(progressUpdater, 1000)
                }
            }
    }

    fun getPlaybackStateLiveData(): LiveData<CustomPlaybackState> = playbackState

    fun getPositionLiveData(): LiveData<Long> {
        return position
    }

    /**
     * 开始进度条任务
     */
    fun runProgressUpdater() {
        // Runs the first tick immediately on the caller's thread; later ticks come through
        // mainHandler.
        progressUpdater.run()
    }

    /**
     * 注意
     * [Player.stop]仅停止SimpleExoPlayer，保留所有配置和状态，因此您可以通过简单地调用[Player.prepare]或[Player.play]使用同一实例来恢复播放。
     */
    fun stop() {
        playerRepository.stop()
    }

    /**
     * 取消进度任务
     */
    fun cancelProgressUpdates() {
        // Removes only pending posts of the current progressUpdater.
        mainHandler.removeCallbacks(progressUpdater)
    }


    /**
     * 恢复播放
     */
    fun retry() {
        // ERROR re-prepares the current media item and plays. ENDED only seeks to the default
        // position, so resuming then depends on playWhenReady. Other states do nothing.
        when (playbackStateLiveData.value) {
            CustomPlaybackState.ERROR -> playerRepository.prepareAndPlay()
            CustomPlaybackState.ENDED -> playerRepository.seekToStart()
            else -> {
            }
        }
    }

    /**
     * Translates player callbacks into CustomPlaybackState values and drives the progress loop.
     * When several callbacks fire for one change, the last one delivered sets the state.
     */
    private fun createPlayerListener(): Player.Listener {
        return object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                playbackStateLiveData.value =
                    CustomPlaybackState.ERROR
            }

            override fun onPlaybackStateChanged(stateCode: Int) {
                // STATE_READY splits on playWhenReady: ready and wanting to play maps to PLAYING,
                // and ready but paused maps to PAUSED. Unlisted codes return without touching the
                // LiveData.
                playbackStateLiveData.value = when (stateCode) {
                    Player.STATE_ENDED -> CustomPlaybackState.ENDED
                    Player.STATE_IDLE -> CustomPlaybackState.STATE_IDLE
                    Player.STATE_BUFFERING -> CustomPlaybackState.LOADING
                    Player.STATE_READY ->
                        if (playerRepository.getPlayWhenReady()) {
                            CustomPlaybackState.PLAYING
                        } else {
                            CustomPlaybackState.PAUSED
                        }

                    else -> return
                }
            }

            /**
             * 根据playWhenReady的变化原因更新播放状态
             */
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                // Only these reasons are mapped; others, such as reaching the end of a media item,
                // leave the state unchanged. Focus loss and noisy audio map to PAUSED whatever
                // playWhenReady is.
                playbackStateLiveData.value = when (reason) {
                    Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> if (playWhenReady
                    ) CustomPlaybackState.PLAYING else CustomPlaybackState.PAUSED

                    Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS,
                    Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY -> CustomPlaybackState.PAUSED

                    Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE -> if (playWhenReady
                    ) CustomPlaybackState.PLAYING else CustomPlaybackState.PAUSED

                    else -> return
                }
            }

            /**
             * 播放时开始进度任务, 否则取消进度任务
             */
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    // active playback
                    runProgressUpdater()
                } else {
                    // not playing due to state paused, ended or suppressed
                    cancelProgressUpdates()
                }
            }

            override fun onEvents(player: Player, events: Player.Events) {
                super.onEvents(player, events)
                // 播放卡住了
                if (events.contains(Player.EVENT_IS_LOADING_CHANGED) &&
                    player.isLoading &&
                    !player.isPlaying
                ) {
                    playbackStateLiveData.value = CustomPlaybackState.LOADING
                }
            }
        }
    }

    /**
     * [ExoPlayer]数据变化监听
     */
    fun getPlayerLiveData(): LiveData<ExoPlayer?> = player

    /**
     * 播放源变化监听
     */
    fun getPlayerUrlLiveData(): LiveData<String> {
        return playerUrl
    }

    /**
     * 初始化播放器并创建进度更新
     */
    fun attach(context: Context) {
        // If initPlayer returns early for an empty URL, the updater is still created.
        initPlayer(context)
        createProgressUpdater()
    }

    fun release() {
        // Detach before release so the listener gets no further callbacks. After this, a later
        // initPlayer builds and attaches a new listener.
        playerRepository.removeListener(playerListener)
        playerListener = null
        // Clearing the URL makes a later initPlayer return early until setSource supplies a new
        // one.
        playerUrlLiveData.value = ""
        playerLiveData.value = null
        playerRepository.release()
    }

    // 移除所有Runnable和Message
    fun clearPendingUpdates() {
        // Passing null removes every callback and message posted through this Handler, including
        // the progress loop.
        mainHandler.removeCallbacksAndMessages(null)
    }
}
