package com.syvonix.lib.applet.media.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.media.video.if_.ScanCompletedLogger
import app.media.video.if_.VideoTextureListener
import com.syvonix.lib.applet.ext.context.getAppId
import com.syvonix.lib.applet.media.video.player.PlayerContext
import com.syvonix.lib.applet.media.video.server.PlayerServiceManager
import java.io.File
import java.io.FileOutputStream

/**
 * One view of a page's video: the picture ([VideoPlayerView]) under its controls
 * ([VideoController]) and danmu. The video's player context draws into whichever view it is
 * attached to (in the page, fullscreen, picture-in-picture), found by page and player id.
 */
@SuppressLint("ViewConstructor")
class VideoPlayer(context: Context) : FrameLayout(context) {

    var pageId: Int = -1
        private set
    var playerId: String = ""
        private set

    private val surfaceView = VideoPlayerView(context)
    private val controller = VideoController(context, this)
    private val danmuView = TextView(context).apply { visibility = View.GONE }

    private var surface: Surface? = null
    /** Waits for the surface, once; dropped when it has it. */
    private var surfaceCallback: ((Surface) -> Unit)? = null
    private var sameLayer = false
    private var autoStart = false
    private var danmuEnable = false

    init {
        setBackgroundColor(Color.BLACK)
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(danmuView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        addView(controller, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surfaceView.textureListener = VideoTextureListener(this)
    }

    fun getSurfaceView(): VideoPlayerView = surfaceView

    fun getController(): VideoController = controller

    /** The context of the video this view shows, once attached. */
    fun getPlayerContext(): PlayerContext? =
        PlayerServiceManager.getPlayerContext(context.getAppId(), pageId, playerId)

    /**
     * This view now shows the video [playerId] of page [pageId]; [cover] stands for the picture
     * until the video draws (null: none). An auto-start view starts the video at once.
     */
    fun attach(pageId: Int, playerId: String, cover: Bitmap?) {
        this.pageId = pageId
        this.playerId = playerId
        controller.showCover(cover)
        val ctx = getPlayerContext() ?: return
        ctx.addStateListener(controller)
        ctx.addPositionListener(controller)
        if (autoStart) ctx.startPlayback()
    }

    /** Runs [callback] with the surface now, or once it comes. */
    fun doOnSurface(callback: (Surface) -> Unit) {
        val current = surface
        if (current != null) callback(current) else surfaceCallback = callback
    }

    fun addSurfaceCallback(callback: (Surface) -> Unit) = doOnSurface(callback)

    fun isSameLayer(): Boolean = sameLayer

    fun setSameLayer(sameLayer: Boolean) {
        this.sameLayer = sameLayer
    }

    fun setAutoStart(autoStart: Boolean) {
        this.autoStart = autoStart
    }

    fun setDanmuEnable(enable: Boolean) {
        danmuEnable = enable
        if (!enable) danmuView.visibility = View.GONE
    }

    /** Shows [text] in [color] (#rrggbb) over the video while danmu is on. */
    fun sendDanmu(text: String, color: String) {
        if (!danmuEnable) return
        danmuView.text = text
        danmuView.setTextColor(try { Color.parseColor(color) } catch (e: IllegalArgumentException) { Color.WHITE })
        danmuView.visibility = View.VISIBLE
    }

    /** The picture on screen now, kept as this view's cover; null while there is none. */
    fun takeSnapshot(): Bitmap? {
        val frame = surfaceView.captureBitmap()
        if (frame != null) controller.showCover(frame)
        return frame
    }

    /**
     * Saves the picture on screen as a PNG in the cache, which the media scanner is told of, and hands
     * over (bitmap, file, uri, width, height, saved); with no picture everything is empty and saved
     * is false.
     */
    fun captureFrame(callback: (Bitmap?, File?, Uri?, Int, Int, Boolean) -> Unit) {
        val frame = surfaceView.captureBitmap()
        if (frame == null) {
            callback(null, null, null, 0, 0, false)
            return
        }
        val file = File(context.cacheDir, "video_frame_${System.currentTimeMillis()}.png")
        val saved = try {
            FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Exception) {
            false
        }
        if (saved) MediaScannerConnection.scanFile(context, arrayOf(file.path), null, ScanCompletedLogger)
        callback(frame, file, Uri.fromFile(file), frame.width, frame.height, saved)
    }

    companion object {
        fun getSurface(player: VideoPlayer): Surface? = player.surface

        fun setSurface(player: VideoPlayer, surface: Surface?) {
            player.surface = surface
        }

        fun getSurfaceCallback(player: VideoPlayer): ((Surface) -> Unit)? = player.surfaceCallback

        fun setSurfaceCallback(player: VideoPlayer, callback: ((Surface) -> Unit)?) {
            player.surfaceCallback = callback
        }
    }
}
