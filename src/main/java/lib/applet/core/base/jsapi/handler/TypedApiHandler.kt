package lib.applet.core.base.jsapi.handler

import app.jsapi.handler.TypedJsApiHandler
import com.syvonix.lib.applet.interfaces.ICallback

/**
 * An asynchronous API whose JSON params are read into type.
 */
abstract class TypedApiHandler<T>(type: Class<T>) : TypedJsApiHandler<T>(type) {

    abstract fun handle(api: String, params: T, callback: ICallback)

    final override fun onInvokeAsync(event: String, params: T, callback: ICallback) {
        handle(event, params, callback)
    }
}
