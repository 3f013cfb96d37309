package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.client.FinAppConfig

/**
 * The applet process's environment: the host config the applet screen runs under, once that
 * screen has set it.
 */
object FinAppEnv {

    lateinit var finAppConfig: FinAppConfig

    fun isInitialized(): Boolean = ::finAppConfig.isInitialized
}
