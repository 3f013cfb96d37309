package com.syvonix.lib.applet.page.view.webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView

/**
 * The web view of one applet page. While a native cover over it is touched the page does not
 * scroll; once the touch leaves the cover the page scrolls again and gets the touch.
 */
@SuppressLint("ViewConstructor")
open class PageWebView(context: Context) : WebView(context) {

    var isCoverTouching = false
        private set

    fun onCoverTouch(scrollable: Boolean, event: MotionEvent?) {
        isCoverTouching = !scrollable
        if (scrollable && event != null) {
            super.onTouchEvent(event)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isCoverTouching) return false
        return super.onTouchEvent(event)
    }

    /**
     * Takes the page's touches that fall inside a native view drawn in the page (a same-layer
     * video's gestures).
     */
    interface TouchInterceptor {
        fun isInside(ev: MotionEvent): Boolean
        fun onTouchEvent(ev: MotionEvent): Boolean
    }
}
