package app.core.common.util

import android.content.Context
import tsch.stech.qtech.util.DimenUtils

/** [dp] in pixels on [context]'s display, rounded to the nearest pixel. */
fun dp2px(dp: Int, context: Context): Int = DimenUtils.dpToPx(context, dp)
