/*
 * A single no-argument hook that a caller invokes to signal an action.
 */
package app.ui.common.callback

interface ActionCallback {
    fun onAction()
}
