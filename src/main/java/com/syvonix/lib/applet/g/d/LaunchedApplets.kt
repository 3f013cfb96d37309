package com.syvonix.lib.applet.g.d

import com.syvonix.lib.applet.main.FinAppContext

/**
 * The applets launched in this process, by applet id, with the context each runs in.
 */
class LaunchedApplets private constructor() {

    private val launched = LinkedHashMap<String, FinAppContext>()

    /**
     * [context]'s applet has launched.
     */
    fun onLaunched(context: FinAppContext) {
        synchronized(launched) { launched[context.appId] = context }
    }

    fun isLaunched(appId: String): Boolean = synchronized(launched) { launched.containsKey(appId) }

    companion object {

        private val instance = LaunchedApplets()

        @JvmStatic
        fun getInstance(): LaunchedApplets = instance
    }
}
