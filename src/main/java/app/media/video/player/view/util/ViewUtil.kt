package app.media.video.player.view.util

import android.graphics.Point
import android.view.View
import com.syvonix.lib.applet.extensions.collection.forEachSafely

/**
 * This view's top-left corner relative to the ancestor (or other view of the window) with
 * [ancestorId]; relative to the window when there is none.
 */
fun View.getLocationInWindow(ancestorId: Int): Point {
    val location = IntArray(2)
    getLocationInWindow(location)
    val origin = IntArray(2)
    rootView.findViewById<View>(ancestorId)?.getLocationInWindow(origin)
    return Point(location[0] - origin[0], location[1] - origin[1])
}

/**
 * Runs action on a copy, so an item may remove itself (or add another) while it is told.
 */
fun <T> Collection<T>.forEachItem(action: (T) -> Unit) {
    forEachSafely(this, action)
}
