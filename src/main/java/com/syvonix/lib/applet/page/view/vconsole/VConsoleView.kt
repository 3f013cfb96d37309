package com.syvonix.lib.applet.page.view.vconsole

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.view.webview.FinWebView

/**
 * The console over an applet's pages: a button that opens it, and once opened the console's web
 * view, kept between the top and bottom offsets the page's bars take.
 */
@SuppressLint("ViewConstructor")
class VConsoleView(context: Context) : FrameLayout(context) {

    /** The console's web view, known to the service by its own view id. */
    class VConsoleWebView(context: Context) : FinWebView(context) {

        override val viewId: Int = View.generateViewId()

        fun loadJavaScript(js: String) {
            loadUrl(js)
        }
    }

    val vConsoleBtn: Button = Button(context).apply {
        text = "vConsole"
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.rgb(0x04, 0xBE, 0x02))
    }

    var vConsoleWebView: VConsoleWebView? = null
        private set

    var topOffset: Int = 0
        private set

    var bottomOffset: Int = 0
        private set

    init {
        addView(vConsoleBtn, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    fun createVConsoleWebView(): VConsoleWebView {
        val webView = VConsoleWebView(context)
        addView(webView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        vConsoleWebView = webView
        refresh()
        return webView
    }

    /**
     * The console keeps [top] and [bottom] free; [animated] slides it there.
     */
    fun updateOffset(top: Int, bottom: Int, animated: Boolean) {
        val moveBy = top - topOffset
        topOffset = top
        bottomOffset = bottom
        refresh()
        if (animated && moveBy != 0) {
            translationY = -moveBy.toFloat()
            animate().translationY(0f).start()
        }
    }

    /** Lays the console out again between its offsets. */
    fun refresh() {
        setPadding(0, topOffset, 0, bottomOffset)
        requestLayout()
    }
}
