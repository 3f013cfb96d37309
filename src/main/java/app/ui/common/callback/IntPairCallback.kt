/*
 * Because this is a fun interface, it can be given as a lambda that takes two Ints.
 */
package app.ui.common.callback

fun interface IntPairCallback {
    fun onIntPair(first: Int, second: Int)
}
