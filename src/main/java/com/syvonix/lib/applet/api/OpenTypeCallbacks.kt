package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback

/**
 * The callback handed to the host for a button's open type: it answers the JS call once.
 */
fun callbackDelegate(callback: ICallback): ICallback = ApiCallbacks.WrappedCallback(callback)

/**
 * The user refused what the event asks for.
 */
fun userDeny(callback: ICallback?, event: String) {
    callback?.onFail(apiFail(event, "user deny"))
}
