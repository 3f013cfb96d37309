package core.app.common.main.download.tracker.helper

import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import java.lang.ref.WeakReference

/**
 * Keeps the TrackData built last, so the download started from it can still find its source.
 * Held weakly: the registry never keeps a screen's data alive on its own.
 */
object TrackRegistry {

    @Volatile
    private var last: WeakReference<TrackData>? = null

    @JvmStatic
    fun register(data: TrackData) {
        last = WeakReference(data)
    }
}
