/*
 * Receives download callbacks for an emoji resource and logs each one under a fixed tag. Only
 * completion does more than log: it saves the resource's base64Url in preferences and then hands
 * the finished bean to the shared download manager holder. An exception from either of those steps
 * is swallowed.
 */
package app.core.module.download.emoji

import com.dalsalor.yiyuan.bean.download.EmojiResourceBean

import app.ui.common.callback.DownloadCallback
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.util.DownloadManagerHolder
import tsch.stech.qtech.util.PrefStore

class EmojiDownloadListener : DownloadCallback {
    val TAG: String = "----DownLoadEmojiRealize----"

    override fun onDownloadException(url: String, e: Exception) {
        AppLogUtil.logDebug(TAG, "onIOException url = $url, e=$e")
    }

    override fun onDownloadCancel(url: String) {
        AppLogUtil.logDebug(TAG, "downLoadCancel url = $url")
    }

    override fun onDownloadFinish(bean: EmojiResourceBean) {
        // Any failure is printed and dropped, so whoever invokes the callback never sees it.
        try {
            PrefStore.putString(DownloadManagerHolder.EMOJI_DOWNLOAD_KEY, bean.base64Url)
            // Runs only after the preference write succeeds, so if that write throws, the bean is
            // never registered.
            DownloadManagerHolder.getInstance().addEmojiDownload(bean)
            AppLogUtil.logDebug(
                TAG,
                "url = ${bean.downloadUrl}, file=${bean.file?.absolutePath}, total=${bean.total}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDownloadState(url: String, state: Int) {
        AppLogUtil.logDebug(TAG, "downLoadState url = $url, state = $state")
    }

    override fun onDownloadResume(url: String) {
        AppLogUtil.logDebug(TAG, "downLoadResume url = $url")
    }

    override fun onDownloadStart(url: String) {
        AppLogUtil.logDebug(TAG, "startDownLoad url = $url")
    }

    override fun onDownloadPause(url: String) {
        AppLogUtil.logDebug(TAG, "MemoryError url = $url")
    }

    /**
     * Declared without override, so it is reached only through this concrete type and not through
     * DownloadCallback.
     */
    fun onDownloadTime(url: String, time: Int) {
        AppLogUtil.logDebug(TAG, "downLoadTime url = $url, time = $time")
    }

    override fun onDownloadProgress(url: String, offset: Long, total: Long) {
        AppLogUtil.logDebug(TAG, "downing url = $url, offsete=$offset, total=$total")
    }

    fun onDownloadTargetWrong(url: String) {
        AppLogUtil.logDebug(TAG, "onTargetWrong url = $url")
    }
}
