package com.syvonix.lib.applet.media.video.server

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.media.video.if_.IPlayerService
import app.media.video.if_.VideoPlayer

/**
 * Keeps the applets' video players, one per (appId, page, player id), apart from the pages that
 * show them, so a video goes on while its page is covered or in picture-in-picture.
 */
class PlayerService : Service() {

    private val players = HashMap<String, MediaVideoPlayer>()

    private val binder = object : IPlayerService.Stub() {
        override fun getPlayer(name: String?, id: Int, extra: String?): VideoPlayer = synchronized(players) {
            val key = "$name/$id/$extra"
            val old = players[key]
            if (old != null && old.state != MediaVideoPlayer.STATE_END) return old
            MediaVideoPlayer(name.orEmpty(), id, extra.orEmpty()).also { players[key] = it }
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        synchronized(players) {
            players.values.forEach { it.release() }
            players.clear()
        }
        super.onDestroy()
    }
}
