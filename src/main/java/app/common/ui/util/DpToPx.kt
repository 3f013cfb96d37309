package app.common.ui.util

import android.content.res.Resources

/** [dp] density-independent pixels in pixels, at the screen's density. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
