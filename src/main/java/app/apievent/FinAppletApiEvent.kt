/*
 * Adapts a named event and its handler to the AppletEvent interface, mapping name, key, isKeyEvent
 * and isDiscardedWhenBusy onto its four query methods.
 */
package app.apievent

import com.syvonix.lib.applet.main.events.EventHandler
import sdk.engine.core.app.main.event.AppletEvent

data class FinAppletApiEvent(
    val name: String,
    val key: String,
    val isKeyEvent: Boolean,
    val isDiscardedWhenBusy: Boolean,
    private val handler: EventHandler
) : AppletEvent {

    /**
     * Not cached: every read, including each handle() call, runs handler.handle on this event
     * again.
     */
    val result: EventHandler.HandleResult
        get() = handler.handle(this)


    override fun eventType(): String = name

    override fun key(): String = key

    override fun isPriority(): Boolean = isKeyEvent

    override fun skipWhenBusy(): Boolean = isDiscardedWhenBusy

    override fun handle(): EventHandler.HandleResult = result
}
