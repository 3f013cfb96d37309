package com.syvonix.lib.applet.media.video.server

/** Which media engine the player service plays with. */
object FinMediaPlayerClient {

    /**
     * Whether the IJK player is on the class path. Without it the service plays with the system
     * MediaPlayer, which keeps its surface across a reset.
     */
    @JvmStatic
    fun hasIjkPlayer(): Boolean = try {
        Class.forName("tv.danmaku.ijk.media.player.IjkMediaPlayer")
        true
    } catch (e: Throwable) {
        false
    }
}
