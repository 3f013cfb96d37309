package lib.applet.core.base.jsapi.handler

import app.jsapi.handler.EmptyJsHandler
import com.syvonix.lib.applet.interfaces.ICallback

/**
 * An asynchronous API that takes its params as the raw string.
 */
abstract class StringApiHandler : EmptyJsHandler() {

    abstract fun handleRaw(api: String, params: String, callback: ICallback)

    final override fun invokeAsync(event: String, params: String, callback: ICallback) {
        handleRaw(event, params, callback)
    }
}
