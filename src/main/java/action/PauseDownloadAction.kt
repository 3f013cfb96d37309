package action

import android.content.Context
import app.core.base.module.download.handler.CancelHandler
import com.dalsalor.common.db.entity.DownloadEntity

/** Pauses a running or waiting download (status 7 afterwards). */
class PauseDownloadAction(context: Context) : DownloadAction(context) {
    override fun handler(entity: DownloadEntity) = CancelHandler(context)
}
