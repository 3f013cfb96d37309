/*
 * Delivers a position together with two String values.
 */
package app.ui.common.callback

interface StringPairCallback {
    fun onStringPair(position: Int,first: String, second: String)
}
