/*
 * Releases the bitmap's pixels through recycle; the bitmap must not be drawn after this.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Bitmap

internal object RecycleBitmapStep : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        bitmap.recycle()
    }
}
