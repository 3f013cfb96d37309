package lib.applet.core.base.ext.dimension

import android.content.Context

/** This many dp in px at the context's density, rounded to the nearest pixel. */
fun Int.dpToPx(context: Context): Int = (dpToPxFloat(context) + 0.5f).toInt()

/** This many dp in px at the context's density. */
fun Int.dpToPxFloat(context: Context): Float = this * context.resources.displayMetrics.density
