package com.syvonix.lib.applet.api.media

import android.webkit.URLUtil
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import tsch.qsch.sq.sq.ixdevia.try_.InnerAudioContext
import com.syvonix.lib.applet.utils.json.JsonUtils
import org.json.JSONObject

/**
 * Audio
 *
 * @param activity FinAppHomeActivity
 */
internal class VoiceApi(activity: FinAppHomeActivity) : BaseApi(activity) {

    private val appContext = activity.appContext

    /**
     * This holds the resolved path of the last started voice, which is also its context id in the
     * manager. It is null before the first playVoice and after stopVoice.
     */
    private var currentSrc: String? = null

    private val innerAudioContextManager: InnerAudioContextManager by lazy {
        InnerAudioContextManager(activity)
    }

    override fun apis(): Array<String> {
        return arrayOf(
            "playVoice",
            "pauseVoice",
            "stopVoice"
        )
    }

    /**
     * Unknown events fall through with no callback at all, so the caller gets neither success nor
     * failure.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "playVoice" -> this.playVoice(param, callback)
            "pauseVoice" -> this.pauseVoice(callback)
            "stopVoice" -> this.stopVoice(callback)
        }
    }

    /**
     * Only the current voice is paused, and it is not resumed automatically.
     */
    override fun onPause() {
        super.onPause()
        currentSrc?.let {
            innerAudioContextManager.pause(it)
        }
    }

    private fun resolveLocalPath(path: String?): String? {
        if (path.isNullOrBlank()) {
            return null
        }
        if (URLUtil.isNetworkUrl(path)) {
            return null
        }

        return if (path.startsWith("finfile://")) {
            appContext.finAppConfig.getLocalFileAbsolutePath(context, path)
        } else {
            null
        }
    }

    fun playVoice(param: JSONObject, callback: ICallback) {
        if (JsonUtils.isNullOrEmpty(param)) {
            callback.onFail()
            return
        }

        val src = resolveLocalPath(param.optString("filePath"))
        if (src.isNullOrBlank()) {
            callback.onFail()
            return
        }
        // optLong gives 0 for a missing or non-numeric value, so leaving out duration fails here
        // with "duration invalid".
        val duration = param.optLong("duration")
        if (duration <= 0) {
            callback.fail("duration invalid")
            return
        }

        // Because the path is the id, the same file always maps to the same context.
        val audioContext = innerAudioContextManager.getContextById(src)
        if (audioContext == null) {
            // The previous voice is stopped, destroyed and removed before its id is overwritten,
            // so at most one context is created by this class at a time.
            currentSrc?.let {
                innerAudioContextManager.destroy(it)
            }
            currentSrc = src
            innerAudioContextManager.create(
                src,
                src,
                startTime = 0.0,
                autoplay = false,
                loop = false,
                volume = 1f,
                playbackRate = 1f,
                duration = duration,
                timeListener = object : InnerAudioContext.TimeListener {
                    // When the context reports its end time, it is removed from the manager, so
                    // the next playVoice for this path builds a fresh context.
                    override fun onTimeReached() {
                        innerAudioContextManager.destroy(src)
                    }
                })
            // create only builds the context, and this call starts it from position 0 with the
            // same duration as its end time.
            innerAudioContextManager.play(
                src,
                src,
                true,
                playInBackground = false,
                startTime = 0.0,
                loop = false,
                volume = 1f,
                playbackRate = 1f,
                duration = duration
            )
            callback.onSuccess(null)
        } else {
            currentSrc = src
            // The cached context is replayed directly from position 0.0 instead of going through
            // the manager, with the same fixed volume and rate as a new one.
            audioContext.play(
                src,
                true,
                false,
                0.0,
                false,
                1f,
                1f,
                duration
            )
            callback.onSuccess(null)
        }
    }

    /**
     * This fails when nothing has been started or after stopVoice. The paused context stays
     * listed, so playVoice with the same path reuses it.
     */
    fun pauseVoice(callback: ICallback) {
        val src = currentSrc
        if (src.isNullOrBlank()) {
            callback.onFail()
            return
        }
        innerAudioContextManager.pause(src)
        callback.onSuccess(null)
    }

    fun stopVoice(callback: ICallback) {
        val src = currentSrc
        if (src.isNullOrBlank()) {
            callback.onFail()
            return
        }
        // The context is removed and currentSrc is cleared, so a later pause or stop fails until
        // playVoice runs again.
        innerAudioContextManager.destroy(src)
        currentSrc = null
        callback.onSuccess(null)
    }
}
