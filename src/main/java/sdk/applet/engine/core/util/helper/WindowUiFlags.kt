/*
 * Both calls let content lay out under the status bar, then share applyColors for the bar and
 * decor colors; they differ in whether earlier system UI flags are kept.
 */
package sdk.applet.engine.core.util.helper

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * System UI flags for applet screens: a full screen drawn behind a transparent status bar, and a
 * plain transparent status bar.
 */
object WindowUiFlags {

    @JvmStatic
    fun applyFullScreen(window: Window, decorBackgroundColor: Int?, statusBarColor: Int?, isBarTextDark: Boolean) {
        // Assigned, not ORed: earlier flags are dropped, so light bar text is on only when
        // isBarTextDark asks for it.
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (isBarTextDark) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
        applyColors(window, decorBackgroundColor, statusBarColor)
    }

    @JvmStatic
    fun applyStatusBar(window: Window, decorBackgroundColor: Int?, statusBarColor: Int?) {
        // ORed in, so earlier flags such as light bar text stay.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        applyColors(window, decorBackgroundColor, statusBarColor)
    }

    private fun applyColors(window: Window, decorBackgroundColor: Int?, statusBarColor: Int?) {
        // statusBarColor only shows when the window draws bar backgrounds and is not translucent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = statusBarColor ?: Color.TRANSPARENT
        decorBackgroundColor?.let { window.decorView.setBackgroundColor(it) }
    }
}
