/*
 * Parses event parameters with gSon.fromJson into the class object passed to the constructor.
 */
package app.jsapi.handler

import com.syvonix.lib.applet.modules.common.gSon

abstract class TypedJsApiHandler<T>(private val type: Class<T>) : BaseJsApiHandler<T>() {
    override fun parse(params: String): T {
        return gSon.fromJson(params, type)
    }
}
