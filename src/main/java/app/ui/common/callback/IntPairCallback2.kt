/*
 * Offers two hooks that each receive the same two-Int shape, so the method name is the only thing
 * that tells them apart.
 */
package app.ui.common.callback

interface IntPairCallback2 {
    fun onPairFirst(first: Int, second: Int)

    fun onPairSecond(first: Int, second: Int)
}
