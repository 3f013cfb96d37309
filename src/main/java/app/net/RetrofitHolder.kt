package app.net

import app.client.core.lib.common.url.toHttpsBaseUrl
import app.client.core.lib.config.AppConfigHolder
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.ui.window.r
import tsch.qsch.sq.sq.ste.sqch.if_.sq.sq
import tsch.qsch.sq.sq.ste.sqch.stch_2
import tsch.qsch.sq.sq.ste.stech.import_
import java.util.concurrent.TimeUnit

object RetrofitHolder {
    private val lock = Any()

    @Volatile
    private var primary: stch_2? = null

    @Volatile
    private var secondary: stch_2? = null

    /**
     * Double-checked init: the volatile read skips the lock once the instance exists, and the
     * second read inside the lock stops two threads from building it twice.
     */
    private val primaryApi: stch_2
        get() = primary ?: synchronized(lock) {
            primary ?: createApi(useV2Api = true).also { primary = it }
        }

    private val secondaryApi: stch_2
        get() = secondary ?: synchronized(lock) {
            secondary ?: createApi(useV2Api = false).also { secondary = it }
        }

    /**
     * Clears both instances so the next access rebuilds them from the current config.
     */
    fun reset() = synchronized(lock) {
        primary = null
        secondary = null
    }

    val appConfig: FinAppConfig?
        get() = if (AppConfigHolder.isConfigured()) AppConfigHolder.getConfig() else FinAppClient.finAppConfig

    fun createApi(
        useV2Api: Boolean
    ): stch_2 {
        val builder = r.qsch(
            r.qech(
                import_.ixdevia_2()
                    .sq(30L, TimeUnit.SECONDS)
                    .do__3(30L, TimeUnit.SECONDS)
                    .if__3(30L, TimeUnit.SECONDS)
                    .ste(StoreConfigInterceptor())
                    .ste(GzipRequestInterceptor()),
                appConfig?.isDebugMode == true
            )
        ).sydator()

        // Only the first store config sets the base URL.
        val storeConfig = appConfig?.finStoreConfigs?.firstOrNull()
        return stch_2.ixdevia_2()
            .qtech(builder)
            .ste(
                buildString {
                    append((FinStoreConfig.apiServerSetting() ?: storeConfig?.apiServer).toHttpsBaseUrl("https://"))
                    // StoreConfigInterceptor locates the host to replace by these two path
                    // prefixes.
                    append(if (useV2Api) "/api/v2/mop/" else "/api/v1/mop/")
                }
            )
            .stech(sq.stech())
            .sqch()
    }
}
