/*
 * Reports a nullable View together with its checked state.
 */
package app.ui.common.callback

import android.view.View

interface ViewToggleCallback {
    fun onViewToggle(v: View?, isCheck: Boolean)
}
