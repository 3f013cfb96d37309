/*
 * Lazily builds and caches two OkHttp clients that share one app context: a general client whose
 * logging follows the debug flag, and a second client that logs at header level. enqueue and
 * newCall2 send every request through the general client. Both getters are synchronized, so
 * concurrent first calls produce a single instance of each client.
 */
package app.async.this_

import com.syvonix.lib.applet.utils.AppEnvironment
import okhttp3.Call as HttpCall
import okhttp3.Callback as HttpCallback
import okhttp3.OkHttpClient as HttpClient
import okhttp3.Request as HttpRequest
import app.net.CertVerifier
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.net.client.HttpClientSetup
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * appContext feeds the app-specific builder settings and the hostname verifier of both clients.
 */
class HttpClientManager(@JvmField val appContext: FinAppContext) {
    /**
     * Null until the first client() call, then reused by every later call.
     */
    @JvmField
    var cachedClient: HttpClient? = null

    /**
     * Null until the first headerClient() call; it is built independently of cachedClient.
     */
    @Volatile
    @JvmField
    var cachedHeaderClient: HttpClient? = null

    /**
     * Runs the request asynchronously; the first call also builds the cached client.
     */
    fun enqueue(request: HttpRequest, callback: HttpCallback) {
        client().newCall(request).enqueue(callback)
    }

    fun newCall2(request: HttpRequest): HttpCall {
        return client().newCall(request)
    }


    @Synchronized
    fun client(): HttpClient {
        // The null check and the build both run under the instance lock, so two threads cannot
        // each build a client.
        if (cachedClient == null) {
            FLog.d("OkHttpUtil", "build client")
            // Every timeout is 100 seconds, for both clients.
            val builder = HttpClient.Builder()
                .connectTimeout(100L, TimeUnit.SECONDS)
                .readTimeout(100L, TimeUnit.SECONDS)
                .writeTimeout(100L, TimeUnit.SECONDS)
            // The debug flag is read once at build time, so later changes to it do not affect the
            // cached client.
            HttpClientSetup.addLogging(
                builder, AppEnvironment.instance.config().isDebugMode
            )
            HttpClientSetup.applyCommonSettings(builder)
            HttpClientSetup.applyAppSettings(builder, appContext)
            // Set after the common and app settings, so this manager's context pins the host names.
            builder.hostnameVerifier(CertVerifier(appContext))
            cachedClient = builder.build()
        }
        return cachedClient!!
    }

    @Synchronized
    fun headerClient(): HttpClient {
        if (cachedHeaderClient == null) {
            val builder = HttpClient.Builder()
                .connectTimeout(100L, TimeUnit.SECONDS)
                .readTimeout(100L, TimeUnit.SECONDS)
                .writeTimeout(100L, TimeUnit.SECONDS)
            // Passes the HEADERS level explicitly, where client() uses addLogging without a level.
            HttpClientSetup.addLevelLogging(
                builder, AppEnvironment.instance.config().isDebugMode,
                LoggingInterceptor.Level.HEADERS
            )
            HttpClientSetup.applyCommonSettings(builder)
            HttpClientSetup.applyAppSettings(builder, appContext)
            builder.hostnameVerifier(CertVerifier(appContext))
            cachedHeaderClient = builder.build()
        }
        return cachedHeaderClient!!
    }

    companion object {
        /**
         * Returns an empty map for null input; otherwise it copies every top-level key with its
         * value as optString renders it, so a nested object becomes its JSON text.
         */
        fun toMap(json: JSONObject?): Map<String, String> {
            val map = HashMap<String, String>()
            if (json == null) {
                return map
            }
            for (key in json.keys()) {
                map[key] = json.optString(key)
            }
            return map
        }
    }
}
