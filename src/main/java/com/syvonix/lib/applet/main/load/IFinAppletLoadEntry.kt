package com.syvonix.lib.applet.main.load

import com.syvonix.lib.applet.client.FinAppInfo

/**
 * Where a launch learns what its applet is and gets it, by how it was asked for.
 */
internal interface IFinAppletLoadEntry {

    fun loadLocalAssetsApplet(finAppInfo: FinAppInfo)

    fun loadLocalApplet(finAppInfo: FinAppInfo)

    fun loadCustomApplet(finAppInfo: FinAppInfo)

    fun loadRemoteDebugApplet(finAppInfo: FinAppInfo)

    fun loadReviewApplet(finAppInfo: FinAppInfo)

    fun loadDevelopmentApplet(finAppInfo: FinAppInfo)

    fun loadTrialApplet(finAppInfo: FinAppInfo)

    fun loadReleaseApplet(finAppInfo: FinAppInfo)

    fun loadTemporaryApplet(finAppInfo: FinAppInfo)
}
