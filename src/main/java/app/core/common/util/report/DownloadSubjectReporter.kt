package app.core.common.util.report

import com.dalsalor.common.db.entity.DownloadEntity

/** Marks a download as started from a topic (专题) page, so the task carries the topic as its source. */
object DownloadSubjectReporter {

    @JvmStatic
    fun reportSubjectDownload(entity: DownloadEntity, eventId: Int, eventName: String?, pagerName: String, subType: Int) {
        entity.eventId = eventId
        entity.eventName = eventName.orEmpty()
        entity.pagerName = pagerName
        entity.subType = subType
    }
}
