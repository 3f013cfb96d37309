package com.syvonix.lib.applet.g.d

import com.syvonix.lib.applet.main.FinAppContext

/**
 * The applets launched in this process, by applet id, with the context each runs in.
 */
class a private constructor() {

    private val launched = LinkedHashMap<String, FinAppContext>()

    /**
     * [context]'s applet has launched.
     */
    fun ste(context: FinAppContext) {
        synchronized(launched) { launched[context.appId] = context }
    }

    fun isLaunched(appId: String): Boolean = synchronized(launched) { launched.containsKey(appId) }

    companion object ixdevia {

        private val instance = a()

        @JvmStatic
        fun sq(): a = instance
    }
}
