/*
 * Checks local voice playback and the inner-audio events it sends to the service side. The shadow
 * player registered below stores playback params, which start() needs for the speed. Each call
 * goes through voice, which drains the main looper so posted events are delivered before the next
 * step. Play, pause and stop each answer ok and emit a fixed series of events. A pause after stop
 * fails. Remote, absolute-path, missing and duration-less sources fail, and a stop with nothing
 * playing fails.
 */
package com.syvonix.lib.applet.api.media

import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Looper
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.ServiceEventBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Robolectric's player has no playback params; start() needs them for the speed. */
@Implements(MediaPlayer::class)
class ParamsShadowMediaPlayer : ShadowMediaPlayer() {
    /**
     * Starts with default params and keeps whatever setPlaybackParams gave it.
     */
    private var params = PlaybackParams()
    @Implementation protected fun getPlaybackParams(): PlaybackParams = params
    @Implementation protected fun setPlaybackParams(p: PlaybackParams) { params = p }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ParamsShadowMediaPlayer::class])
class VoiceApiTest {

    private val results = mutableListOf<String>()
    private val callback = object : ICallback {
        override fun onSuccess(result: JSONObject?) { results += "ok" }
        // A failure with no errMsg is recorded as just "fail" once the trailing space is trimmed.
        override fun onFail(result: JSONObject?) { results += "fail ${result?.optString("errMsg").orEmpty()}".trim() }
    }

    /**
     * Idling after each call lets posted events reach the bridge before the next call.
     */
    private fun voice(api: VoiceApi, event: String, param: JSONObject = JSONObject()) {
        api.invoke(event, param, callback)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun playPauseStopLocalVoiceTellsJsSide() {
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java).get()
        val file = File(activity.filesDir, "applet/usr/a.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4)) }
        // The shadow player needs media info for a data source before it can play it; here a
        // duration of 5000 ms is given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(5000, 0))
        val events = mutableListOf<String>()
        ServiceEventBridge.of(activity).receiver = { event, params ->
            events += "$event:" + JSONObject(params).getString("method")
        }
        val api = VoiceApi(activity)

        voice(api, "playVoice", JSONObject().put("filePath", "finfile://usr/a.mp3").put("duration", 3000))
        voice(api, "pauseVoice")
        voice(api, "stopVoice")
        // Nothing is playing after stop, so this second pause fails.
        voice(api, "pauseVoice")

        assertEquals(listOf("ok", "ok", "ok", "fail"), results)
        // Play sends waiting, time update, canplay and play. Pause sends pause and a time update,
        // and stop sends stop and a time update. The failed pause sends nothing.
        assertEquals(
            listOf("onWaiting", "onTimeUpdate", "onCanplay", "onPlay", "onPause", "onTimeUpdate", "onStop", "onTimeUpdate")
                .map { "onInnerAudio:$it" },
            events
        )
    }

    @Test
    fun playVoiceRejectsRemoteMissingAndDurationlessSources() {
        val api = VoiceApi(Robolectric.buildActivity(FinAppHomeActivity::class.java).get())
        voice(api, "playVoice", JSONObject().put("filePath", "http://127.0.0.1/a.mp3").put("duration", 1))
        voice(api, "playVoice", JSONObject().put("filePath", "/sdcard/a.mp3").put("duration", 1))
        // This file was never written, yet the message is about the duration, so the duration is
        // checked first.
        voice(api, "playVoice", JSONObject().put("filePath", "finfile://usr/a.mp3"))
        voice(api, "playVoice")
        // Nothing was ever played, so stop fails too.
        voice(api, "stopVoice")
        assertEquals(listOf("fail", "fail", "fail duration invalid", "fail", "fail"), results)
    }
}
