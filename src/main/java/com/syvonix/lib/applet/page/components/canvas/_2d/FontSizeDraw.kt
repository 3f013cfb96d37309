package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

internal object FontSizeDraw : (Canvas, MyPaint, Float) -> Unit {

    override fun invoke(canvas: Canvas, paint: MyPaint, value: Float) {
        // Any value is applied as is, with no positive check like FontDraw has.
        paint.textSize = value
    }

}
