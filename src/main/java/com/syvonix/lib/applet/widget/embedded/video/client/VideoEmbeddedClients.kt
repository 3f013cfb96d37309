package com.syvonix.lib.applet.widget.embedded.video.client

import com.syvonix.lib.applet.page.embedded.VideoPlayerEmbeddedClient

/**
 * The two same-layer clients of one page video, made apart by the web view: its picture (the
 * player client) and its controls (the controller client). Each finds the other here.
 */
class VideoEmbeddedClients {

    private var controllerClient: VideoControllerEmbeddedClient? = null
    private var playerClient: VideoPlayerEmbeddedClient? = null

    fun getControllerClient(): VideoControllerEmbeddedClient? = controllerClient

    fun setControllerClient(client: VideoControllerEmbeddedClient?) {
        controllerClient = client
    }

    fun getPlayerClient(): VideoPlayerEmbeddedClient? = playerClient

    fun setPlayerClient(client: VideoPlayerEmbeddedClient?) {
        playerClient = client
    }

    override fun toString(): String = "VideoEmbeddedClients(controller=$controllerClient, player=$playerClient)"
}
