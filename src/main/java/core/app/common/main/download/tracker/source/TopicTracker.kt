package core.app.common.main.download.tracker.source

import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * 专题页: builds the TrackData of a download started on this screen, with the screen as 一级来源.
 */
class TopicTracker {

    fun track(module: String): TrackData = TrackData.create(FIRST_SOURCE, module)

    companion object {
        const val FIRST_SOURCE = "专题"
    }
}
