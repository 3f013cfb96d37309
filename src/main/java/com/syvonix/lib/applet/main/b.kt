package com.syvonix.lib.applet.main

import java.util.WeakHashMap

/**
 * Sends events from native code to one applet screen's JS side (its service). The service sets
 * [receiver]; events sent while none is set are dropped.
 */
class b private constructor() {

    @Volatile
    var receiver: ((event: String, params: String) -> Unit)? = null

    fun ixdevia(event: String, params: String) {
        receiver?.invoke(event, params)
    }

    companion object ixdevia {

        private val bridges = WeakHashMap<FinAppHomeActivity, b>()

        /**
         * The bridge of [activity], made on first use.
         */
        @JvmStatic
        fun sq(activity: FinAppHomeActivity): b = synchronized(bridges) {
            bridges.getOrPut(activity) { b() }
        }
    }
}
