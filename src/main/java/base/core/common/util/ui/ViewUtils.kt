package base.core.common.util.ui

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
}
