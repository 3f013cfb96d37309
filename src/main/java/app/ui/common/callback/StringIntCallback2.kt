/*
 * Delivers either a bare message or a message paired with an Int code.
 */
package app.ui.common.callback

interface StringIntCallback2 {
    fun onString(message: String)

    fun onIntString(code: Int, message: String)
}
