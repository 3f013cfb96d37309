/*
 * Callback reporting whether an operation succeeded, plus a message.
 */
package app.async.this_

interface ResultCallback {
    fun onResult(success: Boolean, message: String)
}
