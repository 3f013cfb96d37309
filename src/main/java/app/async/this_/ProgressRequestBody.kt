/*
 * Wraps an OkHttp RequestBody so that uploads report progress. Content type and length pass
 * through unchanged. writeTo sends the wrapped body's bytes through a buffered counting
 * ForwardingSink placed over the real sink. Each forwarded write reports the cumulative byte
 * count, the total, and whether the two are equal.
 */
package app.async.this_

import okhttp3.MediaType as MediaType2
import okhttp3.RequestBody as RequestBody2
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/**
 * 带上传进度监听的代理 RequestBody 类
 */
class ProgressRequestBody(
    private val requestBody: RequestBody2,
    private val progressListener: ProgressListener
) : RequestBody2() {
    override fun contentType(): MediaType2? {
        return requestBody.contentType()
    }

    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    override fun writeTo(sink: BufferedSink) {
        val countingSink = countingSink(sink)
        val bufferedSink = countingSink.buffer()
        requestBody.writeTo(bufferedSink)
        // Without this flush, bytes still held in the buffer would reach neither the counter nor
        // the real sink before writeTo returns.
        bufferedSink.flush()
    }

    /**
     * 包装Sink，统计已写入的字节数并回调进度；总大小在首次写入时通过contentLength()获取
     */
    private fun countingSink(sink: Sink): Sink {
        return object : ForwardingSink(sink) {
            var bytesWritten: Long = 0L
            var totalBytes: Long = 0L

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                // The total is read on the first write. A length of -1 (unknown) sticks, so done
                // is never reported. A length of 0 is read again on every write.
                if (totalBytes == 0L) {
                    totalBytes = contentLength()
                }
                bytesWritten += byteCount
                // For a total of 1000 written as 512 then 488, the calls are (512, 1000, false)
                // and then (1000, 1000, true).
                progressListener.onProgress(bytesWritten, totalBytes, bytesWritten == totalBytes)
            }
        }
    }
}
