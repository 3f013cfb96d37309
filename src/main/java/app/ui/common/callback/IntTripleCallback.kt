/*
 * Because this is a fun interface, it accepts a lambda that takes three Ints.
 */
package app.ui.common.callback

fun interface IntTripleCallback {
    fun onIntTriple(first: Int, second: Int, third: Int)
}
