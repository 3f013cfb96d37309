/*
 * Sends runnables either to the main thread, through one Handler on the main looper, or to
 * background executors. A fixed pool runs independent tasks, and a single-thread executor runs
 * tasks strictly in submission order. All three are created lazily on first use. Most methods are
 * lambda or Runnable overloads of the same calls.
 */
package com.dalsalor.yiyuan.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.Future

object TaskUtils {
    /** The callers' form TaskUtils.instance. */
    @JvmField
    val instance = this

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * At most five tasks run at once, and any extra tasks wait in the queue.
     */
    private val poolExecutor by lazy { Executors.newFixedThreadPool(5) }
    private val singleExecutor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * submit stores any exception in the Future, so it stays silent unless get is called.
     */
    fun submitToPool(runnable: Runnable): Future<*> = poolExecutor.submit(runnable)

    fun postDelayedMain(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    /**
     * Removal matches by Runnable identity. Lambdas posted through post, postDelayed or runDelayed
     * are wrapped in new Runnables, so they cannot be removed here.
     */
    fun removeMainCallback(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }

    fun postToMain(runnable: Runnable) {
        handler.post(runnable)
    }

    fun getMainHandler(): Handler = handler

    fun submitToSingle(runnable: Runnable): Future<*> = singleExecutor.submit(runnable)

    // chat: the call forms the chat and cloud screens use
    fun post(action: () -> Unit) {
        handler.post { action() }
    }

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postDelayed(action: () -> Unit, delayMillis: Long) {
        handler.postDelayed({ action() }, delayMillis)
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    fun remove(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }

    /**
     * This uses the same five-thread pool as submitToPool.
     */
    fun runAsync(action: () -> Unit): Future<*> = poolExecutor.submit { action() }

    fun runDelayed(action: () -> Unit, delayMillis: Long) {
        handler.postDelayed({ action() }, delayMillis)
    }
}
