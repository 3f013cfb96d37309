/*
 * Works the same as ThePathAdapter: it unpacks the Pair and calls onDraw with canvas, paint, first
 * and second.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

internal class ThePathAdapterB(
    private val onDraw: (Canvas, MyPaint, Any?, Any?) -> Unit
) : (Canvas, MyPaint, Pair<Any?, Any?>) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, t: Pair<Any?, Any?>) =
        with(t) { onDraw(canvas, paint, first, second) }
}
