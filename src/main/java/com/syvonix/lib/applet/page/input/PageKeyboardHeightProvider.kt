package com.syvonix.lib.applet.page.input

import com.syvonix.lib.applet.api.game.KeyboardWatchDog
import com.syvonix.lib.applet.page.PageCore
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells a page's observers the keyboard's height over the page, and the page's size when it turns
 * between portrait and landscape. The page is watched only while someone observes it.
 */
class PageKeyboardHeightProvider(private val pageCore: PageCore) {

    private val observers = CopyOnWriteArrayList<KeyboardHeightObserver>()

    private var landscape: Boolean? = null

    private val watchDog = object : KeyboardWatchDog() {
        override fun onHeightChanged(height: Int) {
            observers.forEach { it.onKeyboardHeightChanged(height, pageCore.height, pageCore.width > pageCore.height) }
        }

        override fun onKeyboardHidden(height: Int) {
        }
    }

    fun addObserver(observer: KeyboardHeightObserver) {
        if (observers.addIfAbsent(observer) && observers.size == 1) watchDog.watch(pageCore)
    }

    fun removeObserver(observer: KeyboardHeightObserver) {
        if (observers.remove(observer) && observers.isEmpty()) watchDog.stop()
    }

    /**
     * The page's new size; only a turn between portrait and landscape is told.
     */
    fun onSizeChanged(width: Int, height: Int) {
        val nowLandscape = width > height
        val turned = landscape != null && landscape != nowLandscape
        landscape = nowLandscape
        if (turned) observers.forEach { it.onOrientationChanged(width, height) }
    }
}
