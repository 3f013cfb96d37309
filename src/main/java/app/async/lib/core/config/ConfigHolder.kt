package app.async.lib.core.config

import com.syvonix.lib.applet.client.FinAppConfig

/**
 * A config the host sets for the runtime in place of the client's global one.
 */
class ConfigHolder private constructor() {

    @Volatile
    private var custom: FinAppConfig? = null

    fun hasCustomConfig(): Boolean = custom != null

    fun customConfig(): FinAppConfig? = custom

    fun setCustomConfig(config: FinAppConfig?) {
        custom = config
    }

    companion object {
        @JvmStatic
        val instance: ConfigHolder by lazy { ConfigHolder() }
    }
}
