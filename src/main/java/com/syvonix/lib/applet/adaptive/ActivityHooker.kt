/*
 * Gives each FragmentActivity a single ActivityHooker fragment and lets any number of listeners
 * hear that activity's configuration changes through it. getInstance looks in a weak map keyed by
 * activity, then in the fragment manager by tag, and only then adds a new fragment. Listeners are
 * called from onConfigurationChanged in the order they were added.
 */
package com.syvonix.lib.applet.adaptive

import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A view-less fragment added to an activity so others can hear the activity's configuration
 * changes without the activity forwarding them. One per activity.
 */
class ActivityHooker : Fragment() {

    interface ConfigurationListener {
        fun onConfigurationChanged(newConfig: Configuration)
    }

    /**
     * Copy-on-write means a listener can remove itself while being notified without breaking the
     * forEach in onConfigurationChanged.
     */
    private val listeners = CopyOnWriteArrayList<ConfigurationListener>()

    fun addListener(listener: ConfigurationListener) {
        // Adding the same listener twice keeps one entry, so it is notified once per change.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: ConfigurationListener) {
        listeners.remove(listener)
    }

    @Deprecated("Deprecated in Java")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        listeners.forEach { it.onConfigurationChanged(newConfig) }
    }

    companion object {
        private const val TAG = "fin_applet_activity_hooker"
        /**
         * Weak keys let an activity be garbage-collected; its map entry then disappears with it.
         */
        private val hookers = WeakHashMap<FragmentActivity, ActivityHooker>()

        @JvmStatic
        fun getInstance(activity: FragmentActivity): ActivityHooker = synchronized(hookers) {
            hookers[activity]
                ?: (activity.supportFragmentManager.findFragmentByTag(TAG) as? ActivityHooker)
                ?: ActivityHooker().also {
                    // commitAllowingStateLoss runs later, so findFragmentByTag cannot see the new
                    // fragment yet. The map entry is what stops a second call in that gap from
                    // adding another hooker.
                    activity.supportFragmentManager.beginTransaction().add(it, TAG).commitAllowingStateLoss()
                }.also { hookers[activity] = it }
        }
    }
}
