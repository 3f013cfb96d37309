/*
 * Implements the applet server's binder interface. The register calls fill copy-on-write callback
 * lists, and failure and performance calls fill plain maps keyed by applet id. navigateTo and
 * publishEvent both lead into openApplet, which builds a start request for the applet client.
 * subscribeEvent loads the host's profile handler by reflection and relays its answer to the IPC
 * callback. The other interface methods go through notServed and throw.
 */
package app.core.ipc.aidl.server

import android.graphics.Bitmap
import android.os.Bundle
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.ipc.IpcMessage
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.sdk.api.IUserProfileHandler
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import org.json.JSONObject
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo
import java.util.concurrent.CopyOnWriteArrayList
import tsch.qsch.sq.sq.tch.AppCallback

/**
 * The server the applet screens bind to, run in the one process there is: it keeps the screens'
 * callbacks, hands out the screen transition config, takes applet failures and performance
 * records. Calls for parts not served in-process (pages, storage, sharing, reports) throw
 * UnsupportedOperationException, which the screen's invokeAidlServerApi logs.
 */
open class AppAidlServerImpl : IAppletAidlServer.Stub() {

    /** Screens that registered for lifecycle calls, and listeners; each is kept once. */
    val lifecycleCallbacks = CopyOnWriteArrayList<AppCallback>()
    /**
     * Nothing in this class removes entries from either list, so a callback stays for as long as
     * the server lives.
     */
    val listeners = CopyOnWriteArrayList<AppCallback>()

    /** The last failure each applet reported: its code and message. */
    val failures = mutableMapOf<String, Pair<Int, String?>>()

    /** Performance records as the screens sent them, by applet id. */
    val performanceEvents = mutableMapOf<String, MutableList<String>>()

    /**
     * The four screen transition animations; 0 means none.
     */
    override fun getAppConfig(): Map<Any?, Any?> = mutableMapOf(
        "toFrontEnterAnim" to 0,
        "toFrontExitAnim" to 0,
        "toBackEnterAnim" to 0,
        "toBackExitAnim" to 0
    )

    /**
     * The screens ask it as "isAppStoreNumValid"; this server sets no limit on stores.
     */
    override fun isForeground(): Boolean = true

    /**
     * A null callback is ignored. A callback already in the list is not added twice, but it is
     * still passed to onAppletRegistered each time it registers.
     */
    override fun registerLifecycle(appCallback: AppCallback?) {
        if (appCallback != null) {
            lifecycleCallbacks.addIfAbsent(appCallback)
            FinAppProcessClient.onAppletRegistered(appCallback)
        }
    }

    /**
     * Unlike registerLifecycle, this only adds to the list and tells the applet client nothing.
     */
    override fun registerListener(appCallback: AppCallback?) {
        if (appCallback != null) listeners.addIfAbsent(appCallback)
    }

    /**
     * The screens send an applet's failure under this name ("onAppFailure").
     */
    override fun setTabIndex(appId: String?, code: Int, message: String?) {
        // A null appId is stored under the same key as an empty one, and a newer failure replaces
        // the older one for that key.
        FLog.e(TAG, "onAppFailure $appId $code $message")
        failures[appId.orEmpty()] = code to message
    }

    /**
     * Records are appended in arrival order. A null appId shares the empty id's list, and a null
     * record is kept as an empty string.
     */
    override fun onPerformanceEvent(appId: String?, performanceJson: String?) {
        performanceEvents.getOrPut(appId.orEmpty()) { mutableListOf() }.add(performanceJson.orEmpty())
    }

    override fun addObserver(callback: IpcCallback?): Unit = notServed("addObserver")

    override fun attachListener(str: String?, callback: IpcCallback?): Unit = notServed("attachListener")

    override fun closeApp(str: String?): Unit = notServed("closeApp")

    override fun createPage(str: String?, str2: String?, str3: String?): Unit = notServed("createPage")

    override fun destroyPage(str: String?): Unit = notServed("destroyPage")

    override fun detachListener(str: String?, callback: IpcCallback?): Unit = notServed("detachListener")

    override fun feedback(bundle: Bundle?): Boolean = notServed("feedback")

    override fun finishRunningApplet(str: String?): Unit = notServed("finishRunningApplet")

    override fun getLaunchParams(): Map<Any?, Any?>? = notServed("getLaunchParams")

    override fun getPageData(): Map<Any?, Any?>? = notServed("getPageData")

    override fun getSessionId(): String? = notServed("getSessionId")

    override fun getWebViewCookie(str: String?): Map<Any?, Any?>? = notServed("getWebViewCookie")

    override fun installPlugin(message: IpcMessage?): Unit = notServed("installPlugin")

    override fun invokeCallback(str: String?, str2: String?, callback: IpcCallback?): Unit = notServed("invokeCallback")

    override fun isAppRunning(str: String?): Boolean = notServed("isAppRunning")

    override fun launchApp(str: String?): Boolean = notServed("launchApp")

    /**
     * An applet opens another from the default store: appId is the target, startParamsJson its
     * StartParams as JSON (the caller's appId in its extras); extraData, callerTag and callerExtra
     * are the caller's, passed on.
     */
    override fun navigateTo(str: String?, appId: String?, startParamsJson: String?, extraData: Map<Any?, Any?>?, callerTag: Boolean, callerExtra: Boolean, callback: IpcCallback?) {
        // Gson returns null for null or empty JSON, so start may be null, and openApplet then
        // sends no path or query.
        val start = gSon.fromJson(startParamsJson, FinAppInfo.StartParams::class.java)
        // The caller's id is taken only when the extras hold a JSON primitive under "appId". An
        // object, an array, a JSON null or a missing entry leaves it null.
        val fromAppId = start?.extras?.get("appId")?.takeIf { it.isJsonPrimitive }?.asString
        // Passing null as apiServer makes openApplet build a default-store request.
        openApplet(null, appId, start, fromAppId, extraData, callerTag, callerExtra, callback)
    }

    override fun onActive(str: String?): Unit = notServed("onActive")

    override fun onInActive(str: String?): Unit = notServed("onInActive")

    override fun onNativeCall(str: String?): Unit = notServed("onNativeCall")

    override fun onNavigationBarCloseButtonClicked(str: String?): Unit = notServed("onNavigationBarCloseButtonClicked")

    override fun onPageExit(str: String?): Unit = notServed("onPageExit")

    override fun onPageFinished(str: String?): Unit = notServed("onPageFinished")

    override fun onPageHide(str: String?): Unit = notServed("onPageHide")

    override fun onPageShow(str: String?): Unit = notServed("onPageShow")

    /**
     * The same from the store at apiServer: appId is the target, startParamsJson its StartParams as
     * JSON, fromAppId the caller's appId.
     */
    override fun publishEvent(str: String?, apiServer: String?, appId: String?, startParamsJson: String?, fromAppId: String?, extraData: Map<Any?, Any?>?, callerTag: Boolean, callerExtra: Boolean, callback: IpcCallback?) {
        // Unlike navigateTo, the caller's id arrives as its own argument. A null or empty
        // apiServer still falls back to the default-store request.
        openApplet(apiServer, appId, gSon.fromJson(startParamsJson, FinAppInfo.StartParams::class.java), fromAppId, extraData, callerTag, callerExtra, callback)
    }

    /**
     * Starts the target applet through the client's startApplet with the start path and query; the
     * callback is answered once it is asked to start.
     */
    private fun openApplet(
        apiServer: String?, appId: String?, start: FinAppInfo.StartParams?, fromAppId: String?,
        extraData: Map<Any?, Any?>?, callerTag: Boolean, callerExtra: Boolean, callback: IpcCallback?
    ) {
        val context = FinAppClient.application
        // Fails before the client is touched when there is no target id or the client has no
        // application. A null appId gives the message "cannot open applet null".
        if (appId.isNullOrEmpty() || context == null) {
            callback?.onFailure(-1, "cannot open applet $appId")
            return
        }
        val params = mutableMapOf<String, String>()
        // An empty path is dropped, while a query is passed even when it is empty. For example,
        // path "pages/a" with query "x=1" gives {path=pages/a, query=x=1}.
        start?.path?.takeIf { it.isNotEmpty() }?.let { params["path"] = it }
        start?.query?.let { params["query"] = it }
        val request = if (apiServer.isNullOrEmpty()) IFinAppletRequest.fromAppId(appId)
            else IFinAppletRequest.fromAppId(apiServer, appId)
        request.setStartParams(params)
        // Keys become strings through toString, so a null key becomes "null". If two keys print
        // alike, associate keeps the later entry.
        request.extraData = extraData?.entries?.associate { it.key.toString() to it.value }
        request.referrerAppId = fromAppId
        FinAppClient.appletApiManager.startApplet(context, request, callerTag, callerExtra)
        // Success is reported with a null result as soon as startApplet returns. If startApplet
        // throws, the callback gets no answer and the exception leaves the method.
        callback?.onResult(null)
    }

    override fun putStorage(str: String?, str2: String?): Unit = notServed("putStorage")

    override fun removeObserver(callback: IpcCallback?): Unit = notServed("removeObserver")

    override fun removeStorage(str: String?, str2: String?): Unit = notServed("removeStorage")

    override fun reportApiCall(str: String?, str2: String?, i: Int, z: Boolean, str3: String?, str4: String?, str5: String?, j: Long, extDataEventInfo: ExtDataEventInfo?, i2: Int): Unit = notServed("reportApiCall")

    override fun reportApiResult(str: String?, str2: String?, i: Int, z: Boolean, str3: String?, str4: String?, str5: String?, j: Long, extDataEventInfo: ExtDataEventInfo?, i2: Int): Unit = notServed("reportApiResult")

    override fun reportClick(str: String?, str2: String?, i: Int, z: Boolean, str3: String?, str4: String?, str5: String?, j: Long, extDataEventInfo: ExtDataEventInfo?): Unit = notServed("reportClick")

    override fun reportCustomEvent(str: String?, str2: String?, i: Int, z: Boolean, str3: String?, str4: String?, str5: String?, str6: String?, str7: String?, j: Long, str8: String?): Unit = notServed("reportCustomEvent")

    override fun reportDisplay(str: String?, str2: String?, i: Int, z: Boolean, str3: String?, str4: String?, str5: String?, j: Long, extDataEventInfo: ExtDataEventInfo?): Unit = notServed("reportDisplay")

    override fun reportEvent(str: String?, str2: String?, i: Int, z: Boolean, str3: String?, str4: String?, str5: String?, str6: String?, j: Long): Unit = notServed("reportEvent")

    override fun reportLaunch(str: String?, str2: String?, i: Int, z: Boolean, str3: String?, str4: String?, str5: String?, j: Long, j2: Long, j3: Long, str6: String?): Unit = notServed("reportLaunch")

    override fun reportNavigation(str: String?, str2: String?, i: Int, z: Boolean, str3: String?, str4: String?, str5: String?, j: Long, extDataEventInfo: ExtDataEventInfo?): Unit = notServed("reportNavigation")

    override fun reportNetwork(str: String?, str2: String?, i: Int, z: Boolean, str3: String?, str4: String?, str5: String?, j: Long, str6: String?, j2: Long, str7: String?, str8: String?): Unit = notServed("reportNetwork")

    override fun reportPageEvent(str: String?, str2: String?, i: Int, z: Boolean, str3: String?, str4: String?, str5: String?, str6: String?, str7: String?, j: Long, extDataEventInfo: ExtDataEventInfo?): Unit = notServed("reportPageEvent")

    override fun reportPageView(str: String?, str2: String?, i: Int, z: Boolean, str3: String?, str4: String?, str5: String?, str6: String?, j: Long): Unit = notServed("reportPageView")

    override fun reportShare(str: String?, str2: String?, i: Int, z: Boolean, str3: String?, str4: String?, str5: String?, str6: String?, str7: String?, j: Long): Unit = notServed("reportShare")

    override fun reportShow(str: String?, str2: String?, i: Int, z: Boolean, str3: String?, str4: String?, str5: String?, j: Long, extDataEventInfo: ExtDataEventInfo?, str6: String?): Unit = notServed("reportShow")

    override fun reportUserEvent(str: String?, str2: String?, i: Int, z: Boolean, str3: String?, str4: String?, str5: String?, str6: String?, str7: String?, j: Long, extDataEventInfo: ExtDataEventInfo?): Unit = notServed("reportUserEvent")

    override fun setAppConfig(message: IpcMessage?): Unit = notServed("setAppConfig")

    override fun setDefaultConfig(message: IpcMessage?): Unit = notServed("setDefaultConfig")

    override fun setLoading(str: String?, z: Boolean, z2: Boolean): Unit = notServed("setLoading")

    override fun setShareImage(str: String?, bitmap: Bitmap?, callback: IpcCallback?): Unit = notServed("setShareImage")

    override fun setStaticConfig(message: IpcMessage?): Unit = notServed("setStaticConfig")

    override fun shareContent(str: String?, str2: String?, str3: String?, str4: String?, bitmap: Bitmap?, callback: IpcCallback?): Unit = notServed("shareContent")

    override fun startPage(str: String?, str2: String?, z: Boolean, z2: Boolean): Unit = notServed("startPage")

    override fun stopApplet(str: String?): Unit = notServed("stopApplet")

    /**
     * An applet asks for its user's profile (appId, and finAppInfoJson its FinAppInfo as JSON): the
     * host's IUserProfileHandler, named in the host config, answers through the callback.
     */
    override fun subscribeEvent(appId: String?, finAppInfoJson: String?, callback: IpcCallback?) {
        // With no callback there is nobody to answer, so no handler is loaded.
        if (callback == null) return
        // A missing host config or an empty class name fails the call with code -1.
        val handlerClass = FinAppClient.finAppConfig?.getUserProfileHandlerClass
        val context = FinAppClient.application
        if (handlerClass.isNullOrEmpty() || context == null) {
            callback.onFailure(-1, "no user profile handler")
            return
        }
        val handler = try {
            // A new handler is made on each call. The class needs an accessible no-argument
            // constructor and must implement IUserProfileHandler. A missing class, a failing
            // constructor or a failed cast all end in the catch.
            Class.forName(handlerClass).getDeclaredConstructor().newInstance() as IUserProfileHandler
        } catch (e: Exception) {
            FLog.e(TAG, "subscribeEvent: cannot make $handlerClass", e)
            callback.onFailure(-1, "invalid user profile handler")
            return
        }
        // When the JSON is null or empty, a FinAppInfo is built from the appId alone.
        val finAppInfo = gSon.fromJson(finAppInfoJson, FinAppInfo::class.java) ?: FinAppInfo(appId = appId.orEmpty())
        handler.getUserProfile(context, finAppInfo, object : FinCallback<JSONObject> {
            override fun onSuccess(result: JSONObject?) {
                // A null profile counts as a failure with code -1 and no message. Otherwise the
                // result is the JSON object's string form.
                if (result == null) callback.onFailure(-1, null) else callback.onResult(result.toString())
            }

            override fun onError(code: Int, error: String?) {
                callback.onFailure(code, error)
            }

            // Progress reports are dropped, so only success or error answers the callback.
            override fun onProgress(status: Int, info: String?) {}
        })
    }

    override fun unregisterListener(callback: IpcCallback?): Unit = notServed("unregisterListener")

    /**
     * Returns Nothing, so each not-served override can use it as its whole body whatever its
     * declared return type. No override that uses it ever returns a value.
     */
    private fun notServed(name: String): Nothing =
        throw UnsupportedOperationException("$name is not served in-process")

    companion object {
        // Tag used for this server's FLog lines.
        private const val TAG = "AppAidlServerImpl"
    }
}
