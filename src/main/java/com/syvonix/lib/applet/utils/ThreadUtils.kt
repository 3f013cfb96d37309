package com.syvonix.lib.applet.utils

import app.async.this_.AsyncJob
import app.async.this_.IntListener

/**
 * Starts background work as an [AsyncJob]; callbacks are chained on the returned job before start().
 */
object ThreadUtils {

    @JvmStatic
    fun <O> async(work: (IntListener) -> O): AsyncJob<Unit, O> =
        AsyncJob(Unit) { listener, _ -> work(listener) }

    @JvmStatic
    fun <O> runAsync(work: (IntListener) -> O): AsyncJob<Unit, O> = async(work)

    @JvmStatic
    fun <O> doAsync(work: (IntListener) -> O): AsyncJob<Unit, O> = async(work)
}
