package com.syvonix.lib.applet.page.embedded

import android.view.Surface
import com.syvonix.lib.applet.media.video.VideoPlayer
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.widget.embedded.base.BaseEmbeddedWidgetClient
import com.syvonix.lib.applet.widget.embedded.video.client.VideoEmbeddedClients
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

/**
 * The picture of a page video drawn in the web view's own layer: the surface the web view hands
 * out becomes the surface of the page's player view for "video-player-id", so the video's player
 * draws there.
 */
class VideoPlayerEmbeddedClient(
    val pageCore: PageCore,
    private val params: Map<String, String>,
    widget: IEmbeddedWidget,
    private val clients: VideoEmbeddedClients
) : BaseEmbeddedWidgetClient() {

    /** The page's player view of this video, in same-layer mode. */
    val player: VideoPlayer = pageCore.videoPlayerContainer.getPlayer(params["video-player-id"].orEmpty())
        .apply { setSameLayer(true) }

    /**
     * A player waiting for a surface gets it at once; one already drawing moves onto it.
     */
    override fun onSurfaceCreated(surface: Surface?) {
        if (surface == null) return
        VideoPlayer.setSurface(player, surface)
        val waiting = VideoPlayer.getSurfaceCallback(player)
        VideoPlayer.setSurfaceCallback(player, null)
        if (waiting != null) {
            waiting(surface)
        } else {
            player.getPlayerContext()?.takeIf { it.getVideoPlayer() === player }?.setSurface(surface)
        }
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        VideoPlayer.setSurface(player, null)
        player.getPlayerContext()?.takeIf { it.getVideoPlayer() === player }?.setSurface(null)
    }

    override fun onDestroy() {
        if (clients.getPlayerClient() === this) clients.setPlayerClient(null)
    }
}
