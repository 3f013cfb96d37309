package app.async.core.task.util.math

/**
 * Angle values read from script arguments.
 */
object AngleMath {

    /**
     * The angle itself, or [default] when it is NaN or infinite (a missing or bad argument).
     */
    @JvmStatic
    fun sanitize(angle: Double, default: Int): Double =
        if (angle.isNaN() || angle.isInfinite()) default.toDouble() else angle

    /**
     * A script's integer argument as it is passed on (a view id, an index).
     */
    @JvmStatic
    fun boxInt(value: Int): Int = value
}
