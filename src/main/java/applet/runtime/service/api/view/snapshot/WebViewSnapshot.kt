package applet.runtime.service.api.view.snapshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

/**
 * A picture of what a web view shows.
 */
object WebViewSnapshot {

    /**
     * The view drawn into a bitmap; [eliminateAlpha] draws it over white so no pixel is
     * see-through. Null while the view has no size.
     */
    @JvmStatic
    fun capture(view: View, eliminateAlpha: Boolean): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (eliminateAlpha) canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }
}
