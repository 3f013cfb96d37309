package lib.binding.support.adapter

import android.view.View

/** Binding adapter: a boolean expression shows (VISIBLE) or hides (GONE) a view. */
object ViewAdapter {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
