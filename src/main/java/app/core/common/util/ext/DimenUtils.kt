package app.core.common.util.ext

import android.content.Context
import android.util.TypedValue
import app.core.common.util.dp2px
import com.dalsalor.yiyuan.app.BTApp

object DimenUtils {
    /**
     * Uses the application instance, for callers without a Context.
     */
    fun Int.dpToPxApp(): Int = dp2px(this, BTApp.getInstances())
    fun Int.dpToPxInContext(context: Context): Int = dp2px(this, context)

    /** The same, in the call form DimenUtils.dpToPxApp(dp); its JVM name keeps it apart from the extension. */
    @JvmStatic
    @JvmName("dpToPxAppOf")
    fun dpToPxApp(dp: Int): Int = dp2px(dp, BTApp.getInstances())

    /** sp to px by the application's display metrics (font scale included). */
    @JvmStatic
    fun sp2px(sp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), BTApp.getInstances().resources.displayMetrics
    ).toInt()
}
