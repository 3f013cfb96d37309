package com.syvonix.lib.applet.utils

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig

/**
 * The runtime's environment: the host's config, and the name of the folder the runtime keeps its
 * files under (the same "applet" folder applet paths resolve to).
 */
class AppEnvironment private constructor() {

    fun config(): FinAppConfig = FinAppClient.finAppConfig ?: FinAppConfig()

    fun getFinAppConfig(): FinAppConfig = config()

    companion object {
        @JvmStatic
        val instance: AppEnvironment by lazy { AppEnvironment() }

        @JvmStatic
        fun name(): String = "applet"
    }
}
