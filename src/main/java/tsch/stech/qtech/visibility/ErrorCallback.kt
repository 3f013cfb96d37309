package tsch.stech.qtech.visibility

/** Receives the message of a failed request or action. */
fun interface ErrorCallback<T> {
    fun showErrorMsg(msg: T?)
}
