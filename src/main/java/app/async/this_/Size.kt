/*
 * Immutable pair of integer width and height with a readable toString.
 */
package app.async.this_

class Size(val width: Int, val height: Int) {
    override fun toString(): String = "Size(width=$width, height=$height)"
}
