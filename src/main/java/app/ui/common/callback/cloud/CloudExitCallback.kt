/*
 * Signals a successful exit with no argument, or otherwise reports an exit error message.
 */
package app.ui.common.callback.cloud

interface CloudExitCallback {
    fun exitSuccess()
    fun onExitError(message: String)
}
