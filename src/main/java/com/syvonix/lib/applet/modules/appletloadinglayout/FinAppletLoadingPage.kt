/*
 * Builds the loading page in code as two full-size layers in one white frame: a loading column
 * with the name and the loading surface, and a failure column that starts hidden. The host gets
 * each layer through getLoadingLayout and getFailureLayout. Nothing in this class changes which
 * layer shows; onLoadingFailure only fills the failure texts.
 */
package com.syvonix.lib.applet.modules.appletloadinglayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R

/**
 * The runtime's own loading page: the applet's name over its loading dot while it loads; on failure its
 * name (R.id.tvAppName), the failure's title and its message.
 */
@SuppressLint("ViewConstructor")
class FinAppletLoadingPage(context: Context) : FrameLayout(context), IFinAppletLoadingPage {

    /** The applet's name on the loading layout. */
    val loadingTitle: TextView = TextView(context).apply { gravity = Gravity.CENTER }

    val failureTitle: TextView = TextView(context).apply { gravity = Gravity.CENTER }

    val failureMessage: TextView = TextView(context).apply { gravity = Gravity.CENTER }

    private val loading: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(loadingTitle)
        addView(FinAppletLoadingSurfaceView(context))
    }

    private val failure: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        visibility = View.GONE
        // The name view is reached only through its id R.id.tvAppName and starts gone; nothing
        // here sets its text or shows it.
        addView(TextView(context).apply {
            id = R.id.tvAppName
            gravity = Gravity.CENTER
            visibility = View.GONE
        })
        addView(failureTitle)
        addView(failureMessage)
    }

    init {
        setBackgroundColor(Color.WHITE)
        // Both layers fill the frame. The failure layer is added last, so it draws over the
        // loading layer once it is made visible.
        addView(loading, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(failure, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun getLoadingLayout(): View = loading

    override fun getFailureLayout(): View = failure

    override fun onLoadingFailure(title: String, message: String) {
        failureTitle.text = title
        // An empty title hides its line, so a failure with a blank title shows only the message.
        // The message line stays visible whatever text it gets.
        failureTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        failureMessage.text = message
    }
}
