package app.apievent

import com.syvonix.lib.applet.main.events.EventHandler

data class FinAppletApiEvent(
    val name: String,
    val key: String,
    val isKeyEvent: Boolean,
    val isDiscardedWhenBusy: Boolean,
    private val handler: EventHandler
) {

    val result: EventHandler.HandleResult
        get() = handler.handle(this)

}
