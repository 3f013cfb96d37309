package action

import android.content.Context
import app.core.base.module.download.handler.LaunchHandler
import com.dalsalor.common.db.entity.DownloadEntity

/** Opens the installed game so the player goes on there (a game no longer installed resets the record to 0). */
class ContinueDownloadAction(context: Context) : DownloadAction(context) {
    override fun handler(entity: DownloadEntity) = LaunchHandler(context)
}
