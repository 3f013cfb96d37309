package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig

/**
 * The applet running in one host screen: what it is, under which host config and store.
 */
class FinAppletContainer(private val activity: FinAppHomeActivity) {

    val finAppInfo: FinAppInfo
        get() = activity.mFinAppInfo

    val finAppConfig: FinAppConfig
        get() = activity.mAppConfig

    /**
     * The store the applet came from; an applet opened without one has an empty store config.
     */
    val finStoreConfig: FinStoreConfig
        get() = finAppInfo.finStoreConfig ?: FinStoreConfig()

    fun isGame(): Boolean = finAppInfo.isGame

    fun getCallerTag(): Boolean = finAppInfo.callerTag

    fun getCallerExtra(): Boolean = finAppInfo.callerExtra

    /**
     * Game mode: the applet runs as a mini-game, so the game modules listen to the screen.
     */
    fun isGameMode(): Boolean = isGame()
}
