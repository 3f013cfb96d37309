/*
 * Drives one MediaPlayer for a single audio id and reports each state change as an "onInnerAudio"
 * event carrying a method name through ServiceEventBridge. The init block runs setupPlayer, which
 * installs the player listeners and, for a non-empty source, starts async preparation. The
 * prepared listener then seeks and may start playback. play either rebuilds the player or resumes
 * and seeks the prepared one. The boolean flags are shared between these listeners and the public
 * play, pause, stop, seekTo and destroy calls, and they decide which steps run.
 */
package tsch.qsch.sq.sq.ixdevia.try_

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.ServiceEventBridge
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.MainHandler

import org.json.JSONObject

/**
 *  @param audioId 用于标识
 *  @param source 可能为空，为空时不加载
 *  @param startTime 大于0时 准备完成后跳转到该位置（秒）
 *  @param endTime 不为空时 播放位置到达endTime后通知endListener
 *  @param autoplay 准备完成后自动播放
 *  @param playWhenReady 准备完成后播放
 */
internal class InnerAudioContext(private val activity: FinAppHomeActivity, val audioId: String, var source: String, var startTime: Double, var autoplay: Boolean, var playWhenReady: Boolean, var looping: Boolean, var volume: Float, var playbackRate: Float, var endTime: Long?, private var endListener: TimeListener?) {

  /**
   * Set by the completion listener; makes the next play prepare the same source again.
   */
  private var ended = false
  /**
   * Once true, play, seekTo, stop and pause return at once; nothing clears it.
   */
  private var destroyed = false
  /**
   * True only between the prepared callback and the next reset; play seeks or starts directly only
   * while it holds.
   */
  private var prepared = false
  private var stopped = false
  private var paused = false
  private var hasError = false
  /**
   * Last percentage from the buffering listener, 0 to 100; it scales duration into the "buffered"
   * seconds of time updates.
   */
  private var bufferedPercent: Int = 0
  private var progressRunnable: Runnable? = null
  private val mediaPlayer = MediaPlayer()
  /**
   * True once start has been called; stop emits onStop only when it is set.
   */
  private var started = false

  interface TimeListener {
    fun onTimeReached()
  }

  private fun setupPlayer() {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val attributes: AudioAttributes = AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
        mediaPlayer.setAudioAttributes(attributes)
      } else {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
      }

      mediaPlayer.setOnInfoListener { mp, what, extra -> // Media Info
        FLog.d(TAG, "onInfo $mp, $what, $extra")
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
          emitWaiting()
        }
        true
      }

      mediaPlayer.setOnPreparedListener { mp ->
        FLog.d(TAG, "OnPrepared $mp")
        prepared = true
        dispatchTimeUpdate() // on prepared
        emitCanplay()
        // Seconds, not milliseconds; seekTo converts, so 2.5 becomes 2500 ms.
        if (startTime > 0) {
          seekTo(startTime)
        }
        // A pause that arrives before preparation finishes sets paused, which keeps this from
        // auto-starting.
        if ((autoplay || playWhenReady) && !paused) {
          startPlayback()
        }
      }

      mediaPlayer.setOnBufferingUpdateListener { mp, percent ->
        FLog.d(TAG, "OnBufferingUpdate $mp, $percent")
        // Repeated reports of the same percentage send no extra time update.
        if (bufferedPercent != percent) {
          bufferedPercent = percent
          dispatchTimeUpdate() // on buffering
        }
      }

      mediaPlayer.setOnCompletionListener { mp ->
        FLog.d(TAG, "onCompletion $mp")
        ended = true
        stopProgressTimer()
        emitEnded()
      }

      mediaPlayer.setOnSeekCompleteListener { mp ->
        FLog.d(TAG, "onSeekComplete $mp")
        emitSeeked()
      }

      // Returning true marks the error as handled, so the completion listener is not also called.
      // The mapping is IO to 10003; timeout, server died and unknown to 10001; unsupported and
      // malformed to 10004; anything else to -1.
      mediaPlayer.setOnErrorListener { mp, eventType, intent ->
        FLog.e(TAG, "onError $mp, $eventType, $intent")
        // play checks hasError and re-prepares from scratch.
        hasError = true // will reset
        stopProgressTimer()
        // the extra code is checked before the error type
        when (intent) {
          MediaPlayer.MEDIA_ERROR_IO -> emitError(10003, "MEDIA_ERROR_IO")
          MediaPlayer.MEDIA_ERROR_TIMED_OUT -> emitError(10001, "MEDIA_ERROR_TIMED_OUT")
          MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> emitError(10004, "MEDIA_ERROR_UNSUPPORTED")
          MediaPlayer.MEDIA_ERROR_MALFORMED -> emitError(10004, "MEDIA_ERROR_MALFORMED")
          else -> when (eventType) {
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> emitError(10001, "MEDIA_ERROR_SERVER_DIED")
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> emitError(10001, "MEDIA_ERROR_UNKNOWN")
            else -> emitError(-1, "ERROR_UNKNOWN")
          }
        }
        true
      }

      mediaPlayer.isLooping = looping
      // The same volume goes to the left and right channels.
      mediaPlayer.setVolume(volume, volume)

      // An empty source leaves the player idle. Nothing loads until play passes a different
      // source.
      if (source.isNotEmpty()) {
        mediaPlayer.setDataSource(source)
        mediaPlayer.prepareAsync()
        emitWaiting()
      }

    } catch (e: Exception) {
      // A failing setDataSource or prepareAsync is only printed; the player stays unprepared, and
      // no onError is sent from here.
      e.printStackTrace()
    }
  }

  /**
   * Runs after the property initializers above, so mediaPlayer already exists when setupPlayer
   * uses it.
   */
  init {
    setupPlayer()
  }

  /**
   * Clears every flag except destroyed; play calls it just before resetting the player, so no
   * state from the last source survives.
   */
  private fun resetState() {
    started = false
    paused = false
    stopped = false
    ended = false
    hasError = false
    bufferedPercent = 0
    prepared = false
  }

  fun play(src: String, autoplay: Boolean, playWhenReady: Boolean, startTime: Double, looping: Boolean, volume: Float, playbackRate: Float, endTime: Long?) {
    try {
      if (destroyed) {
        FLog.d(TAG, "play, destroyed")
        return
      }
      // Kept to decide between rebuilding the player and reusing it, and whether a new seek is
      // needed.
      val oldSource: String = this.source
      val oldStartTime: Double = this.startTime

      this.autoplay = autoplay
      this.playWhenReady = playWhenReady

      this.source = src
      this.startTime = startTime
      this.looping = looping
      this.volume = volume
      this.playbackRate = playbackRate
      this.endTime = endTime

      // A stopped, ended or failed player is rebuilt even for the same source. For example, play
      // after stop with an unchanged src still prepares again.
      if (src != oldSource || stopped || ended || hasError) {
        if (stopped) {
          FLog.d(TAG, "play, previous state:stopped")
        } else if (ended) {
          FLog.d(TAG, "play, previous state:completion")
        } else if (hasError) {
          FLog.d(TAG, "play, previous state:error")
        } else {
          FLog.d(TAG, "play(change src)")
        }
        resetState()
        // reset returns the player to idle, which setDataSource needs; the prepared listener later
        // applies startTime and autoplay.
        mediaPlayer.reset()
        mediaPlayer.setDataSource(src)
        mediaPlayer.prepareAsync()

        emitWaiting()
      } else {
        // Clearing paused here also lets a preparation that is still pending auto-start, because
        // autoplay and playWhenReady were updated above.
        paused = false
        // An unchanged startTime resumes from the current position instead of jumping back.
        if (prepared && startTime != oldStartTime) {
          FLog.d(TAG, "play(prepared), startTime changed, current:$startTime old:$oldStartTime, seekTo ${startTime}s...")
          seekTo(startTime)
        }
        if ((autoplay || playWhenReady) && prepared) {
          FLog.d(TAG, "play")
          startPlayback()
        }
      }
      // Looping and volume are applied in both branches; playbackRate only takes effect in
      // startPlayback.
      mediaPlayer.isLooping = looping
      mediaPlayer.setVolume(volume, volume)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun destroy() {
    FLog.d(TAG, "destroy")
    stopProgressTimer()
    destroyed = true
    try {
      // stop can throw in states where stopping is not allowed, so it is caught and release still
      // runs.
      mediaPlayer.stop()
    } catch (e: Exception) {
      e.printStackTrace()
    }

    mediaPlayer.release()
  }

  fun seekTo(position: Double) {
    if (stopped || destroyed) {
      return
    }
    FLog.d(TAG, "seekTo ${position}s")
    try {
      // Seconds to whole milliseconds, truncated: 1.2345 becomes 1234. onSeeking is sent right
      // away, and onSeeked follows from the seek-complete listener.
      mediaPlayer.seekTo((position * 1000).toInt())
      emitSeeking()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun startProgressTimer() {
    // Removing any earlier runnable first keeps only one 200 ms chain posted.
    stopProgressTimer()
    if (progressRunnable == null) {
      progressRunnable = Runnable {
        if (mediaPlayer.isPlaying) {
          dispatchTimeUpdate()
        }
        // The runnable reposts itself only while the field still holds it; stopProgressTimer nulls
        // the field, so a tick already running ends the chain.
        progressRunnable?.let { MainHandler.get().postDelayed(it, 200) }
      }
    }


    progressRunnable?.let { MainHandler.get().postDelayed(it, 200) }
  }

  private fun stopProgressTimer() {
    progressRunnable?.let { MainHandler.get().removeCallbacks(it) }
    progressRunnable = null
  }

  fun stop() {
    // The timer stops even when the call then returns early.
    stopProgressTimer()
    if (stopped || destroyed) {
      return
    }
    stopped = true
    try {
      // Only a player that actually started reports onStop. Either way it is reset, so the next
      // play prepares again.
      if (started) {
        FLog.d(TAG, "stop")
        try {
          mediaPlayer.stop()
        } catch (e: Exception) {
          e.printStackTrace()
        }
        emitStop()
        dispatchTimeUpdate() // on stop
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    // Reset runs even for a player that never started, and the stopped flag makes the next play
    // prepare again.
    mediaPlayer.reset()
  }

  fun pause() {
    stopProgressTimer()
    if (paused || stopped || destroyed) {
      return
    }
    // Set even if nothing is playing yet, so a pending preparation will not auto-start; in that
    // case no onPause is sent.
    paused = true
    try {
      if (!mediaPlayer.isPlaying) {
        return
      }
      FLog.d(TAG, "pause")
      try {
        mediaPlayer.pause()
      } catch (e: Exception) {
        e.printStackTrace()
      }
      emitPause()
      dispatchTimeUpdate() // on pause
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun startPlayback() {
    try {
      if (!mediaPlayer.isPlaying) {
        FLog.d(TAG, "start")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          // Setting a non-zero speed can itself start playback, hence the second isPlaying check;
          // below API 23 playbackRate is not applied.
          mediaPlayer.playbackParams = mediaPlayer.playbackParams.setSpeed(playbackRate)
          if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()
          }
        } else {
          mediaPlayer.start()
        }
        started = true
        // A successful start clears the error flag, and later plays reuse the player instead of
        // rebuilding it.
        hasError = false
        emitPlay()
        startProgressTimer()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Sends {"method": event, "data": data, "innerAudioContextId": audioId} as a string; "data" is
   * left out when null.
   */
  private fun emitEvent(event: String, data: JSONObject? = null) {
    val params = JSONObject()
    params.put("method", event)
    if (data != null) { // 避免null的put
      params.put("data", data)
    }
    params.put("innerAudioContextId", audioId)
    ServiceEventBridge.of(activity).send("onInnerAudio", params.toString())
    FLog.d(TAG, "onInnerAudio method:$event params:$params")
  }

  private fun emitPlay() = emitEvent("onPlay") // on start
  private fun emitCanplay() = emitEvent("onCanplay") // on onPrepared
  private fun emitWaiting() = emitEvent("onWaiting") // on load and on buffering start
  private fun emitStop() = emitEvent("onStop") // on stop
  private fun emitEnded() = emitEvent("onEnded") // on completion
  private fun emitPause() = emitEvent("onPause") // on pause
  private fun emitSeeking() = emitEvent("onSeeking")
  private fun emitSeeked() = emitEvent("onSeeked") // on seek complete
  private fun emitError(code: Int, message: String) {
    val data = JSONObject()
    data.put(ERROR_CODE, code)
    data.put(ERROR_MESSAGE, message)
    emitEvent("onError", data)
  }

  private fun dispatchTimeUpdate() {
    // An unknown duration (negative) is reported as 0. For example, 180000 ms at 50 percent
    // buffered gives duration 180.0 and buffered 90.0.
    val durationSec = mediaPlayer.duration.coerceAtLeast(0) / 1000f
    val positionSec = mediaPlayer.currentPosition.coerceAtLeast(0) / 1000f
    val data = JSONObject()
    data.put("duration", durationSec)
    data.put("currentTime", positionSec)
    data.put("paused", !mediaPlayer.isPlaying)
    data.put("buffered", durationSec * (bufferedPercent / 100f))
    emitEvent("onTimeUpdate", data)
    // endTime is compared in seconds. With endTime 30, the listener fires on every update at or
    // past 30 s, which is every 200 ms while playing.
    if (endTime != null && positionSec >= endTime!!) {
      endListener?.onTimeReached()
    }
  }

  companion object {
    private const val TAG = "InnerAudioContext"
    /**
     * Keys of the data object sent with onError.
     */
    private const val ERROR_CODE = "errCode"
    private const val ERROR_MESSAGE = "errMsg"
  }

}
