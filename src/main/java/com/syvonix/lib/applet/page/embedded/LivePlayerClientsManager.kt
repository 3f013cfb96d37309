/*
 * Hands out one live-player embedded client per native view id. It parses the widget's "data" JSON
 * to find that id and caches clients in a map, so repeat requests for the same id reuse the first
 * client.
 */
package com.syvonix.lib.applet.page.embedded

import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.page.PageCore
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import java.util.HashMap

class LivePlayerClientsManager {
    private val clientsMap: HashMap<String, LivePlayerEmbeddedClient> by lazy { hashMapOf() }

    fun getOrCreateClient(pageCore: PageCore,
                          params: Map<String, String>,
                          widget: IEmbeddedWidget): LivePlayerEmbeddedClient? {
        val nativeViewParams = try {
            gSon.fromJson(params["data"], ShowNativeViewParams::class.java) ?: return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        // A cached client is returned as it is, and the new pageCore, params and widget passed in
        // this call are ignored.
        return clientsMap.getOrPut(nativeViewParams.nativeViewId) {
            LivePlayerEmbeddedClient(pageCore, params, widget)
        }
    }
}
