package com.syvonix.lib.applet.net

import okhttp3.Request

/**
 * One request made through the manager: built with OkHttp's builder, sent with the manager's
 * shared client.
 */
class FinHttpRequest(private val manager: FinHttpManager) {

    val builder: Request.Builder = Request.Builder()

    fun enqueue(
        failureCallback: FinHttpFailureCallback?,
        responseCallback: FinHttpResponseCallback?
    ): FinHttpCall = FinHttpCall(manager.request(null, builder.build(), failureCallback, responseCallback))
}
