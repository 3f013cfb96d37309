package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.utils.FinAppHomeActivityScope

/**
 * Publishes native events (socket events and the like) to one applet's service.
 */
class EventSender private constructor(private val activity: FinAppHomeActivity) {

    fun publish(event: String, json: String) {
        ServiceEventBridge.of(activity).send(event, json)
    }

    companion object {
        private val scope by lazy { FinAppHomeActivityScope<EventSender>() }

        @JvmStatic
        fun getInstance(activity: FinAppHomeActivity): EventSender =
            scope.getOrCreate(activity) { EventSender(it) }
    }
}
