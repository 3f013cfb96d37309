/*
 * Draw action that configures the paint in onPrepare and then runs a drawing block in onDraw.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawAction

internal class OnPrepareAndDrawAction(
    private val onCreateBlock: MyPaint.() -> Unit,
    private val onDrawBlock: (canvas: Canvas, paint: MyPaint) -> Unit
) : OnDrawAction {

    override fun onDraw(canvas: Canvas, paint: MyPaint) {
        onDrawBlock(canvas, paint)
    }

    /**
     * The block named onCreateBlock runs here in onPrepare, not in onCreate.
     */
    override fun onPrepare(paint: MyPaint) {
        paint.onCreateBlock()
    }

    /**
     * onCreate and onRecycle do nothing, so all paint setup happens through the prepare phase.
     */
    override fun onCreate(paint: MyPaint) {
    }

    override fun onRecycle() {
    }

}
