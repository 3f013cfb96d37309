package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/**
 * A JS API module of the applet screen whose events are all answered asynchronously.
 */
abstract class ApiModule(protected val activity: FinAppHomeActivity) : BaseApi(activity) {

    interface Callback : ICallback

    abstract fun onInvokeAsync(event: String?, param: JSONObject?, callback: Callback)

    override fun invoke(event: String?, param: JSONObject?, callback: ICallback) {
        onInvokeAsync(event, param, callback as? Callback ?: object : Callback, ICallback by callback {})
    }
}
