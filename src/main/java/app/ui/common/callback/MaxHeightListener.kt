/*
 * A single no-argument onDone hook that carries no height value.
 */
package app.ui.common.callback

interface MaxHeightListener {
    fun onDone()
}
