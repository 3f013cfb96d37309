/*
 * Builds a new client from this one with an extra application interceptor. The interceptor swaps
 * every non-null response body for a ProgressResponseBody that carries the listener. The receiver
 * client is left unchanged.
 */
package app.async.this_

import okhttp3.Interceptor as Interceptor2
import okhttp3.OkHttpClient as HttpClient
import okhttp3.Response as HttpResponse

/**
 * 工具类：提供Http请求下载进度
 */
fun HttpClient.addProgressResponseListener(progressListener: ProgressCallback): HttpClient {
    val builder = newBuilder()
    builder.addInterceptor(object : Interceptor2 {
        override fun intercept(chain: Interceptor2.Chain): HttpResponse {
            val originalResponse = chain.proceed(chain.request())
            // Responses without a body are returned unchanged.
            return if (originalResponse.body != null) {
                originalResponse.newBuilder()
                    .body(
                        ProgressResponseBody(
                            originalResponse.body!!,
                            progressListener
                        )
                    )
                    .build()
            } else {
                originalResponse
            }
        }
    })
    // Only calls made through the returned client report progress.
    return builder.build()
}
