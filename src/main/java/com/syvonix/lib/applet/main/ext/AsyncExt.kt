package com.syvonix.lib.applet.main.ext

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val asyncExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

/**
 * Runs [block] off the calling thread, on the runtime's background pool.
 */
fun doAsync(block: () -> Unit) {
    asyncExecutor.execute(block)
}

/**
 * A runtime text by its resource id.
 */
fun getString(context: Context, resId: Int): String = context.getString(resId)
