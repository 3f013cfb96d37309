package sdk.applet.lib.core.store.main

import android.app.Application
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.report.PrivateReporter
import java.util.concurrent.ConcurrentHashMap

/**
 * An applet store this process talks to, one per API server. Each has its private reporter,
 * registered with the runtime's event recorder, which sends the store's events to it.
 */
internal class FinStoreImpl private constructor(private val config: FinStoreConfig) : FinStore {

    override fun getConfig(): FinStoreConfig = config

    companion object {
        private val stores = ConcurrentHashMap<String, FinStore>()

        /**
         * The store of [config] (by its API server), made with its reporter on first use.
         */
        fun of(application: Application, finAppConfig: FinAppConfig, config: FinStoreConfig): FinStore =
            synchronized(stores) {
                stores.getOrPut(config.apiServer) {
                    FinStoreImpl(config).also { PrivateReporter(application, finAppConfig, it).registerEventListener() }
                }
            }
    }
}
