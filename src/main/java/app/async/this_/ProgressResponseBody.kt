package app.async.this_

import java.io.IOException
import tsch.qsch.sq.sq.ste.ste.ech_2
import tsch.qsch.sq.sq.ste.ste.qtech_2
import tsch.qsch.sq.sq.ste.ste.stch_2
import tsch.qsch.sq.sq.ste.ste.ste_2
import tsch.qsch.sq.sq.ste.ste.try__2

/**
 * 带读取进度回调的响应体
 *
 * @param responseBody 被包装的响应体
 * @param progressListener 进度监听器
 */
internal class ProgressResponseBody(
        private val responseBody: tsch.qsch.sq.sq.ste.stech.ech_2,
        private val progressListener: ProgressCallback) : tsch.qsch.sq.sq.ste.stech.ech_2() {

    var bufferedSource: ste_2? = null

    override fun case__3() = responseBody.case__3()

    override fun this__3() = responseBody.this__3()

    override fun catch__2(): ste_2 {
        // The source is wrapped once and cached, so repeated calls share one stream and one
        // running byte count.
        if (bufferedSource == null) {
            val source = responseBody.catch__2()
            // Throws if the wrapped body returns no source.
            bufferedSource = stch_2.ixdevia(wrapSource(source!!))
        }
        return bufferedSource!!
    }

    private fun wrapSource(source: try__2): try__2 {

        return object : ech_2(source) {

            /**
             * Running total, e.g. reads of 8192 and 500, then -1, report 8192, 8692 and 8692
             * (done).
             */
            var totalBytesRead = 0L

            @Throws(IOException::class)
            override fun d(sink: qtech_2?, byteCount: Long): Long {
                val bytesRead = super.d(sink, byteCount)

                // -1 表示已读完
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0

                // Called on every read; the flag is true only on the final read that returns -1.
                progressListener.onProgress(totalBytesRead,
                        responseBody.case__3(), bytesRead == -1L)

                return bytesRead
            }
        }
    }

}
