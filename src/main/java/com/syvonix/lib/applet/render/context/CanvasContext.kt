package com.syvonix.lib.applet.render.context

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * A canvas's drawing context: the bitmap it paints into, at the canvas's pixel size.
 */
class CanvasContext(val bitmap: Bitmap) {

    val canvas: Canvas = Canvas(bitmap)
}
