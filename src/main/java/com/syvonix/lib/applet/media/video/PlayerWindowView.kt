package com.syvonix.lib.applet.media.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.media.video.player.PlayerContext

/**
 * The layer over an applet screen for a video out of its page: the fullscreen player (filling the
 * screen, tagged "FullscreenPlayer" so page position updates leave it alone) and the
 * picture-in-picture window (the video's page view, moved to the bottom corner for the while).
 */
@SuppressLint("ViewConstructor")
class PlayerWindowView(context: Context) : FrameLayout(context) {

    private var windowPlayer: VideoPlayer? = null
    private var pipPlayer: VideoPlayer? = null
    private var pipOrigin: PipOrigin? = null

    /** Where the picture-in-picture player view lay in its page. */
    private class PipOrigin(val parent: ViewGroup, val index: Int, val params: ViewGroup.LayoutParams)

    /** The fullscreen player, shown over the screen. */
    fun getWindowPlayer(): VideoPlayer {
        val player = windowPlayer ?: VideoPlayer(context).also {
            it.tag = FULLSCREEN_TAG
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            windowPlayer = it
        }
        player.visibility = View.VISIBLE
        player.bringToFront()
        return player
    }

    /** Hides the fullscreen player and hands it back (its ids say whose video it showed). */
    fun exitFullscreen(): VideoPlayer {
        val player = windowPlayer ?: getWindowPlayer()
        player.visibility = View.GONE
        return player
    }

    fun hasPipPlayer(): Boolean = pipPlayer != null

    /**
     * The page view of [ctx]'s video moves into a small window, as large as it was in the page
     * ([origin]) but at most half the screen's shorter side, with a button back to its page.
     */
    fun enterPip(ctx: PlayerContext, origin: Rect) {
        val player = ctx.getVideoPlayer() ?: return
        val parent = player.parent as? ViewGroup
        pipOrigin = if (parent != null) PipOrigin(parent, parent.indexOfChild(player), player.layoutParams) else null
        parent?.removeView(player)
        player.getController().setBackToPageVisible(true)
        pipPlayer = player
        addView(player, pipLayoutParams(origin.width(), origin.height()))
    }

    /** The window goes; its player view goes back to its place in the page. */
    fun exitPip() {
        val player = pipPlayer ?: return
        removeView(player)
        player.getController().setBackToPageVisible(false)
        pipOrigin?.let { it.parent.addView(player, minOf(it.index, it.parent.childCount), it.params) }
        pipOrigin = null
        pipPlayer = null
    }

    /** The window is closed by the user: its video pauses and the window goes. */
    fun closePip() {
        pipPlayer?.getPlayerContext()?.pausePlayback()
        exitPip()
    }

    /** The screen turned or resized: the window is fitted to it again. */
    fun onScreenChanged() {
        val player = pipPlayer ?: return
        val params = player.layoutParams
        player.layoutParams = pipLayoutParams(params.width, params.height)
    }

    private fun pipLayoutParams(width: Int, height: Int): LayoutParams {
        val screen = resources.displayMetrics
        val max = minOf(screen.widthPixels, screen.heightPixels) / 2
        val w = if (width in 1..max) width else max
        val h = if (width > 0 && height > 0) w * height / width else w * 9 / 16
        return LayoutParams(w, h, Gravity.BOTTOM or Gravity.END)
    }

    companion object {
        const val FULLSCREEN_TAG = "FullscreenPlayer"
    }
}
