package com.syvonix.lib.applet.api.media

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/**
 * The applet's audio contexts over [InnerAudioContextManager], each named by its
 * innerAudioContextId: created with its source and options, then played, paused, stopped, sought or
 * destroyed; each context tells the service of its playback as "onInnerAudio".
 */
internal class InnerAudioApi(activity: FinAppHomeActivity) : BaseApi(activity) {

    private val appContext = activity.appContext

    private val manager = InnerAudioContextManager(activity)

    override fun apis(): Array<String> = arrayOf("createInnerAudioContext", "operateInnerAudioContext")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val id = param.optString("innerAudioContextId")
        if (id.isEmpty()) {
            callback.onFail(apiFail(event, "innerAudioContextId invalid"))
            return
        }
        val startTime = param.optDouble("startTime", 0.0)
        val loop = param.optBoolean("loop")
        val volume = param.optDouble("volume", 1.0).toFloat()
        val playbackRate = param.optDouble("playbackRate", 1.0).toFloat()
        if (event == "createInnerAudioContext") {
            manager.create(id, source(param), startTime, param.optBoolean("autoplay"), loop, volume, playbackRate)
        } else when (param.optString("operationType")) {
            "play" -> manager.play(id, source(param), param.optBoolean("obeyMuteSwitch", true), false, startTime, loop, volume, playbackRate)
            "pause" -> manager.pause(id)
            "stop" -> manager.release(id)
            "seek" -> manager.seek(id, param.optDouble("currentTime"))
            "destroy" -> manager.destroy(id)
            else -> {
                callback.onFail(apiFail(event, "operationType invalid"))
                return
            }
        }
        callback.onSuccess(null)
    }

    /** The context's source: an applet file (finfile://) as its local path, else as given. */
    private fun source(param: JSONObject): String {
        val src = param.optString("src")
        return if (src.startsWith("finfile://")) appContext.finAppConfig.getLocalFileAbsolutePath(context, src) else src
    }

    override fun onDestroy() = manager.stopAll()
}
