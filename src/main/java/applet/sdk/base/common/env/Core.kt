package applet.sdk.base.common.env

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.main.FinAppEnv

/**
 * The runtime as the applet process holds it: the host's UI settings, from the applet screen's
 * config once it is set, else from the client's.
 */
class Core private constructor() {

    val uiConfig: FinAppConfig.UIConfig?
        get() = if (FinAppEnv.isInitialized()) FinAppEnv.finAppConfig.uiConfig else FinAppClient.finAppConfig?.uiConfig

    companion object {
        private val core = Core()

        @JvmStatic
        fun getCore(): Core = core
    }
}
