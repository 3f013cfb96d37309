package lib.common.core.listener

/** Told that a request finished successfully; the result itself is not passed on. */
fun interface OnResultListener {
    fun onResult()
}
