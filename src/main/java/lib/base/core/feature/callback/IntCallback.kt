package lib.base.core.feature.callback

/** Hands an int (a position or a choice) back to the screen that set it. */
fun interface IntCallback {
    fun onResult(value: Int)
}
