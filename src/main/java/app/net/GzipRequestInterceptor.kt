/*
 * Gzip-compresses outgoing request bodies flagged with Content-Encoding gzip and leaves other
 * requests unchanged. The body is first wrapped by gzip, which streams compressed bytes with
 * unknown length. It is then wrapped by buffered, which writes that stream once into memory, so
 * the forwarded body reports its exact size and can be written again.
 */
package app.net

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * This interceptor compresses the HTTP request body when the request carries the header "Content-Encoding: gzip".
 */
class GzipRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        // The header match is exact and case-sensitive, so a value like GZIP or "gzip, br" passes
        // through uncompressed.
        if (originalRequest.body == null || originalRequest.header("Content-Encoding") != "gzip") {
            return chain.proceed(originalRequest)
        }
        val compressedRequest: Request =
            originalRequest.newBuilder().method(originalRequest.method, buffered(gzip(originalRequest.body))).build()
        return chain.proceed(compressedRequest)
    }

    fun gzip(body: RequestBody?): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return body?.contentType()
            }

            override fun writeTo(sink: BufferedSink) {
                var gzipSink: BufferedSink = GzipSink(sink).buffer()
                body?.writeTo(gzipSink)
                // Closing writes the gzip trailer and also closes the sink passed in.
                gzipSink.close()
            }

            // the compressed length is not known in advance
            override fun contentLength(): Long {
                return -1
            }
        }
    }

    /**
     * Calls the wrapped body's writeTo right away, so compression happens here rather than when
     * OkHttp sends the request.
     */
    fun buffered(originalRequestBody: RequestBody): RequestBody {
        val buffer: Buffer = Buffer()
        //先读到自己缓存的数据里
        originalRequestBody.writeTo(buffer)
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return originalRequestBody.contentType()
            }

            override fun contentLength(): Long {
                return buffer.size
            }

            override fun writeTo(sink: BufferedSink) {
                //从已经缓存的数据里读取
                sink.write(buffer.snapshot())
            }
        }
    }

    companion object
}
