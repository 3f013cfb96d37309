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
}
