/*
 * Two no-argument hooks, onFirst and onSecond, which implementers must both supply.
 */
package app.ui.common.callback

interface PairCallback {
    fun onFirst()

    fun onSecond()
}
