/*
 * Int input, through toPx and dp as well, goes to DensityUtils; only the Float overload computes
 * its result here.
 */
package com.dalsalor.yiyuan.utils.extension

import android.content.res.Resources
import lib.app.core.util.DensityUtils
import kotlin.math.roundToInt

/** dp to pixels by the system's display density. */
object DimensionConverter {

    @JvmStatic
    fun dpToPx(dp: Int): Int = DensityUtils.dpToPx(dp)

    /**
     * For example, 1.5 dp at density 3.0 is 4.5, which rounds to 5.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun toPx(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)
}
