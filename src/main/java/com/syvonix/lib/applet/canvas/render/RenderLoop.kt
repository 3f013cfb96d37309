/*
 * Owns a dedicated render thread and a handler on its looper, so callers can run or queue work
 * there. Call startRenderThread before posting or removing callbacks. onRenderLoopReady fires on
 * that thread once its looper exists, and stopRenderThread quits the looper, then calls onQuit.
 */
package com.syvonix.lib.applet.canvas.render

import android.os.Handler
import android.os.HandlerThread

internal open class RenderLoop {
    private var started = false

    private val renderThread = object : HandlerThread("Rendering") {
        override fun onLooperPrepared() {
            super.onLooperPrepared()
            onRenderLoopReady()
        }
    }

    /**
     * Lazy so the looper is read only after the thread has started, because an unstarted
     * HandlerThread has no looper.
     */
    private val handler by lazy { Handler(renderThread.looper) }

    open fun onQuit() {
    }

    // Called on the render thread once its looper is prepared.
    open fun onRenderLoopReady() {
    }

    open fun removeRenderThreadCallbacks(r: Runnable) {
        handler.removeCallbacks(r)
    }

    open fun runOnRenderThread(r: Runnable) {
        if (isOnRenderThread()) {
            r.run()
        } else {
            postOnRenderThread(r)
        }
    }

    open fun postOnRenderThread(r: Runnable) {
        handler.post(r)
    }

    open fun startRenderThread() {
        renderThread.start()
        started = true
    }

    open fun stopRenderThread() {
        renderThread.quit()
        started = false
        onQuit()
    }

    open fun isStarted(): Boolean {
        return started
    }

    open fun isOnRenderThread(): Boolean {
        return Thread.currentThread() == renderThread
    }

    companion object
}
