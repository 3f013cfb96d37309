package base.core.common.util.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

/**
 * View helpers for popups and floats the screens add and remove by hand.
 */
object ViewUtils {

    /** Detaches the view from its parent, if it has one. */
    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /** The theme's action bar height in pixels, 0 when the theme has none. */
    @JvmStatic
    fun getToolbarHeight(context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
        } else 0
    }
}
