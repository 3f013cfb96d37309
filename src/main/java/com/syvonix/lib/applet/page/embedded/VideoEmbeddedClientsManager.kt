/*
 * Groups video embedded clients by the "video-player-id" parameter. Each id maps to one
 * VideoEmbeddedClients holder, and the controller and player clients created for that id are both
 * registered on it, so they share one holder. Callers drop a group with removeVideoClients.
 */
package com.syvonix.lib.applet.page.embedded

import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.embedded.manager.EmbeddedManager
import com.syvonix.lib.applet.widget.embedded.video.client.VideoControllerEmbeddedClient
import com.syvonix.lib.applet.widget.embedded.video.client.VideoEmbeddedClients
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import java.util.HashMap

class VideoEmbeddedClientsManager {
    private val clientsMap: HashMap<String, VideoEmbeddedClients> by lazy { hashMapOf() }

    fun getOrCreateVideoControllerClient(
        embeddedManager: EmbeddedManager,
        pageCore: PageCore,
        params: Map<String, String>,
        widget: IEmbeddedWidget
    ): VideoControllerEmbeddedClient? {
        val videoId = params["video-player-id"]

        // Without an id there is no key for a group, so no client is made.
        if (videoId.isNullOrBlank()) {
            return null
        }
        val clients = clientsMap.getOrPut(videoId) { VideoEmbeddedClients() }
        // Despite the name, a new controller client is built on every call; only the holder is
        // reused, and setControllerClient registers the newest client.
        val controllerClient = VideoControllerEmbeddedClient(pageCore, params, widget, clients)
        clients.setControllerClient(controllerClient)
        FLog.d(TAG, "createVideoControllerEmbeddedClient $clientsMap")
        return controllerClient
    }

    fun getOrCreateVideoPlayerClient(
        pageCore: PageCore,
        params: Map<String, String>,
        widget: IEmbeddedWidget
    ): VideoPlayerEmbeddedClient? {
        val videoId = params["video-player-id"]

        if (videoId.isNullOrBlank()) {
            return null
        }

        val clients = clientsMap.getOrPut(videoId) { VideoEmbeddedClients() }
        val videoPlayerClient = VideoPlayerEmbeddedClient(
            pageCore,
            params, widget,
            clients
        )
        clients.setPlayerClient(videoPlayerClient)
        FLog.d(TAG, "createVideoPlayerEmbeddedClient $clientsMap")

        return videoPlayerClient
    }

    fun removeVideoClients(videoId: String) {
        // A later call with the same id starts a fresh, empty holder.
        clientsMap.remove(videoId)
    }

    companion object {
        private const val TAG = "VideoEmbeddedClientsManager"
    }
}
