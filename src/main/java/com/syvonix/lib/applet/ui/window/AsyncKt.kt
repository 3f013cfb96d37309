/*
 * Helpers run work on the main thread or on TaskExecutor. runOnUiThread runs the block at once
 * when already on the main looper and otherwise posts it to MainHandler. runAsync wraps the
 * receiver in a WeakHolder before submitting, so the task reaches it only through that holder.
 */
package com.syvonix.lib.applet.ui.window

import android.content.Context
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Future
import sdk.applet.engine.core.util.helper.MainHandler
import sdk.applet.engine.core.util.helper.TaskExecutor
import sdk.applet.engine.core.util.helper.WeakHolder

internal val defaultErrorHandler: (Throwable) -> Unit = { throwable -> throwable.printStackTrace() }

internal fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        f()
    } else {
        MainHandler.get().post { f() }
    }
}

/**
 * 利用弱引用将接收者传递到异步线程中，防止可能发生的内存泄露问题，
 * 但同时也需要注意 [task] 中采用强引用的外部变量。
 */
internal fun <T> T.runAsync(
        onError: ((Throwable) -> Unit)? = defaultErrorHandler,
        task: WeakHolder<T>.() -> Unit
): Future<Unit> {
    val weakHolder = WeakHolder(WeakReference(this))
    return TaskExecutor.submit {
        try {
            weakHolder.task()
        } catch (e: Throwable) {
            // Exceptions are caught here, so with onError set to null they are dropped silently.
            onError?.invoke(e) ?: Unit
        }
    }
}
