/*
 * Base handler whose synchronous call always returns null, leaving invokeAsync to subclasses.
 */
package app.jsapi.handler

abstract class EmptyJsHandler : JsHandler {
    override fun invokeSync(event: String, params: String): String? {
        return null
    }
}
