package vendor.support.ui.view.common.extensions

import android.content.Context

/**
 * dp in px at the context's screen density, rounded to the nearest pixel.
 */
fun dpToPx(context: Context, dp: Float): Int =
    (dp * context.resources.displayMetrics.density + 0.5f).toInt()
