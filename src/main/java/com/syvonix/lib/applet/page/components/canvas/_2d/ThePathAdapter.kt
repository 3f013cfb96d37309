/*
 * Adapts a four-argument draw callback to a callback that takes a Pair, passing the pair's first
 * and second as the last two arguments.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

internal class ThePathAdapter(
    private val onDraw: (Canvas, MyPaint, Any?, Any?) -> Unit
) : (Canvas, MyPaint, Pair<Any?, Any?>) -> Unit {
    override fun invoke(
        canvas: Canvas,
        paint: MyPaint,
        t: Pair<Any?, Any?>
    ) = with(t) { onDraw(canvas, paint, first, second) }
}
