package core.runtime.javascript.engine.v8.executor

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Array
import com.syvonix.lib.applet.modules.log.FLog

/**
 * One V8 runtime on its own thread. Messages are handed to the script function [handlerName] of
 * the runtime as one array argument, on that thread, in the order they were sent.
 */
abstract class V8Executor(protected val context: Context, private val handlerName: String) {

    private var thread: HandlerThread? = null
    private var handler: Handler? = null
    private var runtime: V8? = null

    /**
     * Called on the executor's thread once the runtime exists, before any message reaches it.
     */
    abstract fun onRuntimeCreated(runtime: V8)

    fun start() {
        if (thread != null) return
        val t = HandlerThread("V8Executor-$handlerName").also { it.start() }
        thread = t
        handler = Handler(t.looper).apply {
            post {
                // The runtime needs J2V8's native library; where it cannot be loaded no runtime
                // exists and messages are dropped.
                val created = try {
                    V8.createV8Runtime()
                } catch (e: Throwable) {
                    FLog.e(TAG, "V8 runtime not created: $e")
                    null
                }
                runtime = created
                created?.let { onRuntimeCreated(it) }
            }
        }
    }

    fun sendMessage(vararg message: String) {
        handler?.post {
            val v8 = runtime ?: return@post
            val payload = V8Array(v8)
            message.forEach { payload.push(it) }
            val args = V8Array(v8).push(payload)
            try {
                v8.executeVoidFunction(handlerName, args)
            } catch (e: Exception) {
                FLog.e(TAG, "message to $handlerName failed: $e")
            } finally {
                args.release()
                payload.release()
            }
        }
    }

    /**
     * Releases the runtime on its thread, then ends the thread.
     */
    fun release() {
        val h = handler ?: return
        h.post {
            runtime?.release(false)
            runtime = null
        }
        thread?.quitSafely()
        thread = null
        handler = null
    }

    private companion object {
        const val TAG = "V8Executor"
    }
}
