/*
 * Wraps an OkHttp Call, exposing only cancellation and execution state.
 */
package com.syvonix.lib.applet.net

import okhttp3.Call

class FinHttpCall(private val call: Call) {

    fun cancel() = call.cancel()

    fun isCanceled() = call.isCanceled()

    fun isExecuted() = call.isExecuted()
}
