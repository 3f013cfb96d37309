package app.core.main.ui.exposure

import android.view.View
import app.core.main.feature.download.tracker.view.ViewTracker
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.helper.GameListPostHelper
import com.dalsalor.yiyuan.main.helper.GameListPostHelper.GameListType
import com.dalsalor.yiyuan.main.helper.PostAction

object ExposureTracker {

    /**
     * Keyed by list index. Holds every game id already posted for that list.
     */
    val exposedGames = HashMap<Int, Pair<GameListType, Set<String>>>()

    fun clear() {
        this.exposedGames.clear()
    }

    fun trackExposure(index: Int, type: GameListType, page: Int, gameIdList: Set<String>) {
        val data = exposedGames[index]

        if (data == null) {
            GameListPostHelper.post(gameIdList, index, page, PostAction.EXPOSURE.type)
            exposedGames[index] = Pair(type, gameIdList)
        } else {

            val (_, oldGameList) = data

            // Only games not yet reported for this list are posted
            val set: Set<String> = gameIdList.filter {
                !oldGameList.contains(it)
            }.toSet()

            // Example: stored {a,b}, incoming {b,c} posts only {c} and stores {a,b,c}. Page plays
            // no part in this check.
            if (set.isNotEmpty()) {
                GameListPostHelper.post(set, index, page, PostAction.EXPOSURE.type)
                exposedGames[index] = Pair(type, oldGameList.union(set))
            }
        }
    }

    /** Reports a game view's exposure once it is laid out on screen; [exposureKey] names the slot. */
    @JvmStatic
    fun track(view: View, trackData: TrackData?, exposureKey: String?, gameId: Any?, gameName: String?, gameOs: String?) {
        ViewTracker.bind(view, trackData, exposureKey, gameId, gameName, gameOs)
    }

    /** The same report under the name the list rows call it by. */
    @JvmStatic
    fun trackExposure(view: View, trackData: TrackData?, exposureKey: String?, gameId: Any?, gameName: String?, gameOs: String?) =
        track(view, trackData, exposureKey, gameId, gameName, gameOs)
}
