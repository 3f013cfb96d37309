package com.syvonix.lib.applet.page.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The error a page shows in place of its content: a title, in a denied colour when the error is a
 * refused permission.
 */
class PageErrorView(context: Context) : FrameLayout(context) {

    val titleView = TextView(context).apply { gravity = Gravity.CENTER }

    var permissionDenied: Boolean = false
        private set

    init {
        setBackgroundColor(Color.WHITE)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = View.GONE
    }

    /** [denied]: the error is a refused permission. */
    fun markPermissionDenied(denied: Boolean) {
        permissionDenied = denied
        titleView.setTextColor(if (denied) Color.RED else Color.DKGRAY)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }
}
