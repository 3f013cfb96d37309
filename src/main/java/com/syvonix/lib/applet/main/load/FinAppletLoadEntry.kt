/*
 * Sends each of the interface's nine launch kinds to one of two private helpers. Each call builds
 * a fresh loader from this screen and the shared event callback, then starts it at once, so the
 * entry keeps no load state of its own between launches.
 */
package com.syvonix.lib.applet.main.load

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback
import com.syvonix.lib.applet.main.loader2.AppletInfoLoader
import com.syvonix.lib.applet.main.loader2.LocalAppletLoader

/**
 * Applets the host supplies itself (local, local assets, custom) load from the info the caller
 * gave; every other kind is asked of the store, which answers for its type.
 */
internal class FinAppletLoadEntry(
    private val activity: FinAppHomeActivity,
    private val eventCallback: IFinAppletEventCallback
) : IFinAppletLoadEntry {

    /**
     * Local assets, local and custom launches share this path; the loader gets the caller's
     * FinAppInfo as it was given.
     */
    private fun loadLocal(finAppInfo: FinAppInfo) = LocalAppletLoader(activity, finAppInfo, eventCallback).onStart()

    /**
     * Six launch kinds end here with identical calls; nothing in this class tells them apart.
     */
    private fun loadFromStore(finAppInfo: FinAppInfo) = AppletInfoLoader(activity, finAppInfo, eventCallback).onStart()

    override fun loadLocalAssetsApplet(finAppInfo: FinAppInfo) = loadLocal(finAppInfo)

    override fun loadLocalApplet(finAppInfo: FinAppInfo) = loadLocal(finAppInfo)

    override fun loadCustomApplet(finAppInfo: FinAppInfo) = loadLocal(finAppInfo)

    override fun loadRemoteDebugApplet(finAppInfo: FinAppInfo) = loadFromStore(finAppInfo)

    override fun loadReviewApplet(finAppInfo: FinAppInfo) = loadFromStore(finAppInfo)

    override fun loadDevelopmentApplet(finAppInfo: FinAppInfo) = loadFromStore(finAppInfo)

    override fun loadTrialApplet(finAppInfo: FinAppInfo) = loadFromStore(finAppInfo)

    override fun loadReleaseApplet(finAppInfo: FinAppInfo) = loadFromStore(finAppInfo)

    override fun loadTemporaryApplet(finAppInfo: FinAppInfo) = loadFromStore(finAppInfo)
}
