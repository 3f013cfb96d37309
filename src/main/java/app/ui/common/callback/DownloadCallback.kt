/*
 * Receives download events keyed by URL string: state codes, progress against a total, exceptions,
 * start, pause, resume and cancel. Finish is the exception to that pattern and delivers an
 * EmojiResourceBean instead of a URL.
 */
package app.ui.common.callback

import com.dalsalor.yiyuan.bean.download.EmojiResourceBean

interface DownloadCallback {
    fun onDownloadState(url: String, state: Int)
    fun onDownloadProgress(url: String, progress: Long, total: Long)
    fun onDownloadException(url: String, e: Exception)
    fun onDownloadFinish(tag: EmojiResourceBean)
    fun onDownloadPause(url: String)
    fun onDownloadCancel(url: String)
    fun onDownloadStart(url: String)
    fun onDownloadResume(url: String)
}
