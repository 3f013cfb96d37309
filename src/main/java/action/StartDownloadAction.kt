package action

import android.content.Context
import app.core.base.module.download.handler.TrackHandler
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/** Starts a new download of the record, tracked with trackData. */
class StartDownloadAction(context: Context, private val trackData: TrackData?) : DownloadAction(context) {
    override fun handler(entity: DownloadEntity) = TrackHandler(context, trackData)
}
