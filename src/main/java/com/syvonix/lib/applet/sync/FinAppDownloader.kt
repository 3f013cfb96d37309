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
    fun isDownloading(appInfo: FinAppInfo): Boolean =
        keyOf(finStoreConfig.apiServer, appInfo.appId, appInfo.appType) in downloading

    internal companion object {
        private val downloading: MutableSet<String> = Collections.synchronizedSet(HashSet())

        private fun keyOf(apiServer: String, appId: String?, appType: String?) = "$apiServer|$appId|$appType"

        /** The package download of an applet starts ([active]) or ends. */
        fun setDownloading(apiServer: String, appId: String?, appType: String?, active: Boolean) {
            val key = keyOf(apiServer, appId, appType)
            if (active) downloading += key else downloading -= key
        }
    }
}
