/*
 * Starts the applet's first page through the app service, either as a first launch or as a
 * relaunch. `onCreate` calls `launchPage`, which hides the default loading and failure layouts
 * unless a loading callback draws custom content. A first launch goes through `launchFromParams`,
 * which calls `appService.launchApp` and reports `onActive` over AIDL. A relaunch goes through
 * `launchWhenReady`, which either sends `onServiceReadyDone` or treats empty options as a hot
 * start of the current page. `buildLaunchInfo` is shared by both paths. It normalises the page
 * path, dispatches the `appLaunch` or `reLaunch` event and turns the query string into JSON.
 */
package com.syvonix.lib.applet.main.launch

import android.view.View
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.json.JSONObject
import sdk.applet.core.impl.ext.common.isNullOrEmptyJson
import tsch.qsch.sq.sq.do_.qsch.sqch.ServiceBase

class PageLaunchState(activity: FinAppHomeActivity, private val relaunch: Boolean) :
    ServiceBase(activity) {

    override fun onCreate() {
        super.onCreate()
        launchPage()
    }

    /**
     * With null params, only the root path is announced and `launchApp` receives null. Otherwise
     * `buildLaunchInfo` both announces the page and produces the JSON.
     */
    private fun launchFromParams(params: FinAppInfo.StartParams?) {
        if (params == null) {
            uiConfig.startParams = null
        } else {
            uiConfig.startParams = params.deepCopy()
        }
        val launchInfo = if (params == null) {
            dispatchLaunchEvent("appLaunch", appConfig.rootPath)
            null
        } else {
            buildLaunchInfo(
                params.path,
                params.query,
                params.extras,
                reLaunch = false
            )
        }
        appService.launchApp(launchInfo?.toString(), false)
    }

    private fun dispatchLaunchEvent(event: String, path: String) {
        appService.notifyServiceSubscribeHandler(event, JSONObject().put("url", path).toString(), 0)
    }

    /**
     * A hot start marks the current page visible again. A page core that holds an error shows that
     * error instead of reporting the start.
     */
    private fun handleHotStart(extraData: String?) {
        currentPage()?.setLastVisible(true)
        val currentPageCore = currentPage()?.currentPageCore
        val error = currentPageCore?.error
        if (error == null) {
            launchHandler.reportStart("hot_start", extraData ?: "")
        } else {
            launchHandler.showPageError(currentPageCore, error)
        }
    }

    private fun launchWhenReady(startOptions: FinAppInfo.StartParams?) {
        val pageURL = startOptions?.path
        val launchParams = startOptions?.query
        val referrerInfo = startOptions?.extras
        // Deferred so that it runs only in the branches below. An empty result sends no
        // `onServiceReadyDone`, although `buildLaunchInfo` has already dispatched `reLaunch`.
        val launchInfo = {
            uiConfig.startParams = startOptions?.deepCopy()
            val launchInfo = buildLaunchInfo(pageURL, launchParams, referrerInfo, reLaunch = true)
            if (launchInfo.entrySet().size > 0) {
                appService.notifyServiceSubscribeHandler(
                    "onServiceReadyDone",
                    launchInfo.toString(),
                    0
                )
            }
        }
        // With no page on screen, a full launch always happens, even when the options are null.
        if (currentPage() == null) {
            launchInfo()
        } else {
            if (startOptions == null) {
                handleHotStart(null)
            } else {
                // When path, query and referrer are all empty, this is handled like null options.
                // For example, a path of "", a null query and an empty JSON referrer give a hot
                // start.
                if ((pageURL == null || pageURL.isBlank()) &&
                    (launchParams == null || launchParams.isBlank()) && referrerInfo.isNullOrEmptyJson()
                ) {
                    handleHotStart(null)
                } else {
                    launchInfo()
                }
            }
        }
    }


    private fun hideLoadingLayout() {
        container().loadingPage.loadingLayout.visibility = View.GONE
    }

    private fun hideFailureLayout() {
        container().loadingPage.failureLayout.visibility = View.GONE
    }

    private fun launchPage() {
        // Comparing with `!= true` means a missing callback, or a null answer from it, still hides
        // both layouts.
        if (FinAppProcessClient.appletLoadingCallback?.shouldShowCustomContent(finAppInfo) != true) {
            hideLoadingLayout()
            hideFailureLayout()
        }
        if (relaunch) {
            launchWhenReady(finAppInfo.launchStartParams)
        } else {
            launchFromParams(finAppInfo.launchStartParams)
        }

        // Only a first launch reports `onActive`.
        if (!relaunch) {
            activity.invokeAidlServerApi("onActive") {
                it.onActive(finAppInfo.appId)
            }
        }
    }

    private fun buildLaunchInfo(
        url: String?,
        params: String?,
        referrerInfo: JsonElement?,
        reLaunch: Boolean
    ): JsonObject {
        val launchInfo = JsonObject()
        // Starts as the root path and is replaced only when a non-blank url is given.
        var combine = appConfig.rootPath
        url?.let {
            if (url.isNotBlank()) {
                var path = url
                // For example, "/pages/index" becomes "pages/index.html". The "path" property is
                // then "pages/index", and `combine` is "pages/index.html".
                if (path.startsWith("/")) {
                    path = path.substring(1)
                }
                if (!path.endsWith(".html")) {
                    path += ".html"
                }
                launchInfo.addProperty("path", path.removeSuffix(".html"))
                // The root-path check is made on the ".html" form of the path.
                appConfig.isShowBackToHomePage = !appConfig.isRootPath(path)

                combine = path
            }
        }
        // Only a null `params` is skipped, so an empty string still appends a bare "?". With
        // "a=1&b=2", `combine` becomes "pages/index.html?a=1&b=2".
        combine += if (params == null) "" else "?$params"

        if (reLaunch) {
            dispatchLaunchEvent("reLaunch", combine)
        } else {
            dispatchLaunchEvent("appLaunch", combine)
        }

        if (!params.isNullOrBlank()) {
            val queryArr = params.split(Regex("&")).toTypedArray()
            val query = JsonObject()
            queryArr.forEach {
                // `indexOf > 0` drops pieces that have no "=" or that begin with "=". Only the
                // text between the first and second "=" is kept, so "a=b=c" stores "b" and "a="
                // stores "".
                if (it.indexOf("=") > 0) {
                    val keyValue = it.split(Regex("="))
                    query.addProperty(keyValue[0], keyValue[1])
                }
            }
            launchInfo.add("query", query)
        }
        // The referrer element is attached unchanged whenever it is non-null.
        referrerInfo?.let {
            launchInfo.add("referrerInfo", it)
        }
        return launchInfo
    }
}
