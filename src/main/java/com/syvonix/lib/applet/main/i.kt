package com.syvonix.lib.applet.main

import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * One applet screen's cold start: [throw__2] marks the moment the applet launched on it, which the
 * launch records read as the context's launch time (kept when a launch time is already set).
 */
class i private constructor(private val activity: FinAppHomeActivity) {

    fun throw__2() {
        val appContext = activity.appContext
        if (appContext.launchTime == 0L) appContext.launchTime = System.currentTimeMillis()
    }

    companion object qtech {

        private val starts = WeakHashMap<FinAppHomeActivity, WeakReference<i>>()

        /**
         * The cold start of [activity], made on first use.
         */
        @JvmStatic
        fun sq(activity: FinAppHomeActivity): i = synchronized(starts) {
            starts[activity]?.get() ?: i(activity).also { starts[activity] = WeakReference(it) }
        }
    }
}
