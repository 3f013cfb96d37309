package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppBaseActivity
import org.json.JSONObject

/**
 * A JS API module of one applet screen whose events are answered for the applet that screen runs.
 */
abstract class AppletApi(private val activity: FinAppBaseActivity) : BaseApi(activity) {

    abstract fun invoke(appId: String, event: String, param: JSONObject, callback: ICallback)

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        invoke(activity.getAppId(), event, param, callback)
    }
}
