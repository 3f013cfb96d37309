/*
 * Serves the single bridge API getUserProfile. invoke routes that event to fetchUserProfile, which
 * first requests "scope.userInfo" through AppletScopeManager. On a grant it checks that a profile
 * handler class is configured, then hands the request to apiListener.subscribeHandler. The
 * ResultCallback outcomes are translated into ICallback success or failure. A refusal ends in
 * authDeny, and an unset handler class ends in apiUnimplemented.
 */
package com.syvonix.lib.applet.api.userprofile

import android.content.Context
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiUnimplemented
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.api.ApiListener
import applet.sdk.runtime.core.remote.ResultCallback
import org.json.JSONObject

class UserProfileApi(
    context: Context,
    private val apiListener: ApiListener
) : BaseApi(context) {

    companion object {

        private const val API_GET_USER_PROFILE = "getUserProfile"

    }

    /**
     * invoke handles exactly the names returned here, so a new API must be added to both.
     */
    override fun apis(): Array<String> {
        return arrayOf(
            API_GET_USER_PROFILE
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // An unlisted event matches no branch and the callback is never answered.
        when (event) {
            API_GET_USER_PROFILE -> {
                fetchUserProfile(event, param, callback)
            }
        }
    }

    private fun fetchUserProfile(event: String, param: JSONObject, callback: ICallback) {
        // 获取用户信息需要先requestScope("scope.userInfo")
        val appContext = apiListener.appContext
        // A missing appId becomes an empty string instead of aborting, so the scope request still
        // runs.
        val appId = appContext.appId ?: ""
        val scopeManager = AppletScopeManager(context, appId)
        val scopeRequest = ScopeRequest()
        scopeRequest.addScope("scope.userInfo")
        scopeRequest.setAlwaysRequest(true)
        scopeManager.requestScope(scopeRequest) { allow ->
            if (allow) {
                val getUserProfileHandlerClass = appContext.finAppConfig.getUserProfileHandlerClass
                // Only the presence of the class name is checked here; its value is not used in
                // this method.
                if (getUserProfileHandlerClass.isNullOrEmpty()) {
                    apiUnimplemented(callback, event)
                } else {
                    apiListener.subscribeHandler(API_GET_USER_PROFILE) {
                        // The handler receives the appId and the whole FinAppInfo serialised to
                        // JSON with gSon.
                        subscribeEvent(
                            appContext.appId,
                            gSon.toJson(appContext.finAppInfo),
                            object : ResultCallback.Base() {
                                override fun onFailure(errorCode: Int, data: String?) {
                                    // errorCode is not passed on; only a non-empty data string is
                                    // attached to the failure.
                                    if (data.isNullOrEmpty()) {
                                        callback.onFail(apiFail(event))
                                    } else {
                                        callback.onFail(
                                            apiFail(
                                                event,
                                                data
                                            )
                                        )
                                    }
                                }

                                override fun onSuccess(data: String?) {
                                    // Non-null data must be a JSON object string, since
                                    // JSONObject(data) throws on anything else; null data is
                                    // reported as a plain failure.
                                    if (data != null) {
                                        callback.onSuccess(JSONObject(data))
                                    } else {
                                        callback.onFail(apiFail(event))
                                    }
                                }

                                // A cancel answers neither onSuccess nor onFail on the ICallback.
                                override fun onCancel() {
                                }

                            })
                    }
                }
            } else {
                authDeny(callback, event)
            }
        }
    }
}
