/*
 * A single no-argument completion hook that carries no result or error.
 */
package app.ui.common.callback

interface DoneCallback {
    fun onDone()
}
