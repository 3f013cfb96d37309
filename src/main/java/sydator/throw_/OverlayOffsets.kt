package sydator.throw_

/**
 * Offset arithmetic of the page's overlays.
 */
object OverlayOffsets {

    /** [value], raised to [least] where it is smaller. */
    @JvmStatic
    fun atLeast(value: Int, least: Int): Int = if (value < least) least else value
}
