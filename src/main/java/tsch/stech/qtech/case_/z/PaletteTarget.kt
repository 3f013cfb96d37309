/*
 * Glide target that reports a loaded bitmap together with a colour Palette, or null for both on
 * failure.
 */
package tsch.stech.qtech.case_.z

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.palette.graphics.Palette
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * <pre>
 *     desc   : PaletteTarget
 * </pre>
 */
class PaletteTarget(private val callback: (bitmap: Bitmap?, palette: Palette?) -> Unit) : SimpleTarget<Bitmap>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback.invoke(null, null)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        generatePalette(resource)

    }

    private fun generatePalette(bitmap: Bitmap) {
        // Palette generation runs asynchronously with at most 10 colours; the callback fires when
        // it completes, with the original bitmap.
        Palette.from(bitmap)
            .maximumColorCount(10)
            .generate { palette ->
                callback.invoke(bitmap, palette)
            }
    }
}
