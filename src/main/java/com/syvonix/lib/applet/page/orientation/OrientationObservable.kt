/*
 * Observers register here to hear screen turns; getLastOrientation gives the orientation last
 * recorded.
 */
package com.syvonix.lib.applet.page.orientation

import com.syvonix.lib.applet.observer.OrientationObserver

/**
 * Tells its observers when the screen turns.
 */
interface OrientationObservable {

    fun getLastOrientation(): Int

    fun updateOrientation(lastScreenOrientation: Int, orientation: Int, force: Boolean)

    fun addObserver(observer: OrientationObserver)

    fun removeObserver(observer: OrientationObserver)
}
