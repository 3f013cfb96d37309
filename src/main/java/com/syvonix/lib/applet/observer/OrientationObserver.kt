package com.syvonix.lib.applet.observer

/**
 * Hears the screen turn: the configuration's orientation, and the screen orientation the applet
 * asked for (force when the applet set it itself).
 */
interface OrientationObserver {

    fun onOrientationChanged(lastOrientation: Int, orientation: Int)

    fun onScreenOrientationChanged(lastScreenOrientation: Int, orientation: Int, force: Boolean)
}
