/*
 * Wraps an OkHttp Response; its body reads return null when there is no body.
 */
package com.syvonix.lib.applet.net

import okhttp3.Response

class FinHttpResponse(private val response: Response) {

    fun stream() = response.body?.byteStream()

    fun string() = response.body?.string()
}
