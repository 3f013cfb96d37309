package action

import android.content.Context
import com.dalsalor.common.db.entity.DownloadEntity
import tsch.stech.qtech.for_.download.DownloadClickListener

/** Carries the record on towards installing it: whatever a download button does for the record's status. */
class InstallAction(context: Context) : DownloadAction(context) {
    override fun handler(entity: DownloadEntity) = DownloadClickListener.handlerFor(context, entity.status, null)
}
