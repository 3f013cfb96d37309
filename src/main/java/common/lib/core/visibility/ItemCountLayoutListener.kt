package common.lib.core.visibility

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

/**
 * Waits for a list to lay out with items: after a layout pass in which the adapter has any, it
 * removes itself and calls onItems once.
 */
class ItemCountLayoutListener(
    private val recyclerView: RecyclerView,
    private val onItems: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if ((recyclerView.adapter?.itemCount ?: 0) > 0) {
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            onItems()
        }
    }
}
