package com.syvonix.lib.applet.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A centred tip over the screen. showForever keeps it up until hide; the icon is not drawn, the
 * title alone tells the tip.
 */
class ToastView(context: Context) : FrameLayout(context) {

    private val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        background = GradientDrawable().apply {
            setColor(Color.argb(0xCC, 0, 0, 0))
            cornerRadius = 8 * resources.displayMetrics.density
        }
    }

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = View.GONE
    }

    fun showForever(title: String, icon: String) {
        textView.text = title
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
