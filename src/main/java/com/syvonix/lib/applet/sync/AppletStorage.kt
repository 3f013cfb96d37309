package com.syvonix.lib.applet.sync

import com.syvonix.lib.applet.db.entity.FinApplet

/**
 * The applets this process has loaded, by id and type: what the store said of each and where its
 * package lies. A later launch of the same applet starts from its record here.
 */
class AppletStorage {

    private val applets = HashMap<String, FinApplet>()

    /**
     * A null applet is not stored.
     */
    @Synchronized
    fun saveApplet(applet: FinApplet?) {
        applet ?: return
        applets[key(applet.id, applet.appletType)] = applet
    }

    @Synchronized
    fun getApplet(appId: String, appType: String): FinApplet? = applets[key(appId, appType)]

    private fun key(appId: String, appType: String) = "$appType/$appId"
}
