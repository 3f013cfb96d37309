package core.common.app.module.download.track.helper

import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import tsch.stech.sq.analytics.EventReporter

/** Reports a click that leads to a game (an ad's game link, say) with the source it came from. */
object DownloadTrackHelper {
    @JvmStatic
    fun record(trackData: TrackData?, gameId: String?, gameName: String?, gameOs: String?) {
        val data = (trackData ?: TrackData.newTracker()).toGameJson(gameId, gameName, gameOs)
        EventReporter.track2("new_gameload_game_click", data, "新游戏下载安装-游戏点击")
    }
}
