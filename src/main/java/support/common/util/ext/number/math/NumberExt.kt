package support.common.util.ext.number.math

/**
 * This value, or [default] when it is NaN (what JSONArray.optDouble gives for a missing entry).
 */
fun Double.orDefault(default: Float): Double = if (isNaN()) default.toDouble() else this
