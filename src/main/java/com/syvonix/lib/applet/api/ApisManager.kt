package com.syvonix.lib.applet.api

import android.content.Intent
import com.syvonix.lib.applet.api.device.ScreenBrightnessApi
import com.syvonix.lib.applet.api.device.SystemInfoApi
import com.syvonix.lib.applet.api.device.VibratorApi
import com.syvonix.lib.applet.api.game.GameConfigModule
import com.syvonix.lib.applet.api.game.GameKeyboardModule
import com.syvonix.lib.applet.api.localstorage.StorageSyncApi
import com.syvonix.lib.applet.api.location.LocationModule
import com.syvonix.lib.applet.api.media.ChooseMediaApi
import com.syvonix.lib.applet.api.media.ImageModule
import com.syvonix.lib.applet.api.media.InnerAudioApi
import com.syvonix.lib.applet.api.media.VideoApi
import com.syvonix.lib.applet.api.media.VoiceApi
import com.syvonix.lib.applet.api.module.FavoriteAppletModuleHandler
import com.syvonix.lib.applet.api.module.NavigateApi
import com.syvonix.lib.applet.api.request.RequestApi
import com.syvonix.lib.applet.api.request.websocket.WebSocketApi
import com.syvonix.lib.applet.api.ui.AlertApi
import com.syvonix.lib.applet.api.ui.KeyboardApi
import com.syvonix.lib.applet.api.ui.TabBarApi
import com.syvonix.lib.applet.api.userprofile.UserProfileApi
import com.syvonix.lib.applet.api.webmodule.WebModuleApi
import com.syvonix.lib.applet.api.worker.WorkerModule
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.api.ApiInvoker
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject
import tsch.qsch.sq.sq.ixdevia.try_.LivePusherTaskApi
import tsch.qsch.sq.sq.ixdevia.try_.NativeViewTaskApi

/**
 * The JS API modules of one running applet. The service's invokes reach the module that names the
 * event, or the joined manager's that does; the host screen's lifecycle and activity results reach
 * every module.
 */
class ApisManager(
    private val activity: FinAppHomeActivity,
    private val apiListener: ApiListener,
    private val appConfig: AppConfig
) {

    private val modules = mutableListOf<IApi>()
    private val modulesByEvent = HashMap<String, IApi>()

    /**
     * Managers whose modules answer the events no module here names (an applet's own APIs).
     */
    private val joined = mutableListOf<ApisManager>()

    /**
     * Callbacks of invokes whose module started a screen for its result, by request code.
     */
    private val pendingResults = HashMap<Int, ICallback>()

    /**
     * Each module's last invoke: a screen the module starts itself answers that invoke.
     */
    private val lastCallbacks = HashMap<IApi, ICallback>()

    fun initialize() {
        listOf(
            SystemInfoApi(activity),
            ScreenBrightnessApi(activity),
            VibratorApi(activity),
            StorageSyncApi(activity, apiListener),
            RequestApi(activity, apiListener.appContext),
            AlertApi(activity),
            TabBarApi(activity),
            KeyboardApi(activity),
            NavigateApi(activity, apiListener),
            LocationModule(activity),
            ChooseMediaApi(activity, apiListener),
            GameConfigModule(activity),
            GameKeyboardModule(activity),
            WebSocketApi(activity),
            InnerAudioApi(activity),
            UserProfileApi(activity, apiListener),
            ImageModule(activity, apiListener),
            VoiceApi(activity),
            VideoApi(activity, apiListener),
            FavoriteAppletModuleHandler(activity, apiListener.appContext),
            WorkerModule(activity),
            LivePusherTaskApi(activity),
            NativeViewTaskApi(activity),
            WebModuleApi(activity, emptyList(), apiListener)
        ).forEach { add(it) }
    }

    /**
     * A later module naming an event takes it over from an earlier one.
     */
    fun add(module: IApi) {
        modules += module
        module.apis().forEach { modulesByEvent[it] = module }
        module.onCreate()
    }

    /**
     * The events [other]'s modules name reach them through this manager's invokes.
     */
    fun join(other: ApisManager) {
        joined += other
    }

    /**
     * Answers [event] through the module that names it: a sync module's answer, when it has one,
     * is given as success, else the module answers asynchronously; an event no module names fails
     * as unimplemented.
     */
    fun invoke(event: String, params: String?, callback: ICallback) {
        val module = modulesByEvent[event]
        if (module == null) {
            joined.firstOrNull { event in it.modulesByEvent }?.let { return it.invoke(event, params, callback) }
            FLog.w(TAG, "no module for $event")
            apiUnimplemented(callback, event)
            return
        }
        val param = try {
            if (params.isNullOrBlank()) JSONObject() else JSONObject(params)
        } catch (e: Exception) {
            callback.onFail(apiFail(event, "param invalid"))
            return
        }
        val resultCallback = object : ICallback by callback {
            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                pendingResults[requestCode] = callback
                activity.startActivityForResult(intent, requestCode)
            }

            override fun startActivity(intent: Intent) {
                activity.startActivity(intent)
            }
        }
        try {
            if (module is SyncApi) {
                module.invoke(event, param)?.let {
                    callback.onSuccess(JSONObject(it))
                    return
                }
            }
            lastCallbacks[module] = resultCallback
            if (module is ApiInvoker) {
                // its handlers read the params as text; a sync answer comes back the same way
                module.invokeSync(event, param.toString())?.let {
                    callback.onSuccess(JSONObject(it))
                    return
                }
                module.invokeAsync(event, param.toString(), resultCallback)
            } else {
                module.invoke(event, param, resultCallback)
            }
        } catch (e: Exception) {
            FLog.e(TAG, "$event failed", e)
            callback.onFail(apiFail(event, e))
        }
    }

    fun onResume() = modules.forEach { it.onResume() }

    fun onPause() = modules.forEach { it.onPause() }

    fun onNewIntent(intent: Intent?) = modules.forEach { it.onNewIntent(intent) }

    /**
     * The invoke that started the screen for [requestCode] hears its result through its module; a
     * module that started the screen itself answers its last invoke.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val callback = pendingResults.remove(requestCode)
        modules.forEach { it.onActivityResult(requestCode, resultCode, data, callback ?: lastCallbacks[it] ?: NO_CALLBACK) }
    }

    fun onDestroy() {
        modules.forEach { it.onDestroy() }
        modules.clear()
        modulesByEvent.clear()
        pendingResults.clear()
        lastCallbacks.clear()
        joined.clear()
    }

    private companion object {
        const val TAG = "ApisManager"

        val NO_CALLBACK = object : ICallback {
            override fun onSuccess(result: JSONObject?) {}
            override fun onFail(result: JSONObject?) {}
        }
    }
}
