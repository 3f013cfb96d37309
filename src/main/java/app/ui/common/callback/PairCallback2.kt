/*
 * Has the same two no-argument hooks as PairCallback but is a separate type, so implementations of
 * one cannot be used as the other.
 */
package app.ui.common.callback

interface PairCallback2 {
    fun onFirst()

    fun onSecond()
}
