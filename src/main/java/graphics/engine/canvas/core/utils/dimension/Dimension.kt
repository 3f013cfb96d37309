package graphics.engine.canvas.core.utils.dimension

import android.content.Context
import kotlin.math.roundToInt

/**
 * [dp] in pixels on [context]'s display.
 */
fun dpToPx(dp: Number, context: Context): Int =
    (dp.toFloat() * context.resources.displayMetrics.density).roundToInt()
