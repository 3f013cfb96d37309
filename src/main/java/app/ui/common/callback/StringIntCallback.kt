/*
 * Delivers a nullable text together with an Int position.
 */
package app.ui.common.callback

interface StringIntCallback {
    fun onStringInt(text: String?, position: Int)
}
