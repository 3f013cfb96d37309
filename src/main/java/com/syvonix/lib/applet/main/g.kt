package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.config.AppConfig

/**
 * The applet's config as its container hands it out.
 */
interface g {

    /**
     * Gets the applet's config once the container has it.
     */
    interface sq {
        fun sq(appConfig: AppConfig)
    }
}
