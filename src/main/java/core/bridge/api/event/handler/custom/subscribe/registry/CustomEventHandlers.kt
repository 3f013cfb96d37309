package core.bridge.api.event.handler.custom.subscribe.registry

import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.sdk.event.handler.FinEventHandler
import org.json.JSONObject

/**
 * The runtime's custom events by name: a handler registered for an event hears it when the host
 * or a plugin invokes it, and the handler's answer goes to the callback registered with it. A
 * later registration of the same event replaces the earlier one.
 */
object CustomEventHandlers {

    private class Registration(val params: String?, val handler: FinEventHandler, val callback: ICallback)

    private val registrations = HashMap<String, Registration>()

    @Synchronized
    fun register(event: String, params: String?, handler: FinEventHandler, callback: ICallback) {
        registrations[event] = Registration(params, handler, callback)
    }

    @Synchronized
    fun unregister(event: String) {
        registrations.remove(event)
    }

    /** Invokes [event] with [param]: the handler's answer, or null when none is registered. */
    fun invoke(event: String, param: Any?): Any? {
        val registration = synchronized(this) { registrations[event] } ?: return null
        val answer = registration.handler.customInvoke(event, param)
        registration.callback.onSuccess(JSONObject().put("errMsg", "$event:ok").put("data", answer))
        return answer
    }
}
