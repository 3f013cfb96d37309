package com.syvonix.lib.applet.api.game

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches a screen's root view for the soft keyboard: the keyboard's height is the part of the
 * view that the window's visible frame no longer covers. A new height is reported; a keyboard
 * that goes away after it was up is reported hidden.
 */
abstract class KeyboardWatchDog {

    private var view: View? = null
    private var lastHeight = 0
    private val frame = Rect()

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = view ?: return@OnGlobalLayoutListener
        root.getWindowVisibleDisplayFrame(frame)
        val location = IntArray(2).also { root.getLocationOnScreen(it) }
        val height = (location[1] + root.height - frame.bottom).coerceAtLeast(0)
        if (height == lastHeight) return@OnGlobalLayoutListener
        val wasShown = lastHeight > 0
        lastHeight = height
        onHeightChanged(height)
        if (height == 0 && wasShown) onKeyboardHidden(height)
    }

    abstract fun onHeightChanged(height: Int)

    abstract fun onKeyboardHidden(height: Int)

    /**
     * Watching another view stops watching the former one.
     */
    fun watch(view: View) {
        stop()
        this.view = view
        lastHeight = 0
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun stop() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        view = null
    }
}
