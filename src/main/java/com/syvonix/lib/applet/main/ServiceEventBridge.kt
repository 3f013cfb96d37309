package com.syvonix.lib.applet.main

import java.util.WeakHashMap

/**
 * Sends events from native code to one applet screen's JS side (its service). The service sets
 * [receiver]; events sent while none is set are dropped.
 */
class ServiceEventBridge private constructor() {

    @Volatile
    var receiver: ((event: String, params: String) -> Unit)? = null

    fun send(event: String, params: String) {
        receiver?.invoke(event, params)
    }

    companion object {

        private val bridges = WeakHashMap<FinAppHomeActivity, ServiceEventBridge>()

        /**
         * The bridge of [activity], made on first use.
         */
        @JvmStatic
        fun of(activity: FinAppHomeActivity): ServiceEventBridge = synchronized(bridges) {
            bridges.getOrPut(activity) { ServiceEventBridge() }
        }
    }
}
