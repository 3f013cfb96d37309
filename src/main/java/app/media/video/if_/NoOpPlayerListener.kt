/*
 * A single shared Player position listener whose callback ignores every update.
 */
package app.media.video.if_

import player.events.Player

object NoOpPlayerListener : Player.PositionListener {

    override fun onPosition(player: Player, position: Int, duration: Int) {
    }
}
