/*
 * Callback for named events; params may be omitted, and then it is null.
 */
package app.event

interface AppletEventListener {
    fun onEvent(name: String, isKeyEvent: Boolean, params: Map<String, Any>? = null)
}
