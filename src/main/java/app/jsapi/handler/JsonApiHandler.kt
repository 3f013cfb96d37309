/*
 * Parses event parameters into a JSONObject, so malformed JSON makes the constructor throw
 * JSONException.
 */
package app.jsapi.handler

import org.json.JSONObject

abstract class JsonApiHandler : BaseJsApiHandler<JSONObject>() {

    override fun parse(params: String): JSONObject {
        return JSONObject(params)
    }
}
