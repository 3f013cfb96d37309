/*
 * Looks up stored download entries by URL or by task id through the DownloadManager2 instance
 * obtained with the application context; both results are nullable.
 */
package app.core.common.manager

import tsch.stech.qtech.for_.download.DownloadManager2
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp

object DownloadQuery {

    @JvmStatic
    fun findByUrl(url: String): DownloadEntity? = DownloadManager2.getInstance(BTApp.getContext()).findByUrl(url)

    fun findById(id: Int): DownloadEntity? {
        return DownloadManager2.getInstance(BTApp.getContext()).findTaskById(id)
    }
}
