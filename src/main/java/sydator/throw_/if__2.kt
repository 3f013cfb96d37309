package sydator.throw_

/**
 * Offset arithmetic of the page's overlays.
 */
object if__2 {

    /** [value], raised to [least] where it is smaller. */
    @JvmStatic
    fun ste(value: Int, least: Int): Int = if (value < least) least else value
}
