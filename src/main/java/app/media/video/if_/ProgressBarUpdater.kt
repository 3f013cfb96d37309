/*
 * On each video size change, sets the controller's progress bar maximum to the new height and its
 * progress to the width.
 */
package app.media.video.if_

import player.events.Player
import com.syvonix.lib.applet.media.video.VideoController

internal class ProgressBarUpdater(private val player: VideoController) : Player.VideoSizeListener {

    override fun onVideoSizeChanged(player: Player, width: Int, height: Int) {
        this.player.getProgressBar().apply {
            setMax(height)
            setProgress(width)
        }
    }
}
