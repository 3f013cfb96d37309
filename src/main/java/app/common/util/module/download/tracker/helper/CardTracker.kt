package app.common.util.module.download.tracker.helper

import android.view.View
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import tsch.stech.sq.analytics.EventReporter

/** Reports a click on a game inside a card, with the card's source. */
object CardTracker {

    @JvmStatic
    fun trackCardClick(view: View, trackData: TrackData?, growingData: Any?, gameId: Any?, gameName: String?, gameOs: Any?) {
        val data = (trackData ?: TrackData.newTracker()).toGameJson(gameId?.toString(), gameName, gameOs?.toString())
        EventReporter.track2("new_gameload_game_click", data, "新游戏下载安装-游戏点击")
    }
}
