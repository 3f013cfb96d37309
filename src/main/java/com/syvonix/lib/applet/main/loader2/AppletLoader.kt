package com.syvonix.lib.applet.main.loader2

import app.applet.graycfg.GrayVersionManager
import app.launch.home.AppletLaunchHandler
import app.net.service.api
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.framework.FrameworkManager
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback
import com.syvonix.lib.applet.main.launch.FrameworkLoadingState
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.util.getMd5
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.syvonix.lib.applet.sync.FinAppDownloader
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Base of the loaders that bring an applet to its host screen: they learn what the applet is
 * (from the store or from the caller), make sure its framework is there, download its package
 * when needed, then open it in the screen's container. Failures end on the error page.
 */
internal abstract class AppletLoader(
    protected val activity: FinAppHomeActivity,
    protected val appInfo: FinAppInfo,
    protected val eventCallback: IFinAppletEventCallback
) {

    /**
     * The info the loader was started with (the caller's).
     */
    protected val sourceAppInfo: FinAppInfo
        get() = appInfo

    private val container
        get() = activity.finAppletContainer

    protected val finAppConfig: FinAppConfig
        get() = activity.mAppConfig

    protected val storeConfig: FinStoreConfig
        get() = appInfo.finStoreConfig ?: FinStoreConfig()

    protected val textConfig: TextConfig
        get() = TextConfig(finAppConfig)

    protected val frameworkManager: FrameworkManager by lazy {
        FrameworkManager(activity.application, finAppConfig, storeConfig, eventCallback)
    }

    protected val appletApi: AppletApi by lazy { AppletApi() }

    protected val packageDownloader: PackageDownloader by lazy { PackageDownloader() }

    /**
     * The applet last opened by this loader.
     */
    private var openedApplet: FinApplet? = null

    /**
     * Starts loading.
     */
    open fun onStart() {
        FLog.d(TAG, "${javaClass.simpleName} start ${appInfo.appId}")
    }

    protected fun showError(code: Int, title: String, message: String) {
        container.stateManager.showError(Error(code, title, message), false)
    }

    /**
     * A failed download or framework step: recorded for the store, then shown.
     */
    protected fun reportError(code: Int, title: String, message: String) {
        eventRecorder.reportEvent(
            appInfo.appId, appInfo.appVersion ?: "", appInfo.sequence, appInfo.isGrayVersion,
            appInfo.frameworkVersion ?: "", appInfo.groupId ?: "", storeConfig.apiServer, message,
            System.currentTimeMillis()
        )
        showError(code, title, message)
    }

    /**
     * The container runs as [info] from now on; with [refresh] its views show it.
     */
    protected fun updateAppInfo(info: FinAppInfo, refresh: Boolean) {
        container.applyFinAppInfo(info)
        if (refresh) {
            activity.runOnUiThread { container.refreshViews() }
        }
    }

    /**
     * The opened applet is stored with where its package lies, for later launches.
     */
    protected fun persistAppInfo(info: FinAppInfo) {
        openedApplet?.let {
            it.path = info.appPath
            container.containerComponent.appletStorage.saveApplet(it)
        }
    }

    /**
     * The info is complete without a download: the container runs as it.
     */
    protected fun afterInfoReady(info: FinAppInfo) {
        updateAppInfo(info, true)
    }

    /**
     * The applet is open: its container is ready, and it is launched once it can run (an offline
     * web page at once, an applet once its service view is there). Decided on the main thread,
     * after the launch the ready event posted there has set the service view up.
     */
    protected fun notifyAppletReady(applet: FinApplet) {
        FLog.d(TAG, "applet ready ${applet.id}")
        eventCallback.onEvent("applet_ready", false)
        container.stateManager.open()
        activity.runOnUiThread {
            if (appInfo.isOfflineWeb || container.containerComponent.hasServiceView()) AppletLaunchHandler(activity).start()
        }
    }

    /**
     * Opens [applet] in the container: its framework is made sure of, then it runs.
     */
    protected fun openApplet(applet: FinApplet) {
        openedApplet = applet
        activity.runOnUiThread {
            FrameworkLoadingState(activity, appInfo, applet, eventCallback).onCreate()
        }
    }

    /**
     * Records that [codeId] stands for [appId].
     */
    protected fun fillIds(codeId: String, appId: String) {
        if (codeId.isNotBlank()) appIdsByCodeId[codeId] = appId
    }

    protected fun loadCrtPackages(groupId: String?) {
        eventCallback.onEvent("load_crt_packages", true, mapOf("groupId" to groupId))
    }

    protected fun loadNativePackages(groupId: String?) {
        eventCallback.onEvent("load_native_packages", true, mapOf("groupId" to groupId))
    }

    /**
     * The runtime's texts as the host names applets.
     */
    class TextConfig(private val finAppConfig: FinAppConfig) {
        fun getAppletText(): String? = finAppConfig.appletText
    }

    /**
     * The store's applet info API; each request carries the gray-release conditions the store
     * matches the applet's versions against.
     */
    inner class AppletApi {

        fun getAppletInfo(
            codeId: String, sequence: Int, appType: String, cryptInfo: String, extraData: Map<String, Any?>?,
            success: (FinApplet) -> Unit, failure: (ApiError) -> Unit
        ) {
            api().getAppletInfo(gSon.toJson(storeConfig), codeId, sequence, appType, cryptInfo,
                gSon.toJson(GrayVersionManager.getGrayVersionConfigs(codeId)))
                .enqueue(object : Callback<ApiResponse<FinApplet>> {
                    override fun onResponse(call: Call<ApiResponse<FinApplet>>, response: Response<ApiResponse<FinApplet>>) {
                        val data = response.body()?.data
                        if (response.isSuccessful && data != null) {
                            success(data)
                        } else {
                            failure(ApiError.convert(response).translateSpecificError(
                                12001, activity.getString(R.string.fin_applet_network_cannot_connect), activity))
                        }
                    }

                    override fun onFailure(call: Call<ApiResponse<FinApplet>>, t: Throwable) {
                        failure(ApiError(0, "", t.message.orEmpty(), t.message.orEmpty())
                            .translateSpecificError(10001, activity.getString(R.string.fin_applet_network_cannot_connect), activity))
                    }
                })
        }
    }

    /**
     * Downloads an applet's package (its url) into the store's folder for the applet; a package
     * whose MD5 differs from the applet's fileMd5 fails with 12024.
     */
    inner class PackageDownloader {

        fun download(applet: FinApplet, callback: FinSimpleCallback<File>) {
            val url = applet.url
            if (url.isNullOrBlank()) {
                callback.onError(12024, activity.getString(R.string.fin_applet_error_code_download_applet_file_failed_title))
                return
            }
            val dir = File(activity.filesDir, "applet/${storeConfig.storeName}/apps/${applet.id}/archives")
            dir.mkdirs()
            val target = File(dir, "${applet.id}-${applet.sequence}.zip")
            FinAppDownloader.setDownloading(storeConfig.apiServer, applet.id, applet.appletType, true)
            client.newCall(Request.Builder().url(url).build()).enqueue(object : okhttp3.Callback {
                override fun onFailure(call: okhttp3.Call, e: IOException) {
                    FinAppDownloader.setDownloading(storeConfig.apiServer, applet.id, applet.appletType, false)
                    callback.onError(12024, e.message)
                }

                override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                    FinAppDownloader.setDownloading(storeConfig.apiServer, applet.id, applet.appletType, false)
                    response.use {
                        if (it.code != 200) {
                            callback.onError(12024, ApiError.convert(it).getErrorMsg(activity))
                            return
                        }
                        try {
                            target.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                        } catch (e: IOException) {
                            target.delete()
                            callback.onError(12024, e.message)
                            return
                        }
                    }
                    val md5 = applet.fileMd5
                    if (!md5.isNullOrEmpty() && target.getMd5() != md5) {
                        callback.onError(12024, activity.getString(R.string.fin_applet_error_code_download_applet_file_failed_title))
                        return
                    }
                    callback.onSuccess(target)
                }
            })
        }
    }

    companion object {
        private const val TAG = "AppletLoader"

        private val client by lazy { OkHttpClient() }

        /**
         * Applet ids learned from the store for the code ids callers asked by.
         */
        val appIdsByCodeId: MutableMap<String, String> = ConcurrentHashMap()
    }
}
