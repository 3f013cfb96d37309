package app.async.this_

import app.async.env.AppEnvironment
import app.async.lib.http.HttpCall
import app.async.lib.http.HttpCallback
import app.async.lib.http.HttpClient
import app.async.lib.http.HttpRequest
import app.net.CertVerifier
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.net.client.HttpClientSetup
import com.syvonix.lib.applet.vendor.http.logging.LoggingInterceptor
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Each manager lazily builds and keeps its own two clients for its app context.
 */
class HttpClientManager(@JvmField val appContext: FinAppContext) {
    @JvmField
    var cachedClient: HttpClient? = null

    @Volatile
    @JvmField
    var cachedHeaderClient: HttpClient? = null

    fun enqueue(request: HttpRequest, callback: HttpCallback) {
        client().newCall(request).enqueue(callback)
    }

    fun newCall2(request: HttpRequest): HttpCall {
        return client().newCall(request)
    }


    /**
     * Synchronized so that concurrent first calls build only one client; later calls reuse it,
     * with 100-second connect, read and write timeouts.
     */
    @Synchronized
    fun client(): HttpClient {
        if (cachedClient == null) {
            FLog.d("OkHttpUtil", "build client")
            val builder = HttpClient.Builder()
                .connectTimeout(100L, TimeUnit.SECONDS)
                .readTimeout(100L, TimeUnit.SECONDS)
                .writeTimeout(100L, TimeUnit.SECONDS)
            HttpClientSetup.addLogging(
                builder, AppEnvironment.instance.config().isDebugMode()
            )
            HttpClientSetup.applyCommonSettings(builder)
            HttpClientSetup.applyAppSettings(builder, appContext)
            // Added after the common and app settings, so it comes last among the interceptors
            // added here.
            builder.addInterceptor(CertVerifier(appContext))
            cachedClient = builder.build()
        }
        return cachedClient!!
    }

    /**
     * Same setup as client(), except logging is at the HEADERS level; enqueue and newCall2 never
     * use this client.
     */
    @Synchronized
    fun headerClient(): HttpClient {
        if (cachedHeaderClient == null) {
            val builder = HttpClient.Builder()
                .connectTimeout(100L, TimeUnit.SECONDS)
                .readTimeout(100L, TimeUnit.SECONDS)
                .writeTimeout(100L, TimeUnit.SECONDS)
            HttpClientSetup.addLevelLogging(
                builder, AppEnvironment.instance.config().isDebugMode(),
                LoggingInterceptor.Level.HEADERS
            )
            HttpClientSetup.applyCommonSettings(builder)
            HttpClientSetup.applyAppSettings(builder, appContext)
            builder.addInterceptor(CertVerifier(appContext))
            cachedHeaderClient = builder.build()
        }
        return cachedHeaderClient!!
    }

    companion object {
        /**
         * A null input gives an empty map. Values that are not strings are stored in the string
         * form optString returns.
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
