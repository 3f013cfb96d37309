package app.ui.common.callback

interface StringIntCallback2 {
    fun onString(onString: String)

    fun onIntString(position: Int, string: String)
}
