/*
 * Pairs an OkHttp request with a lookup key and an optional typed callback; toString prints all
 * three.
 */
package app.net.request

import com.syvonix.lib.applet.interfaces.FinCallback
import okhttp3.Request

class FinRequest<T>(val key: String, val request: Request, val callback: FinCallback<T>? = null) {
    override fun toString(): String {
        return "FinRequest(key='$key', request=$request, callback=$callback)"
    }
}
