/*
 * Wraps an OkHttp ResponseBody so that every read through its source reports progress: the running
 * byte total, the wrapped body's content length, and whether the end was reached. source() builds
 * the counting, buffered source once and then returns that same instance, so all reads share one
 * running total.
 */
package app.async.this_

import java.io.IOException
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

/**
 * 带读取进度回调的响应体
 *
 * @param responseBody 被包装的响应体
 * @param progressListener 进度监听器
 */
internal class ProgressResponseBody(
        private val responseBody: ResponseBody,
        private val progressListener: ProgressCallback) : ResponseBody() {

    var bufferedSource: BufferedSource? = null

    override fun contentType() = responseBody.contentType()

    override fun contentLength() = responseBody.contentLength()

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            val source = responseBody.source()
            bufferedSource = wrapSource(source!!).buffer()
        }
        return bufferedSource!!
    }

    private fun wrapSource(source: Source): Source {

        return object : ForwardingSource(source) {

            var totalBytesRead = 0L

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)

                // -1 表示已读完
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0

                // contentLength is -1 when unknown, and the read that hits end of stream repeats
                // the final total with done set to true.
                progressListener.onProgress(totalBytesRead,
                        responseBody.contentLength(), bytesRead == -1L)

                return bytesRead
            }
        }
    }

}
