// Stand-in for OkHttp's logging interceptor (com.squareup.okhttp3:logging-interceptor, not served): logs the request and response lines at BASIC and above, and the bodies at BODY, to the JVM log.
package okhttp3.logging

import okhttp3.Interceptor
import okhttp3.Response
import java.util.logging.Logger

class HttpLoggingInterceptor : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    @Volatile
    var level: Level = Level.NONE
        private set

    fun setLevel(level: Level): HttpLoggingInterceptor = apply { this.level = level }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)
        log.info("--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        log.info("<-- ${response.code} ${request.url}")
        if (level == Level.BODY) {
            log.info(response.peekBody(Long.MAX_VALUE).string())
        }
        return response
    }

    private companion object {
        val log: Logger = Logger.getLogger("OkHttp")
    }
}
