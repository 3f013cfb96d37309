package lib.common.module.chat.track.game.expose

import android.view.View
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import tsch.stech.sq.analytics.EventReporter
import java.util.WeakHashMap

/**
 * Exposure of a game card shown in the chat list: one event per game and shown view, with the
 * page's track sources.
 */
object GameExposeTracker {
    /** The game each view last reported, so a rebind of the same card reports once. */
    private val reported = WeakHashMap<View, Int>()

    @JvmStatic
    fun trackGameExpose(
        view: View, trackData: TrackData?, extra: Map<String, Any?>?,
        gameId: Int, gameName: String?, gameOs: String?
    ) {
        if (!view.isShown) return
        if (reported[view] == gameId) return
        reported[view] = gameId
        val more = extra?.map { it.key to it.value }?.toTypedArray() ?: emptyArray()
        EventReporter.send(
            "gameExpose", "gameId" to gameId, "gameName" to gameName, "gameOs" to gameOs,
            "firstSource" to trackData?.firstSource, "secondSource" to trackData?.secondSource,
            "localPage" to trackData?.localPage, *more
        )
    }
}
