package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.net.FinHttpManager
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager

/**
 * The running applet as its modules see it.
 */
interface FinAppContext {

    val appId: String

    val finAppConfig: FinAppConfig

    val finAppInfo: FinAppInfo

    val performanceManager: IAppletPerformanceManager

    /**
     * When the applet was asked to start, and when its launch began (0 before it has).
     */
    val startTime: Long
        get() = finAppInfo.startTime

    var launchTime: Long
        get() = finAppInfo.launchTime
        set(value) {
            finAppInfo.launchTime = value
        }

    val isOfflineWeb: Boolean
        get() = finAppInfo.isOfflineWeb

    /**
     * The store the applet came from, by its name (the folder its frameworks lie in).
     */
    val storeName: String
        get() = finAppInfo.finStoreConfig?.storeName.orEmpty()

    /**
     * The applet's certificate pins; without them host names are checked the platform's way.
     */
    val domainCrtChecker: DomainCrtChecker?
        get() = null

    /**
     * Whether a host's certificate must match a pin (a missing pin then fails the connection).
     */
    fun isStrongVerify(hostname: String?): Boolean = false

    /**
     * The shared HTTP client of the applet's network calls.
     */
    val okHttpUtil: FinHttpManager
        get() = FinHttpManager.instance

    /**
     * The host's own handler supplied this applet (FinAppInfo.requestType "local").
     */
    fun isLocalApplet(): Boolean = finAppInfo.isLocalApplet()
}
