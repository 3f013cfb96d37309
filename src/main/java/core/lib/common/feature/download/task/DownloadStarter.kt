package core.lib.common.feature.download.task

import android.content.Context
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import tsch.stech.qtech.for_.download.DownloadClickListener

/**
 * Starts (or, by the entity's status, pauses/resumes/installs/opens) a download the way a download
 * button click does, carrying the given tracking data.
 */
class DownloadStarter(private val context: Context, private val trackData: TrackData) {

    fun start(entity: DownloadEntity) {
        DownloadClickListener.handlerFor(context, entity.status, trackData).dispatch(entity)
    }
}
