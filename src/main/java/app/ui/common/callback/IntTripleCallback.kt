package app.ui.common.callback

interface IntTripleCallback {
    fun onIntTriple(first: Int, second: Int, third: Int)
}
