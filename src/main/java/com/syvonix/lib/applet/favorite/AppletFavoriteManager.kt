/*
 * Keeps an in-memory cache of favorite flags for each user and applet pair, and keeps it in step
 * with a remote store through asynchronous Retrofit calls. Adding or removing a favorite sends a
 * state change; when the HTTP call succeeds, the cached entry for that pair is replaced with one
 * holding true or false, and then onSuccess runs. fetchFavoriteState copies the server's flag into
 * the same cache without calling anyone back, while fetchFavoriteList hands a page straight to the
 * caller and leaves the cache alone. isFavorite only reads the cache, so it returns null until one
 * of those three writers has stored an entry for the pair.
 */
package com.syvonix.lib.applet.favorite

import app.applet.sdk.core.module.favorite.bean.AppletFavoriteBean
import applet.sdk.core.internal.info.isDevelop
import applet.sdk.core.internal.info.isPreview
import applet.sdk.core.internal.info.isTrial
import com.syvonix.lib.applet.rest.api.AppletStoreApiProvider
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.favorite.req.AppletFavoriteStateChangeReq
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateChangeResp
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateResp
import com.syvonix.lib.applet.modules.favorite.resp.FavoriteAppletListResp
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Vector

/**
 * The constructor is private, so the only instance is the shared one from the companion object.
 */
class AppletFavoriteManager private constructor() {
    /**
     * Every writer removes the matching entry before adding the new one, which keeps at most one
     * bean for each userId and appId pair.
     */
    private val favorites = Vector<AppletFavoriteBean>()

    fun removeCurrentFavorite(
        appContext: FinAppContext,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // A null appId becomes an empty string, which removeFavorite rejects through onError
        // without sending a request.
        removeFavorite(appContext.appId ?: "", appContext, onSuccess, onError)
    }

    fun removeFavorite(
        appId: String,
        appContext: FinAppContext,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // Preview and develop applets never reach the server; the caller only gets onError.
        if (appContext.finAppInfo.isPreview || appContext.finAppInfo.isDevelop) {
            onError()
            return
        }
        val userId = appContext.finAppConfig.userId ?: ""
        if (userId.isEmpty() || appId.isEmpty()) {
            onError()
            return
        }
        val appletFavoriteReqParam = AppletFavoriteStateChangeReq(appId, userId)
        // The store config is serialized to JSON and sent with the request, and the request body
        // carries the appId and userId.
        val call = AppletStoreApiProvider.getApi().removeFavorite(
            gSon.toJson(appContext.finAppInfo.finStoreConfig),
            appletFavoriteReqParam
        )
        // enqueue returns at once, so this method returns before either callback runs and
        // onSuccess or onError is called later.
        call.enqueue(object : Callback<ApiResponse<AppletFavoriteStateChangeResp>> {
            // On a network failure the cache is left as it was, so isFavorite keeps reporting the
            // previous state.
            override fun onFailure(call: Call<ApiResponse<AppletFavoriteStateChangeResp>>, t: Throwable) {
                FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                onError()
                t.localizedMessage
            }

            override fun onResponse(
                call: Call<ApiResponse<AppletFavoriteStateChangeResp>>,
                response: Response<ApiResponse<AppletFavoriteStateChangeResp>>
            ) {
                // Only the HTTP status decides success here, and the body is not checked for an
                // error code before the cache is updated.
                if (response.isSuccessful) {
                    // throws when the response has no body
                    response.body() as ApiResponse<AppletFavoriteStateChangeResp>
                    // For example, if the cache holds (u1, a1, true), a successful removal leaves
                    // a single (u1, a1, false) entry rather than two entries.
                    val bean = AppletFavoriteBean(userId, appId, false)
                    val retain = findFavorite(userId, appId)
                    if (retain != null) {
                        favorites.remove(retain)
                    }
                    favorites.add(bean)
                    onSuccess()
                } else {
                    FLog.d("RestUtil", "response is not successful:$response")
                    // The message prefers errorMsg when it is not blank and otherwise uses
                    // bodyError, but onError itself receives no details.
                    val error = ApiError.convert(response)
                    val throwable = Throwable(error.errorMsg.takeIf { it.isNotBlank() }
                        ?: error.bodyError)
                    onError()
                    throwable.localizedMessage
                }
            }
        })
    }

    fun addFavorite(
        appContext: FinAppContext,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // Even a "release" applet opened in preview or develop mode is rejected before its type is
        // checked.
        if (appContext.finAppInfo.isPreview || appContext.finAppInfo.isDevelop) {
            onError()
            return
        }
        // only released applets can be added
        val release = appContext.finAppInfo.appType == "release"
        if (!release) {
            onError()
            return
        }
        val userId = appContext.finAppConfig.userId ?: ""
        // Unlike removeFavorite, this takes the applet id only from the context, so callers cannot
        // add a different applet.
        val appId = appContext.appId ?: ""
        if (userId.isEmpty() || appId.isEmpty()) {
            onError()
            return
        }
        val appletFavoriteReqParam = AppletFavoriteStateChangeReq(appId, userId)
        val call = AppletStoreApiProvider.getApi().addFavorite(
            gSon.toJson(appContext.finAppInfo.finStoreConfig),
            appletFavoriteReqParam
        )
        // The callbacks mirror removeFavorite, except that a success stores true.
        call.enqueue(object : Callback<ApiResponse<AppletFavoriteStateChangeResp>> {
            override fun onFailure(call: Call<ApiResponse<AppletFavoriteStateChangeResp>>, t: Throwable) {
                FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                onError()
                t.localizedMessage
            }

            override fun onResponse(
                call: Call<ApiResponse<AppletFavoriteStateChangeResp>>,
                response: Response<ApiResponse<AppletFavoriteStateChangeResp>>
            ) {
                if (response.isSuccessful) {
                    // throws when the response has no body
                    response.body() as ApiResponse<AppletFavoriteStateChangeResp>
                    // After a successful add, isFavorite(userId, appId) returns true even if the
                    // cache had no entry before.
                    val bean = AppletFavoriteBean(userId, appId, true)
                    val retain = findFavorite(userId, appId)
                    if (retain != null) {
                        favorites.remove(retain)
                    }
                    favorites.add(bean)
                    onSuccess()
                } else {
                    FLog.d("RestUtil", "response is not successful:$response")
                    val error = ApiError.convert(response)
                    val throwable = Throwable(error.errorMsg.takeIf { it.isNotBlank() }
                        ?: error.bodyError)
                    onError()
                    throwable.localizedMessage
                }
            }
        })
    }

    /**
     * Only the user id is required, and no applet-mode checks are made, since the list belongs to
     * the user rather than the current applet.
     */
    fun fetchFavoriteList(
        appContext: FinAppContext,
        limit: Int?,
        offset: Int?,
        onSuccess: (FavoriteAppletListResp?) -> Unit,
        onError: () -> Unit
    ) {
        val userId = appContext.finAppConfig.userId ?: ""
        if (userId.isEmpty()) {
            onError()
            return
        }
        // limit and offset are passed through as they are, including null, so paging is left to
        // the server's handling of absent values.
        val call = AppletStoreApiProvider.getApi().getFavoriteList(
            gSon.toJson(appContext.finAppInfo.finStoreConfig),
            userId,
            limit,
            offset
        )
        call.enqueue(object : Callback<ApiResponse<FavoriteAppletListResp>> {
            override fun onFailure(call: Call<ApiResponse<FavoriteAppletListResp>>, t: Throwable) {
                FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                t.localizedMessage
                onError()
            }

            override fun onResponse(
                call: Call<ApiResponse<FavoriteAppletListResp>>,
                response: Response<ApiResponse<FavoriteAppletListResp>>
            ) {
                if (response.isSuccessful) {
                    // data may be null, and it reaches onSuccess as null rather than going to
                    // onError.
                    onSuccess((response.body() as ApiResponse<FavoriteAppletListResp>).data)
                } else {
                    FLog.d("RestUtil", "response is not successful:$response")
                    val error = ApiError.convert(response)
                    Throwable(error.errorMsg.takeIf { it.isNotBlank() }
                        ?: error.bodyError).localizedMessage
                    onError()
                }
            }
        })
    }

    /**
     * Returns null when either id is null or nothing has been cached for the pair, so callers must
     * treat null as unknown, not as false.
     */
    fun isFavorite(userId: String?, appId: String?) = findFavorite(userId, appId)?.state

    /**
     * This method has no callbacks; its result is visible only through later isFavorite calls.
     */
    fun fetchFavoriteState(appContext: FinAppContext) {
        // Trial applets are skipped as well as preview and develop ones, so the cache is never
        // filled for them.
        if (appContext.finAppInfo.isPreview || appContext.finAppInfo.isTrial || appContext.finAppInfo.isDevelop) {
            return
        }
        val uiConfig = appContext.finAppConfig.uiConfig
        // When the favorite menu is hidden there is nothing to show, so no request is made.
        if (uiConfig?.isHideFavoriteMenu == true) {
            return
        }
        val userId = appContext.finAppConfig.userId ?: ""
        val appId = appContext.appId ?: ""
        if (userId.isNullOrEmpty() || appId.isNullOrEmpty()) {
            return
        }

        val call = AppletStoreApiProvider.getApi().getFavoriteState(
            gSon.toJson(appContext.finAppInfo.finStoreConfig),
            appId,
            userId
        )
        call.enqueue(object : Callback<ApiResponse<AppletFavoriteStateResp>> {
            override fun onFailure(
                call: Call<ApiResponse<AppletFavoriteStateResp>>,
                t: Throwable
            ) {
                // A failure here is only logged, and any earlier cached value stays.
                FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                t.localizedMessage
            }

            override fun onResponse(
                call: Call<ApiResponse<AppletFavoriteStateResp>>,
                response: Response<ApiResponse<AppletFavoriteStateResp>>
            ) {
                if (response.isSuccessful) {
                    val data = (response.body() as ApiResponse<AppletFavoriteStateResp>).data
                    // A successful response with null data leaves the cache unchanged.
                    if (data != null) {
                        val bean = AppletFavoriteBean(userId, appId, data.isFavorite)
                        val retain = findFavorite(userId, appId)
                        if (retain != null) {
                            favorites.remove(retain)
                        }
                        favorites.add(bean)
                    }
                } else {
                    FLog.d("RestUtil", "response is not successful:$response")
                    val error = ApiError.convert(response)
                    Throwable(error.errorMsg.takeIf { it.isNotBlank() }
                        ?: error.bodyError).localizedMessage
                }
            }
        })
    }

    /**
     * A linear scan of the cache that returns the first bean matching both ids, or null at once if
     * either id is null.
     */
    private fun findFavorite(userId: String?, appId: String?): AppletFavoriteBean? {
        if (userId == null || appId == null) {
            return null
        }
        return favorites.firstOrNull { it.userId == userId && it.appId == appId }
    }

    companion object {

        /**
         * Created on first access, and Kotlin's default lazy mode builds it only once even when
         * several threads reach it first.
         */
        val instance by lazy {
            AppletFavoriteManager()
        }

    }
}
