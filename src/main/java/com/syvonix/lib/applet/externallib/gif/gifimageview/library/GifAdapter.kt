/*
 * Decodes a GIF with a StandardGifDecoder and delivers its frames to one listener, always posted
 * to the main thread. setBytes loads new data and posts the first frame. startAnimation then runs
 * a background thread that advances the decoder and sleeps for each frame's delay, until
 * stopAnimation or release. The caller's thread and that background thread share the decoder, so
 * reads, advances and clears take the decoder's own lock.
 */
package com.syvonix.lib.applet.externallib.gif.gifimageview.library

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.StandardGifDecoder

/**
 * Plays a GIF: decodes its frames on a thread of its own (the served Glide GIF decoder) and hands
 * each frame, at the GIF's own delays, to the listener on the main thread.
 */
class GifAdapter {

    interface OnFrameAvailable {
        fun onFrameAvailable(bitmap: Bitmap?)
    }

    /**
     * Each bitmap and buffer the decoder asks for is newly allocated, and its release calls do
     * nothing, so nothing is pooled.
     */
    private val decoder = StandardGifDecoder(object : GifDecoder.BitmapProvider {
        override fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)
        override fun release(bitmap: Bitmap) {}
        override fun obtainByteArray(size: Int): ByteArray = ByteArray(size)
        override fun release(bytes: ByteArray) {}
        override fun obtainIntArray(size: Int): IntArray = IntArray(size)
        override fun release(array: IntArray) {}
    })
    private val mainHandler = Handler(Looper.getMainLooper())
    private var onFrameAvailable: OnFrameAvailable? = null

    /**
     * Written by the start and stop calls and read by the animation thread on each pass of its
     * loop.
     */
    @Volatile
    private var animating = false
    private var thread: Thread? = null

    fun setOnFrameAvailable(listener: OnFrameAvailable?) {
        onFrameAvailable = listener
    }

    fun getGifWidth(): Int = decoder.width

    fun getGifHeight(): Int = decoder.height

    /**
     * New data stops a running animation; the first frame is shown at once.
     */
    @Synchronized
    fun setBytes(bytes: ByteArray) {
        stopAnimation()
        val frame = synchronized(decoder) {
            decoder.read(bytes)
            decoder.advance()
            decoder.nextFrame
        }
        mainHandler.post { onFrameAvailable?.onFrameAvailable(frame) }
    }

    @Synchronized
    fun startAnimation() {
        // While an animation is running, or when the GIF has no frames, no second thread is
        // started.
        if (animating || decoder.frameCount == 0) return
        animating = true
        thread = Thread {
            while (animating) {
                val frame = synchronized(decoder) {
                    decoder.advance()
                    decoder.nextFrame
                }
                mainHandler.post { onFrameAvailable?.onFrameAvailable(frame) }
                try {
                    // Delays under 20 ms are raised to 20: a frame delay of 0 or 10 ms plays at 20
                    // ms, so at most 50 frames a second.
                    Thread.sleep(decoder.nextDelay.coerceAtLeast(20).toLong())
                } catch (e: InterruptedException) {
                    break
                }
            }
        }.apply { start() }
    }

    @Synchronized
    fun stopAnimation() {
        animating = false
        thread?.interrupt()
        thread = null
    }

    fun release() {
        stopAnimation()
        // Clearing under the decoder's lock waits for any frame the thread may be decoding.
        synchronized(decoder) { decoder.clear() }
    }
}
