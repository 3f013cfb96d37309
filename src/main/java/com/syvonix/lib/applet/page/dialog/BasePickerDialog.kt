/*
 * Provides a full-width picker dialog anchored to the bottom of the screen. onCreate inflates the
 * layout named by getLayoutId, sets the window animation and then calls initView, so subclasses
 * can look up their views in initView. onStart sizes and places the window. Each time the window
 * gains focus, the current orientation is sent through onOrientationChanged so the matching window
 * system UI setup is applied again.
 */
package com.syvonix.lib.applet.page.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.utils.ext.applyLandscapeSystemUi
import com.syvonix.lib.applet.utils.ext.applyPortraitSystemUi
import com.syvonix.lib.applet.widget.OrientationListenLayout

abstract class BasePickerDialog(context: Context) : Dialog(context, R.style.FinCommonDialogTheme), OrientationListenLayout.OrientationListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content must be set before initView runs, because subclass findViewById calls in
        // initView need the inflated views.
        setContentLayout()
        window?.setWindowAnimations(R.style.FinCommonDialogAnim)
        initView()
    }

    // Landscape uses its own window system UI setup; every other orientation uses the portrait one.
    override fun onOrientationChanged(orientation: Int) {
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> window?.applyLandscapeSystemUi(null, -1)
            Configuration.ORIENTATION_PORTRAIT -> window?.applyPortraitSystemUi(null, -1, false)
            else -> window?.applyPortraitSystemUi(null, -1, false)
        }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            // The window fills the width and wraps its content's height, and the bottom gravity
            // keeps it at the lower edge of the screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // This applies the system UI setup on every focus gain, not only when a layout reports
            // an orientation change.
            onOrientationChanged(context.resources.configuration.orientation)
        }
    }

    abstract fun initView()

    fun setContentLayout() = setContentView(getLayoutId())

    @LayoutRes
    abstract fun getLayoutId(): Int

}
