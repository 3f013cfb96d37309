package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/**
 * Results in the applet API's form: errMsg is "<event>:ok" or "<event>:fail[ <reason>]".
 */
fun apiOk(event: String): JSONObject = JSONObject().put("errMsg", "$event:ok")

fun apiFail(event: String): JSONObject = JSONObject().put("errMsg", "$event:fail")

fun apiFail(event: String, message: String?): JSONObject =
    if (message.isNullOrEmpty()) apiFail(event) else JSONObject().put("errMsg", "$event:fail $message")

fun apiFail(event: String, t: Throwable?): JSONObject = apiFail(event, t?.message)

fun ICallback.fail(message: String) {
    onFail(JSONObject().put("errMsg", message))
}

@JvmName("failOf")
fun fail(callback: ICallback, message: String) = callback.fail(message)

/**
 * The permissions the event needs are not granted.
 */
fun ICallback.unauthorized(event: String, permissions: Array<String>) {
    onFail(apiFail(event, "unauthorized, lack of required permission(s): ${permissions.joinToString()}"))
}

@JvmName("unauthorizedOf")
fun unauthorized(callback: ICallback, event: String, permissions: Array<String>) =
    callback.unauthorized(event, permissions)

/**
 * The user refused the scope the event needs.
 */
fun ICallback.authDeny(event: String) {
    onFail(apiFail(event, "auth deny"))
}

@JvmName("authDenyOf")
fun authDeny(callback: ICallback, event: String) = callback.authDeny(event)

/**
 * The scope the event needs is switched off for this applet.
 */
fun ICallback.disableAuthorized(event: String) {
    onFail(apiFail(event, "auth denied"))
}

@JvmName("disableAuthorizedOf")
fun disableAuthorized(callback: ICallback, event: String) = callback.disableAuthorized(event)

/**
 * The host app does not serve the event.
 */
fun apiUnimplemented(callback: ICallback, event: String) {
    callback.onFail(apiFail(event, "unimplemented"))
}

fun ICallback.cancelAsFail() {
    onFail(JSONObject().put("errMsg", "cancel"))
}

@JvmName("cancelAsFailOf")
fun cancelAsFail(callback: ICallback) = callback.cancelAsFail()

/**
 * The request asked for the cellular network and none could be had.
 */
fun forceCellularNetworkError(callback: ICallback) {
    callback.onFail(apiFail("request", "force cellular network unavailable"))
}
