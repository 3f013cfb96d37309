/*
 * Adds a one-shot layout listener to a game view that sends one exposure event.
 */
package app.core.main.feature.download.tracker.view

import android.view.View
import android.view.ViewTreeObserver
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import tsch.stech.sq.analytics.EventReporter

/** Reports a game item's exposure once, the first time its view is laid out on screen. */
object ViewTracker {

    @JvmStatic
    fun bind(view: View, trackData: TrackData?, growingData: Any?, gameId: Any?, gameName: String?, gameOs: String?) {
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes while the view is hidden are skipped. The first shown pass removes
                // the listener, so later layouts send nothing.
                if (!view.isShown) return
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Without trackData, a new tracker supplies the fields.
                val data = (trackData ?: TrackData.newTracker()).toGameJson(gameId?.toString(), gameName, gameOs)
                EventReporter.track2("new_gameload_game_view", data, "新游戏下载安装-游戏曝光")
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}
