package com.syvonix.lib.applet.page.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The bar over an applet's web content: a back button on the left and the page's title; when it
 * adapts to the capsule, the title keeps clear of the capsule on the right.
 */
class NavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val leftButton: TextView = TextView(context).apply { text = "<"; gravity = Gravity.CENTER; setPadding(24, 0, 24, 0) }

    val titleView: TextView = TextView(context).apply { gravity = Gravity.CENTER; setTextColor(Color.BLACK) }

    private var adaptToCapsule = false

    init {
        minimumHeight = (44 * resources.displayMetrics.density).toInt()
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(leftButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
    }

    fun setAdaptToCapsule(adapt: Boolean) {
        adaptToCapsule = adapt
    }

    fun setLeftButtonVisible(visible: Boolean) {
        leftButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setTitleTextColor(color: Int) {
        titleView.setTextColor(color)
    }

    fun setOnLeftButtonClickListener(listener: View.OnClickListener) {
        leftButton.setOnClickListener(listener)
    }

    /**
     * The title keeps clear of [capsuleView]'s width on both sides; [onAdjusted] hears it done.
     */
    fun adjustForCapsule(capsuleView: CapsuleView, onAdjusted: (() -> Unit)?) {
        if (!adaptToCapsule) return
        capsuleView.post {
            val width = capsuleView.width
            titleView.setPadding(width, 0, width, 0)
            onAdjusted?.invoke()
        }
    }
}
