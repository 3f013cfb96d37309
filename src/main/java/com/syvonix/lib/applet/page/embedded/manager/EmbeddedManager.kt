package com.syvonix.lib.applet.page.embedded.manager

import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.map.widget.MapSurfaceWidget
import com.syvonix.lib.applet.page.components.map.widget.MapViewWidget
import com.syvonix.lib.applet.page.embedded.LivePlayerClientsManager
import com.syvonix.lib.applet.page.embedded.LivePusherEmbeddedClient
import com.syvonix.lib.applet.page.embedded.VideoEmbeddedClientsManager
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClientFactory

/**
 * The embedded (same-layer) widgets of one page: the web view asks it for a client per native tag
 * it embeds, with the tag's attributes as params.
 */
class EmbeddedManager(val pageCore: PageCore) : IEmbeddedWidgetClientFactory {

    private val livePlayerClientsManager by lazy { LivePlayerClientsManager() }

    private val videoEmbeddedClientsManager by lazy { VideoEmbeddedClientsManager() }

    /** A tag no client is made for gets none, so the web view leaves it to its own rendering. */
    override fun createWidgetClient(
        tagName: String?,
        params: Map<String, String>?,
        widget: IEmbeddedWidget?
    ): IEmbeddedWidgetClient? {
        if (params == null || widget == null) return null
        return when (tagName) {
            "live-player" -> livePlayerClientsManager.getOrCreateClient(pageCore, params, widget)
            "live-pusher" -> LivePusherEmbeddedClient(pageCore, params, widget)
            "map" -> MapViewWidget(pageCore, params, widget)
            "map-surface" -> MapSurfaceWidget(pageCore, params, widget)
            "video" -> videoEmbeddedClientsManager.getOrCreateVideoPlayerClient(pageCore, params, widget)
            "video-controller" ->
                videoEmbeddedClientsManager.getOrCreateVideoControllerClient(this, pageCore, params, widget)
            else -> null
        }
    }
}
