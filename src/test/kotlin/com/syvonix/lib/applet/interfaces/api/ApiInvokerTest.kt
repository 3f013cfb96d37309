/*
 * Checks the dispatch ApiInvoker provides over its apis map of JsonApiHandlers. invokeSync and
 * invokeAsync parse the params string as JSON and route the call by event name, and apis() lists
 * the names in the map's insertion order.
 */
package com.syvonix.lib.applet.interfaces.api

import app.jsapi.handler.JsonApiHandler
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ApiInvokerTest {

    /**
     * Only the map is supplied here; invokeSync, invokeAsync and apis() are the interface's own.
     */
    private val invoker = object : ApiInvoker {
        override val apis = mapOf(
            "getLabel" to object : JsonApiHandler() {
                override fun onInvokeSync(event: String, params: JSONObject) = params.getString("k") + "!"
            },
            "double" to object : JsonApiHandler() {
                override fun onInvokeAsync(event: String, params: JSONObject, callback: ICallback) {
                    callback.onSuccess(JSONObject().put("v", params.getInt("n") * 2))
                }
            }
        )
    }

    @Test
    fun syncAndAsyncEventsReachTheirHandlers() {
        // getLabel appends "!" to k, so {"k":"a"} gives "a!".
        assertEquals("a!", invoker.invokeSync("getLabel", """{"k":"a"}"""))
        var answer: JSONObject? = null
        invoker.invokeAsync("double", """{"n":21}""", object : ICallback {
            override fun onSuccess(result: JSONObject?) { answer = result }
            override fun onFail(result: JSONObject?) = throw AssertionError()
        })
        // The handler answers within the call, so answer is already set: 21 × 2 = 42.
        assertEquals(42, answer!!.getInt("v"))
        assertArrayEquals(arrayOf("getLabel", "double"), invoker.apis())
    }

    @Test
    fun unknownEventsAndBadParams() {
        // The sync path returns null both for an unknown event and for a handler that only
        // implements the async path.
        assertNull(invoker.invokeSync("missing", "{}"))
        assertNull(invoker.invokeSync("double", """{"n":1}"""))
        val cb = object : ICallback {
            override fun onSuccess(result: JSONObject?) {}
            override fun onFail(result: JSONObject?) {}
        }
        // On the async path an unknown event throws ApiNotSupportedException, with the event name
        // in its message.
        try {
            invoker.invokeAsync("missing", "{}", cb)
            throw AssertionError("no exception")
        } catch (e: ApiInvoker.ApiNotSupportedException) {
            assertEquals("The api(missing) not supported", e.message)
        }
        try {
            // Params that do not parse throw JSONException out of invokeSync instead of returning
            // null.
            invoker.invokeSync("getLabel", "not json")
            throw AssertionError("no exception")
        } catch (e: JSONException) {
        }
    }
}
