package com.syvonix.lib.applet.media.video

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager

/**
 * The layer of a page that holds its videos' player views, one per videoPlayerId, each placed by
 * its position (margins). From its making, and again each time it comes into the window, the window
 * manager knows it by its page's id, so a video leaving fullscreen goes back to its view here.
 */
@SuppressLint("ViewConstructor")
class VideoPlayerContainer(context: Context, val pageCoreId: Int) : FrameLayout(context) {

    private val players = HashMap<String, VideoPlayer>()

    init {
        PlayerWindowManager.registerVideoPlayerContainer(this)
    }

    /** The page's view of video [playerId], made and laid in the page on first ask. */
    fun getPlayer(playerId: String): VideoPlayer = players.getOrPut(playerId) {
        VideoPlayer(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
    }

    fun isShowing(): Boolean = isShown

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        PlayerWindowManager.registerVideoPlayerContainer(this)
    }

    override fun onDetachedFromWindow() {
        PlayerWindowManager.unregisterVideoPlayerContainer(this)
        super.onDetachedFromWindow()
    }
}
