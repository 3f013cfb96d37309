/*
 * Layout listener whose callback does nothing on each global layout pass.
 */
package tsch.stech.qtech.visibility

import android.view.ViewTreeObserver

class GlobalLayoutWatcher : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
    }
}
