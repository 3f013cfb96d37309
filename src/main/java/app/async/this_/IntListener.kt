/*
 * Single-method callback that takes an Int; as a fun interface it accepts a Kotlin lambda.
 */
package app.async.this_

fun interface IntListener {
    fun accept(value: Int)
}
