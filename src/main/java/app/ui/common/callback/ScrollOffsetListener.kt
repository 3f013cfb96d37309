/*
 * Carries one Int index to the implementer through onValue.
 */
package app.ui.common.callback

interface ScrollOffsetListener {
    fun onValue(index: Int)
}
