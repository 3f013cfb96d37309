package plugin.runtime.support.internal.utils.view

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** [view] or a view under it is a [clazz]. */
fun hasComponent(view: View, clazz: Class<*>): Boolean =
    clazz.isInstance(view) || (view is ViewGroup && (0 until view.childCount).any { hasComponent(view.getChildAt(it), clazz) })

/** Page pixels (dp) to screen pixels. */
fun toPx(dp: Int, context: Context): Int = Math.round(dp * context.resources.displayMetrics.density)

fun toPx(dp: Double, context: Context): Float = (dp * context.resources.displayMetrics.density).toFloat()

fun round(value: Float): Float = Math.round(value).toFloat()
