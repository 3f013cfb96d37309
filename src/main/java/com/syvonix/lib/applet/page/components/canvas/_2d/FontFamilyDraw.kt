/*
 * Copies the font family string onto the paint as given, with no check of its value.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

internal object FontFamilyDraw : (Canvas, MyPaint, String) -> Unit {

    override fun invoke(canvas: Canvas, paint: MyPaint, value: String) {
        paint.fontFamily = value
    }
}
