/*
 * Routes JS API events to handlers looked up by event name in the apis map, and gives every
 * lifecycle callback an empty body so implementers only need to supply that map. A synchronous
 * call to an unknown event returns null, while an asynchronous one throws
 * ApiNotSupportedException. The generic JSONObject invoke always throws.
 */
package com.syvonix.lib.applet.interfaces.api

import android.content.Intent
import app.jsapi.handler.JsHandler
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.IApi
import org.json.JSONObject

interface ApiInvoker : IApi {

    override fun onCreate() {}

    override fun onResume() {}

    override fun onNewIntent(intent: Intent?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, localResult: ICallback?) {}

    override fun onDestroy() {}

    override fun onBack() {}

    /**
     * 同步方法
     */
    fun invokeSync(event: String, params: String): String? {
        // Gives null both when no handler is registered and when the handler itself returns null.
        return apis[event]?.invokeSync(event, params)
    }

    /**
     * 异步方法
     */
    fun invokeAsync(event: String, params: String, callback: ICallback) {
        val handler = apis[event] ?: throw ApiNotSupportedException(event)
        handler.invokeAsync(event, params, callback)
    }

    /**
     * 调用api
     */
    override fun invoke(event: String?, params: JSONObject?, callback: ICallback?) {
        // Every call throws, so callers must go through invokeAsync or invokeSync.
        throw UnsupportedOperationException("Do not use this, use IApiInner.invokeAsync(String, String, ICallback)")
    }

    /**
     * 获取支持的api名字集合
     */
    override fun apis() = apis.keys.toTypedArray()

    /**
     * The keys are the supported event names, and apis() copies them into an array.
     */
    val apis: Map<String, JsHandler>

    class ApiNotSupportedException(apiName: String) : RuntimeException("The api($apiName) not supported")
}
