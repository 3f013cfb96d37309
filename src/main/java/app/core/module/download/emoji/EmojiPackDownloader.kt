package app.core.module.download.emoji

import app.ui.common.callback.DownloadCallback
import com.dalsalor.yiyuan.bean.download.EmojiResourceBean
import okhttp3.OkHttpClient
import okhttp3.Request
import tsch.stech.qtech.util.DownloadManagerHolder
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Fetches the emoji pack at url into the emoji folder under packName on a background thread and tells
 * the callback: start, progress (bytes so far, total), then finish with the pack's bean (keyed by the
 * Base64 URL base64Url) or an exception (an error answer or an I/O failure).
 */
class EmojiPackDownloader(
    private val url: String,
    private val packName: String,
    private val base64Url: String,
    private val callback: DownloadCallback
) {

    fun execute() {
        thread(name = "emoji-pack") { download() }
    }

    private fun download() {
        callback.onDownloadStart(url)
        val file = File(DownloadManagerHolder.getInstance().getEmojiDownPath(packName))
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    throw IOException("HTTP ${response.code}")
                }
                val total = body.contentLength()
                var done = 0L
                body.byteStream().use { input ->
                    file.outputStream().use { out ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n == -1) break
                            out.write(buffer, 0, n)
                            done += n
                            callback.onDownloadProgress(url, done, total)
                        }
                    }
                }
                callback.onDownloadFinish(EmojiResourceBean(base64Url, url, file, if (total < 0) done else total))
            }
        } catch (e: Exception) {
            file.delete()
            callback.onDownloadException(url, e)
        }
    }

    companion object {
        private val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
