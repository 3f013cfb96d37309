/*
 * Lazily builds and caches two Retrofit clients that share one HTTP setup and differ only in the
 * API path version. Each getter uses double-checked locking on one lock, so concurrent first calls
 * build a client only once. reset drops both clients, and the next access rebuilds them from the
 * current configuration. The base URL comes from the override setting or the first store's
 * apiServer.
 */
package app.net

import app.async.lib.core.config.ConfigHolder
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.main.ext.addDebugInterceptor
import com.syvonix.lib.applet.main.ext.applyDefaultConfig
import com.syvonix.lib.applet.modules.common.gSon
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitHolder {
    private val lock = Any()

    /**
     * Volatile makes the unlocked first read in each getter see a fully published instance.
     */
    @Volatile
    private var primary: Retrofit? = null

    @Volatile
    private var secondary: Retrofit? = null

    internal val primaryApi: Retrofit
        get() = primary ?: synchronized(lock) {
            primary ?: createApi(useV2Api = true).also { primary = it }
        }

    internal val secondaryApi: Retrofit
        get() = secondary ?: synchronized(lock) {
            secondary ?: createApi(useV2Api = false).also { secondary = it }
        }

    /**
     * Clears both clients under the same lock the getters use, so a build racing with reset
     * completes before the clear.
     */
    fun reset() = synchronized(lock) {
        primary = null
        secondary = null
    }

    /**
     * A custom config, when present, takes precedence over the client's global config.
     */
    val appConfig: FinAppConfig?
        get() = if (ConfigHolder.instance.hasCustomConfig()) ConfigHolder.instance.customConfig() else FinAppClient.finAppConfig

    /**
     * A bare host gets the given scheme; a URL that has one keeps it, e.g. "127.0.0.1:8080" ->
     * "https://127.0.0.1:8080", "http://127.0.0.1:8080/" -> "http://127.0.0.1:8080".
     */
    private fun String?.toHttpsBaseUrl(scheme: String): String {
        val url = this.orEmpty().trimEnd('/')
        return if (url.startsWith("http://") || url.startsWith("https://")) url else scheme + url
    }

    fun createApi(
        useV2Api: Boolean
    ): Retrofit {
        // Both interceptors run in the order added, so StoreConfigInterceptor rewrites the request
        // before GzipRequestInterceptor sees it.
        val builder = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(StoreConfigInterceptor())
            .addInterceptor(GzipRequestInterceptor())
            .addDebugInterceptor(appConfig?.isDebugMode == true)
            .applyDefaultConfig()
            .build()

        // Only the first store config provides the fallback server.
        val storeConfig = appConfig?.finStoreConfigs?.firstOrNull()
        return Retrofit.Builder()
            .client(builder)
            .baseUrl(
                buildString {
                    append((FinStoreConfig.apiServerSetting() ?: storeConfig?.apiServer).toHttpsBaseUrl("https://"))
                    append(if (useV2Api) "/api/v2/mop/" else "/api/v1/mop/")
                }
            )
            .addConverterFactory(GsonConverterFactory.create(gSon))
            .build()
    }
}
