/*
 * Keeps a list of orientation observers, starting from the activity's orientation at construction,
 * and notifies them when updateOrientation reports a new configuration orientation or a new screen
 * orientation. The two checks are independent, so one call can fire both callbacks or neither.
 */
package com.syvonix.lib.applet.utils.orientation

import android.app.Activity
import com.syvonix.lib.applet.extensions.collection.forEachSafely
import com.syvonix.lib.applet.observer.OrientationObserver
import com.syvonix.lib.applet.page.orientation.OrientationObservable
import java.util.LinkedList

abstract class OrientationDispatcher(activity: Activity) : OrientationObservable {

    /**
     * Starts at -1, so the first update notifies screen observers unless lastScreenOrientation is
     * also -1.
     */
    private var lastOrientation = -1

    private val observers = LinkedList<OrientationObserver>()
    private var orientation = activity.resources.configuration.orientation

    override fun getLastOrientation(): Int {
        return lastOrientation
    }

    override fun updateOrientation(
        lastScreenOrientation: Int,
        orientation: Int,
        force: Boolean
    ) {
        if (this.orientation != orientation) {
            // Observers receive the old and new values because the field is overwritten only after
            // they run.
            forEachSafely(observers) { it.onOrientationChanged(this.orientation, orientation) }
            this.orientation = orientation
        }
        if (this.lastOrientation != lastScreenOrientation) {
            forEachSafely(observers) { it.onScreenOrientationChanged(lastScreenOrientation, orientation, force) }
            this.lastOrientation = lastScreenOrientation
        }
    }

    override fun removeObserver(observer: OrientationObserver) {
        if (!observers.contains(observer)) return
        observers.remove(observer)
    }

    override fun addObserver(observer: OrientationObserver) {
        // Duplicates are skipped so each observer hears a change once.
        if (observers.contains(observer)) return
        observers.add(observer)
    }

    companion object
}
