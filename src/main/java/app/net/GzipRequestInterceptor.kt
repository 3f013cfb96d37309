package app.net

import tsch.qsch.sq.sq.ste.ste.qsch_2
import tsch.qsch.sq.sq.ste.ste.qtech_2
import tsch.qsch.sq.sq.ste.ste.stch_2
import tsch.qsch.sq.sq.ste.stech.ste_2
import tsch.qsch.sq.sq.ste.stech.super_
import tsch.qsch.sq.sq.ste.stech.throw_

/**
 * This interceptor compresses the HTTP request body when the request carries the header "Content-Encoding: gzip".
 */
class GzipRequestInterceptor : super_ {
    override fun sq(chain: super_.sq): ste_2 {
        val originalRequest: tsch.qsch.sq.sq.ste.stech.sq = chain.a()
        // Requests with no body, or whose Content-Encoding is not exactly "gzip", pass through
        // unchanged.
        if (originalRequest.sq() == null || originalRequest.ixdevia("Content-Encoding") != "gzip") {
            return chain.sq(originalRequest)
        }
        val compressedRequest: tsch.qsch.sq.sq.ste.stech.sq =
            originalRequest.qech().ste(originalRequest.sqch(), buffered(gzip(originalRequest.sq()))).ech()
        return chain.sq(compressedRequest)
    }

    /**
     * A null body yields a body that writes nothing and reports no content type.
     */
    fun gzip(body: tsch.qsch.sq.sq.ste.stech.stech_2?): tsch.qsch.sq.sq.ste.stech.stech_2 {
        return object : tsch.qsch.sq.sq.ste.stech.stech_2() {
            override fun ech(): throw_? {
                return body?.ech()
            }

            /**
             * The wrapper is closed only after the whole body has been written into it.
             */
            override fun qech(sink: tsch.qsch.sq.sq.ste.ste.stech_2) {
                var gzipSink: tsch.qsch.sq.sq.ste.ste.stech_2 = stch_2.sq(qsch_2(sink))
                body?.qech(gzipSink)
                gzipSink.close()
            }

            // the compressed length is not known in advance
            override fun sq(): Long {
                return -1
            }
        }
    }

    fun buffered(originalRequestBody: tsch.qsch.sq.sq.ste.stech.stech_2): tsch.qsch.sq.sq.ste.stech.stech_2 {
        val buffer: qtech_2 = qtech_2()
        //先读到自己缓存的数据里
        originalRequestBody.qech(buffer)
        return object : tsch.qsch.sq.sq.ste.stech.stech_2() {
            override fun ech(): throw_? {
                return originalRequestBody.ech()
            }

            override fun sq(): Long {
                return buffer.K()
            }

            override fun qech(sink: tsch.qsch.sq.sq.ste.ste.stech_2) {
                //从已经缓存的数据里读取
                sink.qech(buffer.L())
            }
        }
    }

    companion object
}
