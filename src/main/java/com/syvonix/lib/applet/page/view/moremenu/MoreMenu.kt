package com.syvonix.lib.applet.page.view.moremenu

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The applet's more menu: a panel over the content that the capsule's more button shows and a
 * tap outside it hides; its listener names what the menu acts on and hears it shown and hidden.
 */
class MoreMenu private constructor(activity: Activity) : FrameLayout(activity) {

    interface MoreMenuListener {
        fun getMenuPath(): String
        fun getMenuTitle(): String
        fun getMenuIcon(): Int
        fun onMenuVisibilityChanged(isShow: Boolean)
    }

    private var listener: MoreMenuListener? = null

    val panel: TextView = TextView(activity).apply {
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        minHeight = (120 * resources.displayMetrics.density).toInt()
        isClickable = true
    }

    var orientation: Int = Configuration.ORIENTATION_PORTRAIT
        private set

    init {
        setBackgroundColor(Color.argb(0x66, 0, 0, 0))
        addView(panel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        visibility = View.GONE
        setOnClickListener { hide() }
    }

    fun setMoreMenuListener(listener: MoreMenuListener) {
        this.listener = listener
    }

    fun show() {
        panel.text = listener?.getMenuTitle().orEmpty()
        visibility = View.VISIBLE
        listener?.onMenuVisibilityChanged(true)
    }

    fun hide() {
        visibility = View.GONE
        listener?.onMenuVisibilityChanged(false)
    }

    /** In landscape the panel sits at the right side, in portrait at the bottom. */
    fun updateOrientation(orientation: Int) {
        this.orientation = orientation
        panel.layoutParams = (panel.layoutParams as LayoutParams).apply {
            gravity = if (orientation == Configuration.ORIENTATION_LANDSCAPE) Gravity.END else Gravity.BOTTOM
        }
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity): MoreMenu = MoreMenu(activity)
    }
}
