/*
 * Carries one Int result to the implementer through onResult.
 */
package app.ui.common.callback

interface IntCallback {
    fun onResult(value: Int)
}
