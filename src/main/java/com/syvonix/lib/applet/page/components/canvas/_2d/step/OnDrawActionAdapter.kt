package com.syvonix.lib.applet.page.components.canvas._2d.step

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint

/**
 * An [OnDrawAction] whose callbacks all do nothing; subclasses override the ones they need.
 */
open class OnDrawActionAdapter : OnDrawAction {
    override fun onCreate(paint: MyPaint) {}

    override fun onPrepare(paint: MyPaint) {}

    override fun onDraw(canvas: Canvas, paint: MyPaint) {}

    override fun onRecycle() {}
}
