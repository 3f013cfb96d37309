package com.syvonix.lib.applet.page.input

/**
 * Hears the soft keyboard's height over a page, and the page's new size when it turns.
 */
interface KeyboardHeightObserver {

    fun onKeyboardHeightChanged(keyboardHeight: Int, appHeight: Int, isLandscape: Boolean)

    fun onOrientationChanged(width: Int, height: Int)
}
