package lib.shared.common.util

import android.view.View

/**
 * A tap on a list row: the row's view and its adapter position.
 */
interface ItemClickListener {
    fun onItemClick(view: View, position: Int)
}
