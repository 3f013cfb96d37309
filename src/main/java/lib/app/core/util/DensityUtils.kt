/*
 * Each public form converts dp to whole pixels through the one private helper, and they differ
 * only in argument order and in whose display metrics they read. The forms without a context use
 * the system's metrics, and dpToPxApp uses the app context's. screenWidth delegates to DimenUtils.
 */
package lib.app.core.util

import android.content.Context
import android.content.res.Resources
import com.dalsalor.yiyuan.app.BTApp
import tsch.stech.qtech.util.DimenUtils
import kotlin.math.roundToInt

/**
 * dp to pixels (rounded) and the screen width, by a context's display metrics; the forms without a
 * context use the app's (or the system's).
 */
object DensityUtils {

    private fun px(dp: Float, context: Context?): Int {
        // A null context falls back to the system resources, so the result follows the system
        // display metrics instead of a given context's.
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        // Rounds to the nearest pixel: 3 dp at density 2.625 gives 7.875, which becomes 8.
        return (dp * metrics.density).roundToInt()
    }

    @JvmStatic fun dp2px(context: Context, dp: Int): Int = px(dp.toFloat(), context)
    @JvmStatic fun dp2px(context: Context, dp: Float): Int = px(dp, context)
    @JvmStatic fun dip2px(dp: Int, context: Context): Int = px(dp.toFloat(), context)
    @JvmStatic fun dip2px(dp: Float, context: Context): Int = px(dp, context)
    @JvmStatic fun dipToPx(context: Context, dp: Int): Int = px(dp.toFloat(), context)
    @JvmStatic fun dpToPx(dp: Int): Int = px(dp.toFloat(), null)
    @JvmStatic fun dpToPx(context: Context, dp: Int): Int = px(dp.toFloat(), context)
    @JvmStatic fun dpToPx(dp: Int, context: Context): Int = px(dp.toFloat(), context)
    @JvmStatic fun dpToPxApp(dp: Int): Int = px(dp.toFloat(), BTApp.getContext())
    @JvmStatic fun toPx(dp: Int): Int = px(dp.toFloat(), null)
    @JvmStatic fun screenWidth(context: Context): Int = DimenUtils.getScreenWidth(context)
}
