package sdk.applet.lib.core.store.main

import com.syvonix.lib.applet.client.FinStoreConfig

/**
 * An applet store the runtime talks to, known by its config (api server, sdk key and secret).
 */
interface FinStore {
    fun getConfig(): FinStoreConfig
}
