package app.ui.common.callback

interface IntPairCallback {
    fun onIntPair(first: Int, second: Int)
}
