/*
 * Handles a named event with string parameters, synchronously by return value or through a
 * callback.
 */
package app.jsapi.handler

import com.syvonix.lib.applet.interfaces.ICallback

interface JsHandler {

    fun invokeSync(event: String, params: String): String?

    fun invokeAsync(event: String, params: String, callback: ICallback)

}
