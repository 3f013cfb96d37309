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
    fun isLocalApplet(): Boolean = finAppInfo.requestType == "local"
}
