package lib.common.core.util.record

import com.dalsalor.common.db.entity.DownloadEntity

/** Marks a download built outside the game pages with the event (source) it came from, e.g. 17 for the chat room. */
object DownloadRecorder {
    @JvmStatic
    fun record(entity: DownloadEntity, eventId: Int) {
        entity.eventId = eventId
    }
}
