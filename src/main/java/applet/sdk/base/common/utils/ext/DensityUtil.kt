package applet.sdk.base.common.utils.ext

import android.content.Context

object DensityUtil {

    /** dp in px at the context's density, rounded to the nearest pixel. */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
