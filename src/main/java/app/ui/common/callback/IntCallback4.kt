package app.ui.common.callback

interface IntCallback4 {
    fun onValue(index: Int)
}
