/*
 * Answers system and device information queries for applets in two modes. The invoke that takes a
 * callback serves asynchronous calls, while the overload that returns a String serves synchronous
 * ones and returns null for events it does not handle. The data comes from a lazily created
 * SystemInfoHandler. Each synchronous getter adds an errMsg of the form "name:ok" to the handler's
 * JSON and serializes it, returning null when the call throws. Two asynchronous events open system
 * settings screens through the callback's startActivity. getRendererUserAgent is served in both
 * modes.
 */
package com.syvonix.lib.applet.api.device

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

class SystemInfoApi(activity: FinAppHomeActivity) : SyncApi(activity) {
    override fun apis(): Array<String> {
        return arrayOf(
                "getSystemInfo",
                "getSystemInfoSync",
                "getSystemSetting",
                "getDeviceInfo",
                "getAppBaseInfo",
                "getRendererUserAgent",
                "getWindowInfo",
                "openAppAuthorizeSetting",
                "openSystemBluetoothSetting",
                "getAppAuthorizeSetting"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Only these four events are answered asynchronously; the other names in apis() reach only
        // the synchronous overload.
        when (event) {
            "getSystemInfo" -> getSystemInfo(callback)
            "getRendererUserAgent" -> getRendererUserAgent(callback)
            "openAppAuthorizeSetting" -> openAppAuthorizeSetting(callback)
            "openSystemBluetoothSetting" -> openBluetoothSettings(callback)
        }
    }

    private fun openBluetoothSettings(callback: ICallback) {
        // Success is reported right after the launch request, without waiting for the user to
        // return from the settings screen.
        callback.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        callback.onSuccess(null)
    }

    /**
     * getRendererUserAgent appears in both overloads; in this one it adds errMsg, while the
     * callback form passes the handler's JSON unchanged.
     */
    override fun invoke(event: String, param: JSONObject): String? {
        return when (event) {
            "getSystemInfoSync" -> getSystemInfoSync()
            "getSystemSetting" -> getSystemSetting()
            "getDeviceInfo" -> getDeviceInfo()
            "getAppBaseInfo" -> getAppBaseInfo()
            "getRendererUserAgent" -> getRendererUserAgentSync()
            "getWindowInfo" -> getWindowInfo()
            "getAppAuthorizeSetting" -> getAppAuthorizeSetting()
            else -> null
        }
    }

    private fun getDeviceInfo(): String? {
        var res: String? = null
        // Catching Throwable means any failure in the handler or in adding errMsg ends with a null
        // result instead of reaching the caller.
        try {
            res = systemInfoHandler.getDeviceInfo()
                    ?.put("errMsg", "getDeviceInfo:ok")
                    .toString()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return res
    }

    private fun getSystemInfoSync(): String? {
        var res: String? = null
        // Unlike its siblings, this getter catches only Exception, so an Error thrown by the
        // handler propagates to the caller.
        try {
            res = systemInfoHandler.getSystemInfo()
                    ?.put("errMsg", "getSystemInfoSync:ok")
                    .toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }

    private fun getAppAuthorizeSetting(): String? {
        var res: String? = null
        try {
            res = systemInfoHandler.getAppAuthorizeSetting()
                    ?.put("errMsg", "getAppAuthorizeSetting:ok")
                    .toString()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return res
    }

    private fun openAppAuthorizeSetting(callback: ICallback) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the settings screen start even if the caller's context
            // is not an activity. The package URI opens the details page of the host app, taken
            // from context.packageName.
            val intent = Intent().apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", context.packageName, null)
            }
            callback.startActivity(intent)
        } catch (e: Exception) {
            callback.onFail()
            return
        }
        callback.onSuccess(null)
    }

    private fun getRendererUserAgent(callback: ICallback) {
        // A null result from the handler is answered with onFail.
        systemInfoHandler.getRendererUserAgent()?.also {
            callback.onSuccess(it)
        } ?: callback.onFail()
    }

    private fun getRendererUserAgentSync(): String? {
        var res: String? = null
        try {
            res = systemInfoHandler.getRendererUserAgent()
                    ?.put("errMsg", "getRendererUserAgent:ok")
                    .toString()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return res
    }

    private fun getWindowInfo(): String? {
        var res: String? = null
        try {
            res = systemInfoHandler.getWindowInfo()
                    ?.put("errMsg", "getWindowInfo:ok")
                    .toString()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return res
    }

    private fun getAppBaseInfo(): String? {
        var res: String? = null
        try {
            res = systemInfoHandler.getAppBaseInfo()
                    ?.put("errMsg", "getAppBaseInfo:ok")
                    .toString()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return res
    }

    private fun getSystemInfo(callback: ICallback) {
        // A null result here is answered with cancelAsFail rather than onFail, unlike the
        // asynchronous user-agent call.
        systemInfoHandler.getSystemInfo()?.also {
            callback.onSuccess(it)
        } ?: callback.cancelAsFail()
    }

    private fun getSystemSetting(): String? {
        var res: String? = null
        try {
            res = systemInfoHandler.getSystemSetting()
                    ?.put("errMsg", "getSystemSetting:ok")
                    .toString()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return res
    }

    /**
     * Built on first use and reused for every later query from this instance.
     */
    private val systemInfoHandler: SystemInfoHandler by lazy {
        SystemInfoHandler(activity)
    }
}
