package com.syvonix.lib.applet.net

import java.io.IOException

/**
 * Told when an applet HTTP call could not be made or was cancelled.
 */
fun interface FinHttpFailureCallback {
    fun onFailure(e: IOException)
}

/**
 * Told the response of an applet HTTP call, whatever its status code.
 */
fun interface FinHttpResponseCallback {
    fun onResponse(response: FinHttpResponse)
}
