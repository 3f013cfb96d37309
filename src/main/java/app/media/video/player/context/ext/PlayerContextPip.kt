package app.media.video.player.context.ext

import app.media.video.if_.isAtLeast
import com.syvonix.lib.applet.media.video.player.PlayerContext

/**
 * A player goes into picture-in-picture once it has reached [state] (3: prepared) and has a view
 * on the page to start from.
 */
internal fun PlayerContext.canEnterPip(state: Int): Boolean {
    return isAtLeast(state) && getVideoPlayer() != null
}
