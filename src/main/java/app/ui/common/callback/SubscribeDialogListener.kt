package app.ui.common.callback

/**
 * IntCallback, IntCallback3 and ScrollOffsetListener have the same shape but are separate types,
 * so they are not interchangeable.
 */
interface SubscribeDialogListener {
    fun onValue(value: Int)
}
