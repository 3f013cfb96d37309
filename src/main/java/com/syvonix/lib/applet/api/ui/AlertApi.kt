/*
 * Lets a page turn on or off a prompt shown before it unloads, addressing the page by webviewId.
 * Both events read the id and pass it to setAlertBeforeUnload. They then report onSuccess(null) or
 * onFail depending on its boolean result.
 */
package com.syvonix.lib.applet.api.ui

import android.content.Context
import com.syvonix.lib.applet.api.BaseApi
import app.async.core.task.util.math.AngleMath
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

internal class AlertApi(context: Context) : BaseApi(context) {

    override fun apis(): Array<String> = arrayOf(
            "enableAlertBeforeUnload",
            "disableAlertBeforeUnload"
    )

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d("AlertModule", "invoke event=$event param=$param")

        // Any event other than these two does nothing, and the callback is not called.
        when (event) {
            "enableAlertBeforeUnload" -> {
                // A missing webviewId reads as 0 through optInt before it passes through
                // AngleMath.boxInt.
                val webviewId = AngleMath.boxInt(param.optInt("webviewId"))
                val message = param.optString("message")
                if (setAlertBeforeUnload(webviewId, true, message ?: "")) {
                    callback.onSuccess(null)
                } else {
                    callback.onFail()
                }
            }
            "disableAlertBeforeUnload" -> {
                val webviewId = AngleMath.boxInt(param.optInt("webviewId"))
                if (setAlertBeforeUnload(webviewId, false)) {
                    callback.onSuccess(null)
                } else {
                    callback.onFail()
                }

            }
            else -> {
            }
        }
    }

    /**
     * Casting context to FinAppHomeActivity means this throws if the API was created with any
     * other Context.
     */
    private fun setAlertBeforeUnload(webviewId: Int, enable: Boolean, message: String = ""): Boolean {
        var result = false
        val activity = context as FinAppHomeActivity
        // result is only set when the page for webviewId was handled
        activity.finAppletContainer.invokeOnPage(webviewId) { page ->
            if (enable) {
                page.enableAlertBeforeUnload(message)
            } else {
                page.disableAlertBeforeUnload()
            }
            result = true
        }

        // This is read right after invokeOnPage returns, so it is true only if the block ran
        // before that return. Otherwise the caller reports onFail.
        return result
    }
}
