/*
 * Single-method callback handed a View when a view event occurs.
 */
package app.core.main.ui.home.card

import android.view.View

interface ViewCallback {
    fun onViewEvent(view: View)
}
