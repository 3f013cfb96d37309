/*
 * Wraps a DownloadEntity so it can be passed around as one event object.
 */
package app.core.module.bus.events

import com.dalsalor.common.db.entity.DownloadEntity

class DownloadEntityHolder(val entity: DownloadEntity)
