/*
 * Draw action that runs its paint block only in onPrepare.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawAction

internal class OnPrepareOnlyAction(
    private val onPrepareBlock: MyPaint.() -> Unit
) : OnDrawAction {

    override fun onPrepare(paint: MyPaint) {
        paint.onPrepareBlock()
    }

    /**
     * The create, draw and recycle callbacks are empty, so the action changes only the paint's
     * state and draws nothing itself.
     */
    override fun onCreate(paint: MyPaint) {
    }

    override fun onDraw(canvas: Canvas, paint: MyPaint) {
    }

    override fun onRecycle() {
    }

}
