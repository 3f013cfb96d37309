package com.syvonix.lib.applet.main

/**
 * The running applet as the runtime's own modules see it: besides [FinAppContext], the rules for
 * the domains its network calls may reach.
 */
interface FinAppContextInner : FinAppContext {

    /**
     * The applet's domain rules; the applet's info names no domain list, so every web domain is
     * allowed.
     */
    fun domainPolicy(): DomainPolicy? = DomainPolicy(emptyList())

    /**
     * Hands the applet's packages to its running service.
     */
    val packageLoader: com.syvonix.lib.applet.sync.PackageLoader

    /** A page of the applet has its DOM ready (since the launch). */
    fun isDomReady(): Boolean

    fun onDomReady()

    /** The launch sets up the applet's context: the host's config is the one in force. */
    fun init(application: android.app.Application) {
        FinAppEnv.finAppConfig = finAppConfig
    }

    /** Where the applet starts: its page path and query, and who referred it. */
    val startParams: com.syvonix.lib.applet.client.FinAppInfo.StartParams?
        get() = finAppInfo.launchStartParams
}
