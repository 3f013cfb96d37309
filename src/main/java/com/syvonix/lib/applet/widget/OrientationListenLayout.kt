/*
 * A frame layout that remembers the orientation it was created with and calls an optional listener
 * only when a configuration change brings a different orientation.
 */
package com.syvonix.lib.applet.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout

open class OrientationListenLayout : FrameLayout {

    private var orientation: Int
    private var listener: OrientationListener? = null

    constructor(context: Context) : super(context) {
        // Seeded from the current configuration so the first change is compared with the real
        // starting orientation.
        orientation = this.context.resources.configuration.orientation
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = this.context.resources.configuration.orientation
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = this.context.resources.configuration.orientation
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        val newOrientation = newConfig.orientation
        // Configuration changes that keep the same orientation are ignored, and the stored value
        // is updated even when no listener is set.
        if (orientation != newOrientation) {
            orientation = newOrientation
            listener?.onOrientationChanged(newOrientation)
        }
    }

    fun setOnOrientationChangedListener(listener: OrientationListener?) {
        this.listener = listener
    }

    interface OrientationListener {
        fun onOrientationChanged(newOrientation: Int)
    }
}
