/*
 * Reports a Float value together with the checked flag of a toggle.
 */
package app.ui.common.callback

interface FloatCallback {
    fun onFloatToggle(max: Float,isChecked: Boolean)
}
