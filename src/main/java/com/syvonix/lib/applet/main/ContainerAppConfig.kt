package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.config.AppConfig

/**
 * The applet's config as its container hands it out.
 */
interface ContainerAppConfig {

    /**
     * Gets the applet's config once the container has it.
     */
    interface Callback {
        fun onAppConfig(appConfig: AppConfig)
    }
}
