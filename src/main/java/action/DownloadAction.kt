package action

import android.content.Context
import app.core.base.module.download.handler.DownloadHandler
import com.dalsalor.common.db.entity.DownloadEntity

/**
 * One step on a game's download record, done by the download handler a download button uses for it
 * (DownloadClickListener): the handler changes the record, then its callbacks and progress tracking run.
 */
abstract class DownloadAction(protected val context: Context) {

    protected abstract fun handler(entity: DownloadEntity): DownloadHandler

    fun execute(entity: DownloadEntity) {
        handler(entity).dispatch(entity)
    }
}
