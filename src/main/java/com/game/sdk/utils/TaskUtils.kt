/*
 * Sends Runnables to one of three places. The single-thread executor runs tasks one at a time, in
 * the order they were submitted. The five-thread pool runs tasks concurrently. The main-looper
 * Handler posts, delays or cancels callbacks on the UI thread.
 */
package com.game.sdk.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

object TaskUtils {

    /**
     * Bound to the main Looper, so posted work runs on the main thread whichever thread calls
     * post.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val singleExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    private val poolExecutor: ExecutorService by lazy {
        Executors.newFixedThreadPool(5)
    }

    fun postSingleExecutor(runnable: Runnable): Future<*> {
        return singleExecutor.submit(runnable)
    }

    fun postMultiExecutor(runnable: Runnable): Future<*> {
        return poolExecutor.submit(runnable)
    }

    fun handler(): Handler {
        return handler
    }

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postDelay(runnable: Runnable, delay: Long) {
        handler.postDelayed(runnable, delay)
    }

    /**
     * Removes only pending posts of this same Runnable instance; a callback that is already
     * running is not stopped.
     */
    fun cancel(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }

}
