/*
 * A frame layout that passes the canvas to an optional listener after its children are drawn, so
 * callers can paint over them or react to each draw.
 */
package com.syvonix.lib.applet.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

open class OnDrawListenLayout : FrameLayout {

    private var onDrawListener: DrawListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Runs after super, so anything drawn here lands on top of the children; with no listener
        // set, nothing happens.
        onDrawListener?.onDraw(canvas)
    }

    fun setOnDrawListener(onDrawListener: DrawListener?) {
        this.onDrawListener = onDrawListener
    }

    interface DrawListener {
        fun onDraw(canvas: Canvas)
    }
}
