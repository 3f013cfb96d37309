/*
 * Carries out applet navigation: opening another applet by info string or by path, going back to
 * the applet that opened this one, opening one from a QR code, and closing the current one. Each
 * public method checks its parameters, failing the callback at the first bad one, and then runs
 * its remote step inside invokeAidlServerApi, whose block calls startPage, navigateTo,
 * publishEvent, createPage or setLoading. A RemoteException from that block becomes fail(callback,
 * "fail to navigate"). Replies from the asynchronous listeners in navigateToMiniProgramWithPath
 * are moved to the UI thread before the callback runs.
 */
package com.syvonix.lib.applet.api.module

import android.app.Activity
import android.content.Intent
import android.os.RemoteException
import android.text.TextUtils

import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.MainThreadHelper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import org.json.JSONObject

import remote.applet.ipc.client.aidl.RemoteCallback
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.utils.json.JsonUtils

internal class NavigateModuleHandler(
    private val activity: FinAppHomeActivity,
    private val apiListener: ApiListener
) {

    /**
     * Supplies this applet's own appId and finAppInfo, which are used for the self-navigation
     * checks, the back-navigation source and the request type.
     */
    private val appContext = apiListener.appContext
    /**
     * Created on first use and used both to parse extraData into a Gson tree and to serialise
     * StartParams.
     */
    private val gSon by lazy { Gson() }

    fun navigateToMiniProgram(param: JSONObject, callback: ICallback) {
        FLog.d(
            LOG_TAG,
            String.format("invoke event:%s, param:%s", "navigateToMiniProgram", param)
        )

        if (JsonUtils.isNullOrEmpty(param)) {
            fail(callback, "param is null")
            return
        }

        val targetAppId = param.optString("appId")

        if (targetAppId.isEmpty()) {
            fail(callback, "invalid appId")
            return
        }

        // targetAppId is non-empty at this point, so a null own appId, which becomes "", can never
        // match it.
        if (targetAppId == appContext.appId ?: "") {
            fail(callback, "can not navigate to  myself")
            return

        }

        // The info string is passed unchanged to startPage and is only checked for emptiness.
        val info = param.optString("info")
        if (TextUtils.isEmpty(info)) {
            fail(callback, "info is null")
            return
        }

        apiListener.invokeAidlServerApi("navigateToApp") {
            try {
                startPage(
                    targetAppId, info, activity.finAppletContainer.getCallerTag(),
                    activity.finAppletContainer.getCallerExtra()
                )
                // Success, with no payload, is reported as soon as startPage returns, without
                // waiting for any result from the target applet.
                callback.onSuccess(null)
            } catch (e: RemoteException) {
                e.printStackTrace()
                fail(callback, "fail to navigate")
            }
        }
    }

    fun navigateToMiniProgramWithPath(param: JSONObject, callback: ICallback) {
        FLog.d(
            LOG_TAG,
            String.format("invoke event:%s, param:%s", "navigateToMiniProgram", param)
        )

        if (JsonUtils.isNullOrEmpty(param)) {
            fail(callback, "param is null")
            return
        }

        val targetAppId = param.optString("appId")

        if (targetAppId.isEmpty()) {
            fail(callback, "invalid appId")
            return
        }

        val appId = appContext.appId ?: ""
        if (targetAppId == appId) {
            fail(callback, "can not navigate to  myself")
            return
        }

        var pathWithQuery = param.optString("path")

        // org.json's optString yields the text "null" for a JSON null value, so that text is
        // turned into an empty path here.
        pathWithQuery = when (pathWithQuery) {
            "null" -> ""
            else -> pathWithQuery
        }
        // Split "path?query" into its path and query parts
        val params = hashMapOf<String, String>()
        // Worked example: "pages/index?a=1&b=2" gives path "pages/index" and query "a=1&b=2",
        // while "pages/index" gives the whole string as the path and leaves the "query" key unset,
        // so params["query"] is null.
        params["path"] = pathWithQuery.substringBefore("?", pathWithQuery)

        val query = pathWithQuery.substringAfter("?", "")
        if (query.isNotEmpty()) {
            params["query"] = query
        }

        val extras = JsonObject()
        // Records the calling applet's appId so that the target can see where the navigation came
        // from.
        extras.add("appId", JsonPrimitive(appId))

        // opt returns the raw value, such as a JSONObject, JSONArray or primitive, and its
        // toString text is re-parsed into a Gson tree so it can sit inside the Gson JsonObject.
        val extra = param.opt("extraData")
        if (extra != null) {
            extras.add(
                "extraData",
                gSon.fromJson(extra.toString(), JsonElement::class.java)
            )
        }

        val info = FinAppInfo.StartParams(
            params["path"],
            params["query"],
            null,
            extras
        )

        apiListener.invokeAidlServerApi("navigateToApp") {
            try {
                val apiServer = appContext.finAppInfo.finStoreConfig?.apiServer
                val finAppInfo = appContext.finAppInfo
                // With no apiServer configured the target is opened directly through navigateTo;
                // otherwise publishEvent is used, which also takes the apiServer and the caller's
                // appId.
                if (TextUtils.isEmpty(apiServer)) {
                    navigateTo(
                        finAppInfo.requestType,
                        targetAppId,
                        gSon.toJson(info),
                        finAppInfo.extraData,
                        activity.finAppletContainer.getCallerTag(),
                        activity.finAppletContainer.getCallerExtra(),
                        object : RemoteCallback.Listener {
                            override fun onFailure(code: Int, msg: String?) {
                                activity.runOnUiThread {
                                    fail(callback, msg ?: "")
                                }
                            }

                            override fun onResult(message: String?) {
                                activity.runOnUiThread {
                                    // A null or unparsable message is still reported as success,
                                    // with a null JSON payload.
                                    val json = try {
                                        JSONObject(message ?: "")
                                    } catch (ex: Exception) {
                                        null
                                    }
                                    callback.onSuccess(json)
                                }
                            }

                            override fun onCancel() {

                            }
                        })
                } else {
                    publishEvent(
                        finAppInfo.requestType,
                        apiServer,
                        targetAppId, gSon.toJson(info),
                        appId,
                        finAppInfo.extraData,
                        activity.finAppletContainer.getCallerTag(),
                        activity.finAppletContainer.getCallerExtra(),
                        object : RemoteCallback.Listener {
                            override fun onFailure(code: Int, msg: String?) {
                                activity.runOnUiThread {
                                    fail(callback, msg ?: "")
                                }
                            }

                            override fun onResult(message: String?) {
                                activity.runOnUiThread {
                                    // Uses the same reply rule as the navigateTo branch: a message
                                    // that cannot be parsed becomes a success with null.
                                    val json = try {
                                        JSONObject(message ?: "")
                                    } catch (ex: Exception) {
                                        null
                                    }
                                    callback.onSuccess(json)
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
                fail(callback, "fail to navigate")
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        // Only a non-OK result is handled, and it is reported as a cancellation failure.
        // RESULT_OK, requestCode and data trigger nothing.
        if (resultCode != Activity.RESULT_OK) {
            cancelAsFail(callback)
        }
    }

    fun navigateBackMiniProgram(param: JSONObject, callback: ICallback) {
        FLog.d(
            LOG_TAG,
            String.format("invoke event:%s, param:%s", "navigateBackMiniProgram", param)
        )

        // fromAppId is the applet that opened this one. When it is null or blank there is nothing
        // to go back to.
        val fromAppId = appContext.finAppInfo.fromAppId
        if (fromAppId.isNullOrBlank()) {
            FLog.d(LOG_TAG, "navigateBackMiniProgram fromAppId is $fromAppId")
            fail(callback, "not MiniProgram can navigate back")
            return
        }

        val extras = param.opt("extraData")

        apiListener.invokeAidlServerApi("navigateBackApp") {
            try {
                val `package` = appContext.appId ?: ""
                // If extraData is absent, an empty JSON object is sent instead.
                val extraData = extras?.toString() ?: "{}"
                createPage(`package`, extraData, fromAppId)
                // fromAppId is cleared after createPage succeeds, so a repeated back call fails
                // the check above. The callback is answered before the applet is closed.
                appContext.finAppInfo.fromAppId = null
                callback.onSuccess(null)
                activity.closeApplet()
            } catch (e: RemoteException) {
                e.printStackTrace()
                fail(callback, "fail to navigate")
            }
        }
    }

    fun navigateToAppletFromQrCode(qrCode: String, callback: ICallback?) {
        FLog.i(LOG_TAG, "invoke navigateToAppletFromQrCode, qrCode: $qrCode")
        // The callback may be null here, so a QR-code launch can run without anyone waiting for a
        // reply.
        apiListener.invokeAidlServerApi("navigateToAppByQrCode") {
            try {
                setLoading(
                    qrCode,
                    activity.finAppletContainer.getCallerTag(),
                    activity.finAppletContainer.getCallerExtra()
                )
                callback?.onSuccess(null)
            } catch (e: RemoteException) {
                e.printStackTrace()
                callback?.let { fail(it, "fail to navigate") }
            }
        }
    }

    fun closeMiniProgram(callback: ICallback) {
        FLog.e(LOG_TAG, "invoke mini-close")
        // The applet UI is closed first. The server is asked to finish the running applet 500 ms
        // later on the main thread, and a RemoteException from that request is only printed.
        activity.closeApplet()
        MainThreadHelper.getHandler().postDelayed({
            activity.invokeAidlServerApi("finishRunningApplet") {
                try {
                    it.finishRunningApplet(appContext.appId)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }, 500)
        // Success is reported straight away, before the delayed finishRunningApplet request runs.
        callback.onSuccess(null)
    }

    companion object {
        private const val LOG_TAG = "AppletNavigateModuleHandler"
    }
}
