package action

import android.content.Context
import app.core.base.module.download.handler.CompleteHandler
import com.dalsalor.common.db.entity.DownloadEntity

/** Installs the downloaded apk that waits to be installed. */
class InstallPendingAction(context: Context) : DownloadAction(context) {
    override fun handler(entity: DownloadEntity) = CompleteHandler(context)
}
