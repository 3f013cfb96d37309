package com.syvonix.lib.applet.page.view

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The capsule at the top right of an applet screen: its more button and its close button.
 */
class CapsuleView(context: Context) : LinearLayout(context) {

    val moreButton: TextView = TextView(context).apply { text = "···"; gravity = Gravity.CENTER }

    val closeButton: TextView = TextView(context).apply { text = "✕"; gravity = Gravity.CENTER }

    init {
        orientation = HORIZONTAL
        addView(moreButton)
        addView(closeButton)
    }

    /** "dark" draws the buttons dark (for a light bar), any other style light. */
    fun setButtonStyle(style: String) {
        val color = if (style == "dark") android.graphics.Color.BLACK else android.graphics.Color.WHITE
        moreButton.setTextColor(color)
        closeButton.setTextColor(color)
    }

    fun setOnMoreButtonClickListener(listener: OnClickListener) {
        moreButton.setOnClickListener(listener)
    }

    fun setButtonsVisible(isShowMoreItem: Boolean, isShowCloseItem: Boolean) {
        moreButton.visibility = if (isShowMoreItem) VISIBLE else GONE
        closeButton.visibility = if (isShowCloseItem) VISIBLE else GONE
    }

    fun hideButtons() {
        visibility = INVISIBLE
    }

    fun showButtons() {
        visibility = VISIBLE
    }
}
