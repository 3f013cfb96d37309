package com.syvonix.lib.applet.sync

import android.app.Application
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import java.util.Collections

/**
 * The applet downloads of one store in this process: which applet versions are being downloaded,
 * by store, applet id and type.
 */
class FinAppDownloader(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStoreConfig: FinStoreConfig
) {

    /** The applet is being downloaded now, so it cannot be opened yet. */
    fun isDownloading(appInfo: FinAppInfo): Boolean = keyOf(appInfo) in downloading

    private fun keyOf(appInfo: FinAppInfo) = "${finStoreConfig.apiServer}|${appInfo.appId}|${appInfo.appType}"

    private companion object {
        val downloading: MutableSet<String> = Collections.synchronizedSet(HashSet())
    }
}
