package sdk.engine.core.app.main.event

import com.syvonix.lib.applet.main.events.EventHandler

/**
 * One event of an applet's page route queue: its type (a route API name), the key its completion
 * signal carries, whether it jumps the queue, whether it is dropped while another runs, and how it
 * runs.
 */
interface AppletEvent {
    fun eventType(): String
    fun key(): String
    fun isPriority(): Boolean
    fun skipWhenBusy(): Boolean
    fun handle(): EventHandler.HandleResult
}
