package com.syvonix.lib.applet.sdk.event.handler

/**
 * Handles a custom event the host or a plugin sends into the runtime; its answer goes back to the
 * sender.
 */
interface FinEventHandler {

    fun customInvoke(event: String, param: Any?): Any?
}
