/*
 * Draw action that runs only its block, with the canvas and paint, in onDraw.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawAction

internal class OnDrawOnlyAction(
    private val onDrawBlock: (canvas: Canvas, paint: MyPaint) -> Unit
) : OnDrawAction {

    override fun onDraw(canvas: Canvas, paint: MyPaint) {
        onDrawBlock(canvas, paint)
    }

    /**
     * The create, prepare and recycle callbacks are deliberately empty, so this action keeps no
     * paint setup or state between draws.
     */
    override fun onCreate(paint: MyPaint) {
    }

    override fun onPrepare(paint: MyPaint) {
    }

    override fun onRecycle() {
    }

}
