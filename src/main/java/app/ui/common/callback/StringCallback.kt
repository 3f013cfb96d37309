/*
 * Carries one non-null String to the implementer.
 */
package app.ui.common.callback

interface StringCallback {
    fun onString(string: String)
}
