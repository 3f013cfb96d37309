package app.core.base.callback

/** Gets a loading view's progress as the text it shows, e.g. "42%". */
fun interface ProgressCallback {
    fun onString(text: String)
}
