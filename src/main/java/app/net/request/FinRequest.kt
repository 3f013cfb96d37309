package app.net.request

import com.syvonix.lib.applet.interfaces.FinCallback
import tsch.qsch.sq.sq.ste.stech.sq

/**
 * The callback defaults to null, so a request can be built without one.
 */
class FinRequest<T>(val key: String, val request: sq, val callback: FinCallback<T>? = null) {
    override fun toString(): String {
        return "FinRequest(key='$key', request=$request, callback=$callback)"
    }
}
