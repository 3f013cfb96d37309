/*
 * Serves two applet events, listing the user's favorite applets and removing one, by passing each
 * request to AppletFavoriteManager and turning its asynchronous answer into an ICallback reply.
 * apis() declares the event names and invoke() routes each one to its handler. Optional paging
 * values and the appId come from the request JSON, and a list answer is sent back under "data".
 */
package com.syvonix.lib.applet.api.module

import android.content.Context

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.favorite.AppletFavoriteManager
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.common.gSon

import org.json.JSONObject

internal class FavoriteAppletModuleHandler(context: Context, private val appContext: FinAppContext) : BaseApi(context) {

    override fun apis(): Array<String> {
        return arrayOf(
            "favoriteAppletGetList",
            "favoriteAppletDelete"
        )
    }

    /**
     * Any event other than the two declared names matches no branch and gets no callback reply.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "favoriteAppletGetList" -> getFavoriteList(event, param, callback)
            "favoriteAppletDelete" -> deleteFavorite(event, param, callback)
        }
    }

    private fun getFavoriteList(event: String, param: JSONObject, callback: ICallback) {
        // has() keeps an absent key as null so the manager can tell "not given" from a value, but
        // a present non-numeric value such as "x" still becomes 0 through optInt.
        val pageNo: Int? = if (param.has("pageNo")) {
            param.optInt("pageNo")
        } else {
            null
        }
        val pageSize: Int? = if (param.has("pageSize")) {
            param.optInt("pageSize")
        } else {
            null
        }
        AppletFavoriteManager.instance
            .fetchFavoriteList(appContext,
                pageNo,
                pageSize,
                { resp ->
                    if (resp == null) {
                        // A null response from the manager is reported as a failure, the same as
                        // the error lambda.
                        callback.onFail(apiFail(event))
                    } else {
                        val result = apiOk(event)
                        // The response is serialised with Gson and re-parsed as an org.json
                        // JSONObject, so it must serialise to a JSON object for the JSONObject
                        // constructor to accept it.
                        val json = gSon.toJson(resp)
                        result.put("data", JSONObject(json))
                        callback.onSuccess(result)
                    }
                },
                { callback.onFail(apiFail(event)) })
    }

    private fun deleteFavorite(event: String, param: JSONObject, callback: ICallback) {
        // optString yields an empty string when "appId" is missing, and that value is passed to
        // removeFavorite without a check.
        val appId = param.optString("appId")
        AppletFavoriteManager.instance
            .removeFavorite(appId,
                appContext,
                { callback.onSuccess(apiOk(event)) },
                { callback.onFail(apiFail(event)) })
    }
}
