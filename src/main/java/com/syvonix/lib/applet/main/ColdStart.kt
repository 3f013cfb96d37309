package com.syvonix.lib.applet.main

import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * One applet screen's cold start: [markLaunched] marks the moment the applet launched on it, which the
 * launch records read as the context's launch time (kept when a launch time is already set).
 */
class ColdStart private constructor(private val activity: FinAppHomeActivity) {

    fun markLaunched() {
        val appContext = activity.appContext
        if (appContext.launchTime == 0L) appContext.launchTime = System.currentTimeMillis()
    }

    companion object {

        private val starts = WeakHashMap<FinAppHomeActivity, WeakReference<ColdStart>>()

        /**
         * The cold start of [activity], made on first use.
         */
        @JvmStatic
        fun of(activity: FinAppHomeActivity): ColdStart = synchronized(starts) {
            starts[activity]?.get() ?: ColdStart(activity).also { starts[activity] = WeakReference(it) }
        }
    }
}
