/*
 * Groups five click-related hooks, and implementers must supply every one because none has a
 * default body.
 */
package app.ui.common.callback

interface ClickCallback {

    fun onFirstClick()

    fun onSecondClick()

    fun onLongClick()

    fun onStringInt(value: String, state: Int)

    fun onPair(position: Int, value: Int)
}
