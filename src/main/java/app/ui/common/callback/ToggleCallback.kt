/*
 * Reports a checked state together with the Int position it applies to.
 */
package app.ui.common.callback

interface ToggleCallback {
    fun onToggle(isChecked: Boolean,position: Int)
}
