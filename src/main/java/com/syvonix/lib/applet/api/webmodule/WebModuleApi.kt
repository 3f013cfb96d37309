/*
 * Routes calls that a web page makes through invokeMiniProgramAPI and jssdkConfig to native
 * mini-program abilities. onInvoke passes jssdkConfig to the applet service over AIDL, and passes
 * invokeMiniProgramAPI to dispatchInvoke. dispatchInvoke reads the ability name from the "name"
 * key and sends the call to a built-in handler (navigation, storage, image, download, document,
 * request) or to the delegate plugin that declared that name in apiByName. Lifecycle and
 * activity-result callbacks are forwarded to every delegate plugin in list order. The module
 * handlers are created lazily, so one that is never called is never built.
 */
package com.syvonix.lib.applet.api.webmodule

import android.content.Intent
import android.os.RemoteException
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.api.file.FileModuleHandler
import com.syvonix.lib.applet.api.media.ImageModuleHandler
import com.syvonix.lib.applet.api.module.NavigateModuleHandler
import com.syvonix.lib.applet.api.request.RequestModuleHandler
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.interfaces.IBridge
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.webview.FinWebView
import com.syvonix.lib.applet.utils.MainThreadHelper
import com.growingio.android.sdk.instrumentation.Instrumented
import org.json.JSONException
import org.json.JSONObject
import sdk.applet.core.base.api.ApiDispatcher
import com.syvonix.lib.applet.api.ApiListener
import sdk.applet.core.base.api.network.DownloadModuleHandler
import com.syvonix.lib.applet.api.storage.StorageModuleHandler
import sdk.applet.core.base.service.AppletCallback
import sdk.applet.core.base.service.AppletService

/**
 * 处理网页通过 invokeMiniProgramAPI、jssdkConfig 调用的小程序能力。
 */
class WebModuleApi(
    private val activity: FinAppHomeActivity,
    private val delegatePlugins: List<IApi>,
    private val apiListener: ApiListener
) : BaseApi(activity) {

    /**
     * Each handler below is built once, on first access, by a Kotlin lazy delegate, and then
     * reused for the life of this object.
     */
    val mFileModuleHandler: FileModuleHandler by lazy {
        FileModuleHandler(activity, this, apiListener)
    }

    val mDownloadModuleHandler: DownloadModuleHandler by lazy {
        DownloadModuleHandler(activity, apiListener)
    }

    internal val imageModuleHandler: ImageModuleHandler by lazy {
        ImageModuleHandler(activity, apiListener)
    }

    internal val appletNavigateModuleHandler: NavigateModuleHandler by lazy {
        NavigateModuleHandler(activity, apiListener)
    }

    val storageModuleHandler: StorageModuleHandler by lazy {
        StorageModuleHandler(activity, this, apiListener)
    }

    val requestModuleHandler: RequestModuleHandler by lazy {
        RequestModuleHandler(activity, apiListener.appContext)
    }

    /**
     * Maps each api name a delegate plugin declares to that plugin. If two plugins declare the
     * same name, the later plugin in delegatePlugins wins, because put overwrites the earlier
     * entry.
     */
    private val apiByName: MutableMap<String, IApi> = mutableMapOf()

    init {
        for (plugin in delegatePlugins) {
            plugin.apis()
                .forEach { apiName -> apiByName.put(apiName, plugin) }
        }
    }

    companion object {
        private const val TAG = "WebModule"
    }

    /**
     * Only these two event names reach onInvoke. Every other ability is chosen by the "name" field
     * inside an invokeMiniProgramAPI call.
     */
    override fun apis(): Array<String> {
        return arrayOf(
            "invokeMiniProgramAPI",
            "jssdkConfig"
        )
    }

    override fun onCreate() {
        for (plugin in delegatePlugins) {
            plugin.onCreate()
        }
    }

    override fun onPause() {
        for (plugin in delegatePlugins) {
            plugin.onPause()
        }
    }

    override fun onResume() {
        for (plugin in delegatePlugins) {
            plugin.onResume()
        }
    }

    @Suppress("INACCESSIBLE_TYPE")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        iCallback: ICallback
    ) {
        // Only these two request codes go to the image handler. The result is still forwarded to
        // every plugin afterwards, so plugins also see image results.
        if (requestCode == 1017
            || requestCode == 1018
        ) {
            imageModuleHandler.onActivityResult(requestCode, resultCode, data, iCallback)
        }
        for (plugin in delegatePlugins) {
            plugin.onActivityResult(requestCode, resultCode, data, iCallback)
        }
    }

    @Instrumented
    override fun onNewIntent(intent: Intent?) {
        for (plugin in delegatePlugins) {
            plugin.onNewIntent(intent)
        }
    }

    override fun onDestroy() {
        for (plugin in delegatePlugins) {
            plugin.onDestroy()
        }
    }

    override fun onInvoke(event: String?, param: JSONObject?, iCallback: BaseApi.WrappedCallback) {
        // When the event or param is null the callback is never called. The same holds for an
        // event other than the two matched below.
        if (param == null || event == null) return

        when (event) {
            "invokeMiniProgramAPI" -> {
                // invokeMiniProgramAPI 事件，执行原生小程的能力
                dispatchInvoke(event, param, iCallback)
            }
            "jssdkConfig" -> {
                // 获取 JSSDK 配置数据并返回
                apiListener.callAidlServerApi("getJSSDKConfig", JssdkConfigAction(param, iCallback))
            }
        }
    }

    /**
     * Runs as a function object that apiListener.callAidlServerApi calls with the AppletService.
     * It sends param as a JSON string and turns the three AppletCallback outcomes into calls on
     * the wrapped callback.
     */
    private class JssdkConfigAction(
        private val param: JSONObject,
        private val callback: BaseApi.WrappedCallback
    ) : (AppletService) -> Unit {

        override fun invoke(t: AppletService) {
            t.getJSSDKConfig(param.toString(), object : AppletCallback.Stub() {
                override fun onSuccess(data: String?) {
                    // The AppletCallback stub can be called on a binder thread, so each outcome is
                    // posted to the main-thread handler before it reaches the page callback.
                    MainThreadHelper.getHandler()
                        .post {
                            // A null data string gives an empty "data" object. For example, data
                            // "{\"k\":1}" yields {"errMsg":"jssdkConfig:ok","data":{"k":1}}.
                            callback.onSuccess(
                                JSONObject()
                                    .put("errMsg", "jssdkConfig:ok")
                                    .put("data", if (data != null) JSONObject(data) else JSONObject())
                            )
                        }
                }

                override fun onFailure(code: Int, message: String?) {
                    MainThreadHelper.getHandler()
                        .post {
                            // A failure is delivered through onSuccess with an errMsg that carries
                            // the code and message. For example, code 3 with message "x" gives
                            // "jssdkConfig:fail, code=3, message=x".
                            callback.onSuccess(
                                JSONObject()
                                    .put(
                                        "errMsg", "jssdkConfig:fail, code=$code, message=$message"
                                    )
                            )
                        }
                }

                override fun onCancel() {
                    MainThreadHelper.getHandler().post { callback.cancelAsFail() }
                }
            })
        }
    }

    fun dispatchInvoke(
        event: String,
        param: JSONObject,
        iCallback: BaseApi.WrappedCallback
    ) {
        // A param with no keys fails at once. Otherwise optString returns "" for a missing "name",
        // so the blank check below also rejects a call that has no name.
        val functionName =
            if (param.length() < 1) {
                iCallback.onFail()
                return
            } else {
                param.optString("name")
            }

        if (functionName.isNullOrBlank()) {
            iCallback.onFail()
            return
        }

        when (functionName) {
            "navigateTo" -> {
                navigateTo(param, iCallback)
            }

            "navigateBack" -> {
                navigateBack(param, iCallback)
            }

            "redirectTo" -> {
                redirectTo(param, iCallback)
            }

            "switchTab" -> {
                switchTab(param, iCallback)
            }

            "reLaunch" -> {
                reLaunch(param, iCallback)
            }

            "getEnv" -> {
                getEnv(iCallback)
            }

            "postMessage" -> {
                postMessage(param, iCallback)
            }

            "getAppletInfo" -> {
                getAppletInfo(iCallback)
            }

            "downloadFile" -> {
                downloadFile(event, param, iCallback)
            }

            "openDocument" -> {
                openDocument(param, iCallback)
            }

            "chooseImage" -> {
                chooseImage(param, iCallback)
            }

            "getLocalImgData" -> {
                getLocalImgData(param, iCallback)
            }

            "close", "exitMiniProgram" -> {
                closeApplet(iCallback)
            }

            "navigateToMiniProgram" -> {
                navigateToMiniProgram(param, iCallback)
            }

            "navigateBackMiniProgram" -> {
                navigateBackMiniProgram(param, iCallback)
            }

            "canGoBack" -> {
                canGoBack(param, iCallback)
            }

            "canNavigateBack" -> {
                canNavigateBack(param, iCallback)
            }

            "setNavigationBarTitle" -> {
                setNavigationBarTitle(param, iCallback)
            }

            "setStorage" -> {
                setStorage(param, iCallback)
            }

            "getStorageInfo" -> {
                getStorageInfo(iCallback)
            }

            "getStorage" -> {
                getStorage(param, iCallback)
            }

            "removeStorage" -> {
                removeStorage(param, iCallback)
            }

            "clearStorage" -> {
                clearStorage(iCallback)
            }

            "request" -> {
                request(param, iCallback)
            }

            else -> {
                // Names not built in go to the plugin that declared them. The callback is wrapped
                // so that plugin results carry invokeMiniProgramAPI in errMsg. A name that no
                // plugin declared fails.
                if (apiByName.keys.contains(functionName)) {
                    apiByName[functionName]
                        ?.invoke(functionName, param, ApiCallback(iCallback, functionName))
                } else {
                    iCallback.onFail()
                }
            }
        }
    }

    /**
     * Always reports miniprogram = true. The catch only covers a throw from building the JSON or
     * from the callback itself.
     */
    fun getEnv(iCallback: ICallback) {
        try {
            iCallback.onSuccess(
                JSONObject()
                    .put("miniprogram", true)
            )
        } catch (t: Exception) {
            t.printStackTrace()
            iCallback.onFail()
        }
    }

    /**
     * Only "path" is copied from arg into the handler params, and a missing path becomes "".
     */
    fun getLocalImgData(param: JSONObject, iCallback: ICallback) {
        val paramArg = param.optJSONObject("arg")

        if (paramArg == null) {
            iCallback.onFail()
            return
        }

        try {
            val params = JSONObject()
            params.put("path", paramArg.optString("path"))

            imageModuleHandler.getLocalImgData(params, iCallback)
        } catch (t: Exception) {
            t.printStackTrace()
            iCallback.onFail()
            return
        }
    }

    fun chooseImage(param: JSONObject, iCallback: BaseApi.WrappedCallback) {
        FLog.d(TAG, "chooseImage param=$param")

        val paramArg = param.optJSONObject("arg")

        if (paramArg == null) {
            iCallback.onFail()
            return
        }

        try {
            // count defaults to 0 when it is absent. org.json's put with a null value removes the
            // key, so a missing sizeType or sourceType array is simply left out of params.
            val params = org.json.JSONObject()
            params.put("count", paramArg.optInt("count"))
            params.put("sizeType", paramArg.optJSONArray("sizeType"))
            params.put("sourceType", paramArg.optJSONArray("sourceType"))

            imageModuleHandler.chooseImage(
                "invokeMiniProgramAPI", params, iCallback
            )
        } catch (t: Exception) {
            t.printStackTrace()
            iCallback.onFail()
            return
        }
    }

    /**
     * Closes the applet in the activity first. About 500 ms later it asks the service to finish
     * the running applet for this appId, and a RemoteException there is only logged. Success is
     * reported right away, before the delayed step runs.
     */
    fun closeApplet(iCallback: ICallback) {
        FLog.e(TAG, "invoke mini-close")
        activity.closeApplet()
        MainThreadHelper.getHandler().postDelayed({
            activity.invokeAidlServerApi("finishRunningApplet") {
                try {
                    it.finishRunningApplet(activity.appContext.appId)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }, 500)

        iCallback.onSuccess(null)
    }

    fun navigateToMiniProgram(param: JSONObject, iCallback: ICallback) {
        val paramArg = param.optJSONObject("arg")

        if (paramArg == null) {
            iCallback.onFail()
            return
        }

        try {
            // The arg check above only confirms that arg is present. The whole param, not arg, is
            // what goes to the navigate handler.
            appletNavigateModuleHandler.navigateToMiniProgram(param, iCallback)
        } catch (t: Exception) {
            t.printStackTrace()
            iCallback.onFail()
            return
        }
    }

    fun navigateBackMiniProgram(param: JSONObject, iCallback: ICallback) {
        val paramArg = param.optJSONObject("arg")

        if (paramArg == null) {
            iCallback.onFail()
            return
        }

        try {
            // Same pattern as navigateToMiniProgram: arg must exist, but the full param is passed
            // on.
            appletNavigateModuleHandler.navigateBackMiniProgram(param, iCallback)
        } catch (t: Exception) {
            t.printStackTrace()
            iCallback.onFail()
            return
        }
    }

    fun reLaunch(param: JSONObject, iCallback: ICallback) {
        navigateToPage("reLaunch", param, iCallback)
    }

    fun switchTab(param: JSONObject, iCallback: ICallback) {
        navigateToPage("switchTab", param, iCallback)
    }

    fun redirectTo(param: JSONObject, iCallback: ICallback) {
        navigateToPage("redirectTo", param, iCallback)
    }

    fun navigateBack(param: JSONObject, iCallback: ICallback) {
        navigateToPage("navigateBack", param, iCallback)
    }

    fun navigateTo(param: JSONObject, iCallback: ICallback) {
        navigateToPage("navigateTo", param, iCallback)
    }

    /**
     * Turns a web-style url into a mini-program page path, then asks the container to navigate.
     * Trace: if url is "/pages/a/b?x=1" and getPath returns "pages/a/b", then rest is
     * "pages/a/b?x=1", restParam is "?x=1", and arg.url becomes "pages/a/b.html?x=1".
     */
    fun navigateToPage(
        event: String,
        param: JSONObject,
        iCallback: ICallback
    ) {
        val paramArg = param.optJSONObject("arg")

        if (paramArg == null) {
            iCallback.onFail()
            return
        }

        val url = paramArg.optString("url")
        // navigateBack needs no url, so its arg (for example a delta) is passed through unchanged.
        if (event != "navigateBack") {
            FLog.d(TAG, "onPageEvent url : $url")
            if (url == null || url.isBlank()) {
                iCallback.onFail()
                return
            }

            // 将网页地址换算为小程序页面路径，保留其后的参数部分
            val rest = url.removePrefix("/")
            // getPath maps the url, minus its leading slash, to a configured page path. A null or
            // blank result fails the call before any navigation happens.
            val pageName = apiListener.appConfig.getPath(rest, true)
            FLog.d(TAG, "onPageEvent path : $pageName")
            if (pageName == null || pageName.isBlank()) {
                iCallback.onFail()
                return
            }

            // removePrefix only strips text when rest starts with pageName. If it does not, the
            // whole rest is appended after the page path.
            val restParam = rest.removePrefix(pageName)
            FLog.d(TAG, "onPageEvent rest : $restParam")
            // ".html" is added only when the page path lacks it, so a path that already ends in
            // .html is not suffixed twice.
            val path = if (pageName.endsWith(".html")) pageName else "$pageName.html"

            // If the put throws, the error is logged and navigation still goes ahead with the
            // original url.
            try {
                paramArg.put("url", path + restParam)
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }

        activity.finAppletContainer.navigate(iCallback, event, paramArg.toString())
    }

    fun setNavigationBarTitle(param: JSONObject, iCallback: ICallback) {
        // Unlike most calls here, the whole param is passed through, with no check that arg
        // exists.
        activity.finAppletContainer.invokeApi("setNavigationBarTitle", param.toString(), false, iCallback)
    }

    fun setStorage(param: JSONObject, iCallback: ICallback) {
        val paramArg = param.optJSONObject("arg")

        if (paramArg == null) {
            iCallback.onFail()
            return
        }

        // The storage calls below forward arg unchanged and label the call with the fixed event
        // name invokeMiniProgramAPI.
        storageModuleHandler.setStorage("invokeMiniProgramAPI", paramArg, iCallback)
    }

    fun removeStorage(param: JSONObject, iCallback: ICallback) {
        val paramArg = param.optJSONObject("arg")

        if (paramArg == null) {
            iCallback.onFail()
            return
        }

        storageModuleHandler.removeStorage("invokeMiniProgramAPI", paramArg, iCallback)
    }

    fun getStorage(param: JSONObject, iCallback: ICallback) {
        val paramArg = param.optJSONObject("arg")

        if (paramArg == null) {
            iCallback.onFail()
            return
        }

        storageModuleHandler.getStorage("invokeMiniProgramAPI", paramArg, iCallback)
    }

    fun getStorageInfo(iCallback: ICallback) {
        storageModuleHandler.getStorageInfo("invokeMiniProgramAPI", iCallback)
    }

    fun clearStorage(iCallback: ICallback) {
        storageModuleHandler.clearStorage("invokeMiniProgramAPI", iCallback)
    }

    fun canNavigateBack(param: JSONObject, iCallback: ICallback) {
        // Asks the applet container whether its page stack can go back. param is not read.
        val result = activity.finAppletContainer.canNavigateBack()

        iCallback.onSuccess(JSONObject().put("canNavigateBack", result))
    }

    fun canGoBack(param: JSONObject, iCallback: ICallback) {
        // Reports false when there is no current page.
        val result = activity.currentPage?.canGoBack() ?: false
        iCallback.onSuccess(JSONObject().put("canGoBack", result))
    }

    fun postMessage(param: JSONObject, iCallback: ICallback) {
        // The bridge is only reachable through the unwrapped callback. If it is not a
        // BridgeCallback, or the bridge is not a FinWebView, webViewId falls back to 0.
        val originalCallback: ICallback =
            if (iCallback is BaseApi.WrappedCallback) iCallback.unwrap() else iCallback

        val iBridge: IBridge? = (originalCallback as? ApiDispatcher.BridgeCallback)?.getBridge()
        val webViewId: Int =
            if (iBridge is FinWebView) iBridge.viewId else 0

        // optString returns an object value as its JSON text, so both object and string args
        // arrive here as strings.
        val paramArg = param.optString("arg")
        val json = try {
            JSONObject(paramArg)
        } catch (e: JSONException) {
            e.printStackTrace()
            // -- non-json
            null
        }
        // 非 JSON 内容按字符串加上引号传递
        val result = if (json == null) JSONObject.quote(paramArg) else paramArg

        // Delivers the message to the service layer as an onBindMessage event tied to the sending
        // web view. Success is reported without waiting for any reply.
        activity.notifyServiceSubscribeHandler("onBindMessage", result, webViewId)

        iCallback.onSuccess(null)
    }

    fun downloadFile(
        event: String,
        param: JSONObject,
        iCallback: ICallback
    ) {
        val paramArg = param.optJSONObject("arg")

        if (paramArg == null) {
            iCallback.onFail()
            return
        }

        try {
            val params = JSONObject()
            // Only url and header are copied. header is read as a string, so an object header is
            // passed on as its JSON text.
            params.put("url", paramArg.optString("url"))
            params.put("header", paramArg.optString("header"))
            // event here is always "invokeMiniProgramAPI", as passed down by dispatchInvoke.
            mDownloadModuleHandler.downloadFile(event, params, iCallback)
        } catch (t: Exception) {
            t.printStackTrace()
            iCallback.onFail()
            return
        }
    }

    fun request(param: JSONObject, iCallback: ICallback) {
        val paramArg = param.optJSONObject("arg")

        if (paramArg == null) {
            iCallback.onFail()
            return
        }

        // arg goes straight to the request handler, with null as the fourth argument.
        requestModuleHandler.request("invokeMiniProgramAPI", paramArg, iCallback, null)
    }

    fun openDocument(param: JSONObject, iCallback: ICallback) {
        val paramArg = param.optJSONObject("arg")

        if (paramArg == null) {
            iCallback.onFail()
            return
        }

        try {
            val params = JSONObject()
            // Only filePath and fileType are copied. Either one becomes "" when it is absent.
            params.put("filePath", paramArg.optString("filePath"))
            params.put("fileType", paramArg.optString("fileType"))
            mFileModuleHandler.openDocument(params, iCallback)
        } catch (t: Exception) {
            t.printStackTrace()
            iCallback.onFail()
            return
        }
    }

    /**
     * 返回当前小程序的基本信息及当前页面路径。
     */
    fun getAppletInfo(iCallback: ICallback) {
        // Each missing field is reported as "" rather than left out, so the page always receives
        // the same set of keys.
        val finAppInfo = activity.mFinAppInfo
        try {
            iCallback.onSuccess(
                JSONObject()
                    .put("appId", finAppInfo.appId ?: "")
                    .put("appTitle", finAppInfo.appTitle ?: "")
                    .put("appAvatar", finAppInfo.appAvatar ?: "")
                    .put("appDescription", finAppInfo.appDescription ?: "")
                    .put("appThumbnail", finAppInfo.appThumbnail ?: "")
                    .put("userId", finAppInfo.userId ?: "")
                    .put("path", activity.currentPage?.pagePath ?: "")
            )
        } catch (t: Exception) {
            t.printStackTrace()
            iCallback.onFail()
            return
        }
    }

    /**
     * Adapts a plugin's results so they read as invokeMiniProgramAPI results. Both cancel forms
     * are reported as failures, and activity starts and getEvent go straight to the wrapped
     * callback.
     */
    private class ApiCallback(
        private val callback: BaseApi.WrappedCallback,
        private val apiName: String
    ) : ICallback {
        override fun getEvent(): Event {
            return callback.getEvent()
        }

        override fun onFail(param: JSONObject?) {
            callback.onFail(assembleResult(param, apiName, "fail"))
        }

        override fun onSuccess(param: JSONObject?) {
            callback.onSuccess(assembleResult(param, apiName, "ok"))
        }

        override fun startActivity(intent: Intent?) {
            callback.startActivity(intent)
        }

        override fun startActivityForResult(intent: Intent?, requestCode: Int) {
            callback.startActivityForResult(intent, requestCode)
        }

        override fun onFail() {
            onFail(null)
        }

        override fun onCancel() {
            onFail()
        }

        override fun onCancel(param: JSONObject?) {
            onFail(param)
        }

        /**
         * Rewrites errMsg in place on the object passed in, or builds a new one when param is
         * null. Examples for apiName "scan": null with "ok" gives
         * {"errMsg":"invokeMiniProgramAPI:ok"}, and errMsg "scan:fail denied" becomes
         * "invokeMiniProgramAPI:fail denied". Every occurrence of apiName in the message is
         * replaced.
         */
        private fun assembleResult(
            param: JSONObject?,
            apiName: String,
            resultMsg: String
        ): JSONObject {
            val errMsg = "errMsg"
            val result = param ?: JSONObject()
            try {
                if (!result.has(errMsg)) {
                    result.put(errMsg, String.format("%s:%s", "invokeMiniProgramAPI", resultMsg))
                } else {
                    val errMsgValue = result.getString(errMsg)
                    result.put(errMsg, errMsgValue.replace(apiName, "invokeMiniProgramAPI"))
                }
            } catch (e: JSONException) {
                // A JSONException is only logged, and the result is returned with errMsg as it
                // was.
                FLog.e("Api", "assemble result exception!")
            }

            return result
        }
    }
}
