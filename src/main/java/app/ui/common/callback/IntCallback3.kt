/*
 * Carries one Int position to the implementer through onValue.
 */
package app.ui.common.callback

interface IntCallback3 {
    fun onValue(position: Int)
}
