/*
 * Runs work on a dedicated HandlerThread. startWithTask starts the thread and runs onRun on it
 * once its looper is ready, and post queues data for onMessage. finishAsync queues a done message
 * that calls onFinish, then the callback, then quits. Messages are handled in order, so data
 * posted before finishAsync is processed before onFinish.
 */
package com.syvonix.lib.applet.media.record

import android.os.Handler
import android.os.HandlerThread
import android.os.Message

abstract class MessageThread<D>(name: String) : HandlerThread(name) {
    private var doneCallback: (() -> Unit)? = null
    private var pendingTask: Runnable? = null

    /**
     * Created lazily because the looper is available only after the thread has started.
     */
    private val myHandler: Handler by lazy {
        Handler(looper) { msg ->
            when (msg.what) {
                MSG_WHAT -> {
                    @Suppress("UNCHECKED_CAST")
                    onMessage(msg.obj as D)
                }
                MSG_DONE -> {
                    onFinish()
                    doneCallback?.invoke()
                    doneCallback = null
                    quit()
                }
            }
            true
        }
    }

    override fun onLooperPrepared() {
        pendingTask?.run()
        pendingTask = null
    }

    open fun hasLooper(): Boolean = looper != null

    protected abstract fun onMessage(data: D)
    protected abstract fun onFinish()
    protected abstract fun onRun()

    open fun startWithTask() {
        pendingTask = Runnable {
            onRun()
        }
        start()
    }

    /**
     * Millisecond clock scaled to microseconds, so 1500 ms gives 1,500,000.
     */
    fun nowMicros() = System.currentTimeMillis() * 1000

    open fun post(o: D) {
        // Data posted before the thread has a looper is dropped, not queued.
        if (!hasLooper()) {
            return
        }

        myHandler.obtainMessage(MSG_WHAT, o).sendToTarget()
    }

    open fun finishAsync(callback: () -> Unit) {
        if (!hasLooper()) {
            return
        }

        doneCallback = callback
        myHandler.obtainMessage(MSG_DONE).sendToTarget()
    }

    companion object {
        const val MSG_WHAT = 1
        const val MSG_DONE = 2
    }
}
