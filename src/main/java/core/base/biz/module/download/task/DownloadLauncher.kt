package core.base.biz.module.download.task

import android.content.Context
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import tsch.stech.qtech.for_.download.DownloadClickListener

/** Starts a game's download from a screen, under the screen's track data. */
class DownloadLauncher(private val context: Context, private val trackData: TrackData) {

    fun start(entity: DownloadEntity) {
        DownloadClickListener.handlerFor(context, entity.status, trackData).dispatch(entity)
    }
}
