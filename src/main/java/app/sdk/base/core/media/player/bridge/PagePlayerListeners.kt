package app.sdk.base.core.media.player.bridge

import android.media.MediaPlayer
import com.syvonix.lib.applet.media.video.VideoController
import com.syvonix.lib.applet.media.video.player.PlayerContext
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject
import player.events.Player

/**
 * Tells the page's applet (its service) what its video does: each event names the video by its
 * videoPlayerId and goes out under the page's view id.
 */
private fun PageCore.sendVideoEvent(event: String, mp: Player, data: JSONObject = JSONObject()) {
    val playerId = (mp as? PlayerContext)?.getPlayerIdForEvent() ?: mp.playerId
    data.put("videoPlayerId", playerId)
    activity.subscribeHandler(event, data.toString(), getCurrentViewId(), null)
}

/** Play (4), pause (5), end (7) and stop (6); the other states are told by the other listeners. */
class PageStateListener(private val pageCore: PageCore) : Player.StateListener {
    override fun onState(mp: Player, state: Int) {
        val event = when (state) {
            4 -> "onVideoPlay"
            5 -> "onVideoPause"
            6 -> "onVideoStop"
            7 -> "onVideoEnded"
            else -> return
        }
        pageCore.sendVideoEvent(event, mp)
    }
}

/** Playback progress in seconds. */
class PagePositionListener(private val pageCore: PageCore) : Player.PositionListener {
    override fun onPosition(mp: Player, position: Int, duration: Int) {
        pageCore.sendVideoEvent("onVideoTimeUpdate", mp, JSONObject()
            .put("currentTime", position / 1000.0)
            .put("duration", duration / 1000.0))
    }
}

/** The video waits for data while it buffers; the other infos stay native. */
class PageInfoListener(private val pageCore: PageCore) : Player.InfoListener {
    override fun onInfo(mp: Player, what: Int, extra: Int) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            pageCore.sendVideoEvent("onVideoWaiting", mp)
        }
    }
}

class PageErrorListener(private val pageCore: PageCore) : Player.ErrorListener {
    override fun onError(mp: Player, what: Int, extra: Int, message: String?) {
        pageCore.sendVideoEvent("onVideoError", mp, JSONObject()
            .put("errMsg", message.orEmpty())
            .put("what", what)
            .put("extra", extra))
    }
}

/** A seek finished at the player's position, in seconds. */
class PageSeekCompleteListener(private val pageCore: PageCore) : Player.SeekCompleteListener {
    override fun onSeekComplete(mp: Player) {
        pageCore.sendVideoEvent("onVideoSeekComplete", mp, JSONObject().put("position", mp.currentPosition / 1000.0))
    }
}

/** How much of the video is loaded, in percent. */
class PageBufferingListener(private val pageCore: PageCore) : Player.BufferingListener {
    override fun onBufferingUpdate(mp: Player, percent: Int) {
        pageCore.sendVideoEvent("onVideoProgress", mp, JSONObject().put("buffered", percent))
    }
}

/** The player's control bars were shown or hidden. */
class PageControlBarsToggleListener(private val pageCore: PageCore) : VideoController.OnControlBarsToggleListener {
    override fun onControlBarsToggle(mp: Player, show: Boolean) {
        pageCore.sendVideoEvent("onVideoControlsToggle", mp, JSONObject().put("show", show))
    }
}
