package com.syvonix.lib.applet.media.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.Surface
import android.view.TextureView
import app.media.video.if_.VideoSurfaceListener

/**
 * The picture of a video: a texture the player draws into, scaled to the video's size by the
 * object-fit mode (contain, fill or cover).
 */
@SuppressLint("ViewConstructor")
class VideoPlayerView(context: Context) : TextureView(context) {

    private var videoWidth = 0
    private var videoHeight = 0
    private var fitMode = "contain"

    /**
     * The surface to draw into, while the texture is available; null once it is destroyed.
     */
    var surface: Surface? = null
        private set

    /**
     * Hears the texture come and go, after this view has taken or dropped its surface.
     */
    var textureListener: SurfaceTextureListener? = null

    init {
        surfaceTextureListener = VideoSurfaceListener(this)
    }

    fun onSurfaceAvailable(surface: Surface) {
        this.surface = surface
        surfaceTexture?.let { textureListener?.onSurfaceTextureAvailable(it, width, height) }
    }

    fun onSurfaceDestroyed() {
        surface?.release()
        surface = null
        surfaceTexture?.let { textureListener?.onSurfaceTextureDestroyed(it) }
    }

    fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        applyFit()
    }

    fun setObjectFitMode(mode: String) {
        fitMode = mode
        applyFit()
    }

    /** The frame on screen now; null while there is none. */
    fun captureBitmap(): Bitmap? = if (isAvailable) bitmap else null

    /**
     * The texture stretches the video over the whole view; the transform undoes that for contain
     * (all of the video, bars beside it) and cover (the view filled, the video cut).
     */
    private fun applyFit() {
        val w = width.toFloat()
        val h = height.toFloat()
        if (videoWidth <= 0 || videoHeight <= 0 || w <= 0 || h <= 0 || fitMode == "fill") {
            setTransform(null)
            return
        }
        val scaleToView = if (fitMode == "cover") {
            maxOf(w / videoWidth, h / videoHeight)
        } else {
            minOf(w / videoWidth, h / videoHeight)
        }
        val matrix = Matrix()
        matrix.setScale(videoWidth * scaleToView / w, videoHeight * scaleToView / h, w / 2, h / 2)
        setTransform(matrix)
    }

    companion object {
        /** The view's size changed: the fit is worked out again for it. */
        fun onSurfaceSizeChanged(view: VideoPlayerView) {
            view.applyFit()
        }
    }
}
