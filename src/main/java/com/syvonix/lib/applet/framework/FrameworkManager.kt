/*
 * Fetches the metadata of a framework package for an applet, then decides whether a cached archive
 * can be reused, downloads and verifies a new one if not, and unzips it into app storage. The
 * metadata comes from one of three sources: a handler found in HandlerRegistry, an encrypted store
 * API or a plain store API. All three feed FrameworkInfoHandler.onInfoReceived, which runs
 * checkFrameworkUpdate, then downloadFramework, then downloadAndUnzip. Downloads go through one
 * shared FinRequestManager whose failure calls take retry blocks, and through one lazily built
 * OkHttp client. Archives are stored under names built by archiveName and found again by matches,
 * so those two must agree. Each failure reaches the caller as a localized message plus a numeric
 * code, and each stage is reported to the optional listener as a named event.
 */
package com.syvonix.lib.applet.framework

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.AsyncTask
import android.webkit.URLUtil
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.core.isLocalInterfaceApplet
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback as FrameworkEventListener
import com.syvonix.lib.applet.db.entity.FinApplet
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiCallResult
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.kit.ext.decryptPassword
import com.syvonix.lib.applet.kit.ext.toSafeString
import com.syvonix.lib.applet.kit.local.HandlerRegistry
import com.syvonix.lib.applet.main.ext.addDebugInterceptor
import com.syvonix.lib.applet.main.ext.addSignHeaders
import com.syvonix.lib.applet.main.ext.applyDefaultConfig
import com.syvonix.lib.applet.main.ext.doAsync
import com.syvonix.lib.applet.main.ext.getString
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.store.FinAppletType
import app.net.service.api
import app.net.service.primaryApi
import app.net.request.FinRequest
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.DecryptInfo
import com.syvonix.lib.applet.rest.model.EncryptInfo
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.request.dedup.FinRequestManager
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.model.FetchFrameworkInfo
import com.syvonix.lib.applet.util.MD5Utils
import com.syvonix.lib.applet.util.StorageUtil
import app.async.this_.UnzipCallback
import com.syvonix.lib.applet.util.closeQuietly
import com.syvonix.lib.applet.util.getMd5
import com.syvonix.lib.applet.util.writeContent
import com.syvonix.lib.applet.utils.ZipUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * FinClient中框架相关功能的提取
 *
 * @param application 宿主 Application
 * @param finAppConfig app配置
 * @param finStoreConfig 应用市场配置
 * @param listener 基础库加载各阶段的监听
 *
 */
class FrameworkManager(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStoreConfig: FinStoreConfig,
    private val listener: FrameworkEventListener? = null
) {
    /**
     * Used only by downloadFrameworkFile. Connect, read and write timeouts are each 100 seconds,
     * and the debug interceptor depends on finAppConfig.isDebugMode.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .writeTimeout(100, TimeUnit.SECONDS)
            .addDebugInterceptor(finAppConfig.isDebugMode)
            .applyDefaultConfig()
            .build()
    }

    /**
     * Every framework download of this manager is routed through this instance. Its success and
     * failure calls receive a FinRequest, and its failure calls also take a block that starts the
     * same download again with the FinRequest the manager supplies.
     */
    private val finRequestManager by lazy { FinRequestManager<File>() }

    /**
     * Despite its name, this handles all three metadata sources, not only the encrypted one.
     * Whichever source answers, a valid result goes to the same FrameworkInfoHandler. Every
     * failure path calls onFailure with a message and a code. "get_framework_info_start" fires
     * before any source is tried. "get_framework_info_done" fires as soon as a source answers,
     * which is before the version and URL are validated.
     */
    @SuppressLint("CheckResult")
    private fun getFrameworkInfoEncrypted(
        isLocalInterfaceApplet: Boolean, appId: String, appVersion: String, sequence: Int, appletType: String,
        inGrayRelease: Boolean, groupId: String, frameworkVersion: String,
        isLocal: Boolean, extraData: Map<String, Any?>?,
        onSuccess: (FrameworkInfo) -> Unit, onFailure: (String, Int) -> Unit
    ) {
        val apiServer = finStoreConfig.apiServer
        // Holds the request context so that the later check, download and unzip steps still have
        // the applet fields and both callbacks once the metadata arrives asynchronously.
        val handler = FrameworkInfoHandler(
            onFailure, apiServer, isLocal, isLocalInterfaceApplet, appId, appVersion, sequence, appletType,
            inGrayRelease, groupId, extraData, onSuccess
        )

        listener?.onEvent("get_framework_info_start", isLocal)

        // A local interface applet never touches the store API. If finAppConfig names a handler
        // class that is not registered in HandlerRegistry, the request fails at once with code
        // 13021.
        if (isLocalInterfaceApplet) {
            val handler0 = HandlerRegistry.getHandler(finAppConfig.localInterfaceAppletHandlerClass)
            if (handler0 == null) {
                onFailure(
                    getString(application, R.string.fin_applet_error_code_local_interface_applet_handler_is_null),
                    13021
                )
            } else {
                // appType is overwritten only when appletType is not blank. A blank value leaves
                // whatever fromLocalInterface set. extraData is passed through unchanged and may
                // be null.
                val localInterfaceFinAppletRequest = IFinAppletRequest.fromLocalInterface(apiServer, appId)
                if (appletType.isNotBlank()) {
                    localInterfaceFinAppletRequest.appType = FinAppletType.parse(appletType)
                }
                localInterfaceFinAppletRequest.extraData = extraData

                handler0.getFrameworkInfo(
                    application,
                    localInterfaceFinAppletRequest,
                    object : FinCallback<FetchFrameworkInfo> {
                        override fun onSuccess(result: FetchFrameworkInfo) {
                            // Only version, downUrl and downMd5 are copied from the handler's
                            // result. Every other FrameworkInfo field, including sequence and
                            // password, keeps its constructor default.
                            val frameworkInfo = FrameworkInfo(
                                version = result.version,
                                downUrl = result.downUrl,
                                downMd5 = result.downMd5
                            )
                            listener?.onEvent("get_framework_info_done", isLocal)
                            handler.onInfoReceived(frameworkInfo)
                        }

                        override fun onError(code: Int, bodyError: String?) {
                            // The handler's own code is passed through unchanged, and a null
                            // message is turned into a string by toSafeString.
                            onFailure(bodyError.toSafeString(), code)
                        }

                        // Progress reports from the handler are ignored.
                        override fun onProgress(code: Int, msg: String?) {}
                    }
                )
            }
        } else {
            if (finStoreConfig.encryptServerData) {
                // A fresh UUID is sent with every encrypted request and must come back inside the
                // decrypted payload. If decryption yields null or a different uuid, the comparison
                // fails and the request ends with code 12007. For example, sending X and getting
                // back a null DecryptInfo compares null with X, which is false.
                val uuid = UUID.randomUUID().toString()
                val api = primaryApi()
                // The whole store config is serialized to JSON and sent as the first argument to
                // the API.
                val clientJsonStr = gSon.toJson(finStoreConfig)
                api.getFrameworkInfoEncrypted(
                    clientJsonStr,
                    "",
                    groupId,
                    sdkVersion = "2.41.11-fix20230921v01",
                    uuid = uuid
                ).enqueue(object : ApiCallback<ApiResponse<EncryptInfo<FrameworkInfo>>> {
                    override fun onResponse(
                        call: ApiCall<ApiResponse<EncryptInfo<FrameworkInfo>>>,
                        response: ApiCallResult<ApiResponse<EncryptInfo<FrameworkInfo>>>
                    ) {
                        if (response.isSuccessful) {
                            val body = response.body() as ApiResponse<EncryptInfo<FrameworkInfo>>
                            // This event fires on any successful HTTP response, even when
                            // decryption or the uuid check then fails.
                            listener?.onEvent("get_framework_info_done", isLocal)
                            // The payload is decrypted with finStoreConfig.sdkSecret into a
                            // FrameworkInfo. If body.data is null, the result is null and the uuid
                            // check below rejects it.
                            val encryptInfo: DecryptInfo<FrameworkInfo>? =
                                body.data?.decryptInfo(finStoreConfig.sdkSecret, FrameworkInfo::class.java)

                            if (encryptInfo?.uuid == uuid) {
                                // The decrypted data may still be null here. onInfoReceived
                                // reports that case as 12016.
                                handler.onInfoReceived(encryptInfo?.data)
                            } else {
                                onFailure(
                                    getString(application, R.string.fin_applet_error_code_framework_info_decrypt_failed),
                                    12007
                                )
                            }
                        } else {
                            FLog.d("RestUtil", "response is not successful:$response")
                            // The raw errorMsg is used for logging and the event record, or
                            // bodyError when errorMsg is blank. The callback instead gets the
                            // translated error, whose fallback code is 12004 with the
                            // framework-info-failed string.
                            val rawError = ApiError.convert(response)
                            val errorMsg = rawError.errorMsg
                            val throwable = Throwable(if (errorMsg.isBlank()) rawError.bodyError else errorMsg)
                            FLog.e(TAG, "getFramework : ${throwable.localizedMessage}")
                            val apiError = rawError.translateSpecificError(
                                12004,
                                getString(application, R.string.fin_applet_framework_info_failed),
                                application
                            )
                            onFailure(apiError.getErrorMsg(application), apiError.getErrorLocalCode(application))

                            // The URL recorded is the v2 latest-basic-pack endpoint, which is what
                            // the encrypted path reports. recordEvent drops the record unless
                            // appletType is release.
                            recordEvent(
                                appId, appVersion, sequence, appletType, inGrayRelease, frameworkVersion, groupId,
                                "$apiServer/api/v2/mop/runtime/latest-basic-pack", throwable.message.toSafeString()
                            )
                        }
                    }

                    // A transport failure always reports the fixed code 12004, without translating
                    // any error body.
                    override fun onFailure(call: ApiCall<ApiResponse<EncryptInfo<FrameworkInfo>>>, t: Throwable) {
                        FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                        FLog.e(TAG, "getFramework : ${t.localizedMessage}")

                        onFailure(getString(application, R.string.fin_applet_framework_info_failed), 12004)

                        recordEvent(
                            appId, appVersion, sequence, appletType, inGrayRelease, frameworkVersion, groupId,
                            "$apiServer/api/v2/mop/runtime/latest-basic-pack", t.message.toSafeString()
                        )
                    }
                })
            } else {
                // Plain path: the same request without the uuid, the decryption and code 12007.
                // Its failure records name the v1 endpoint.
                val api = api()
                val clientJsonStr = gSon.toJson(finStoreConfig)
                api.getFrameworkInfo(
                    clientJsonStr,
                    "",
                    groupId,
                    sdkVersion = "2.41.11-fix20230921v01"
                ).enqueue(object : ApiCallback<ApiResponse<FrameworkInfo>> {
                    override fun onResponse(
                        call: ApiCall<ApiResponse<FrameworkInfo>>,
                        response: ApiCallResult<ApiResponse<FrameworkInfo>>
                    ) {
                        if (response.isSuccessful) {
                            val body = response.body() as ApiResponse<FrameworkInfo>
                            listener?.onEvent("get_framework_info_done", isLocal)
                            // body.data may be null. onInfoReceived rejects null with code 12016.
                            handler.onInfoReceived(body.data)
                        } else {
                            FLog.d("RestUtil", "response is not successful:$response")
                            val rawError = ApiError.convert(response)
                            val errorMsg = rawError.errorMsg
                            val throwable = Throwable(if (errorMsg.isBlank()) rawError.bodyError else errorMsg)
                            FLog.e(TAG, "getFramework : ${throwable.localizedMessage}")
                            val apiError = rawError.translateSpecificError(
                                12004,
                                getString(application, R.string.fin_applet_framework_info_failed),
                                application
                            )
                            onFailure(apiError.getErrorMsg(application), apiError.getErrorLocalCode(application))

                            recordEvent(
                                appId, appVersion, sequence, appletType, inGrayRelease, frameworkVersion, groupId,
                                "$apiServer/api/v1/mop/runtime/latest-basic-pack", throwable.message.toSafeString()
                            )
                        }
                    }

                    override fun onFailure(call: ApiCall<ApiResponse<FrameworkInfo>>, t: Throwable) {
                        FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                        FLog.e(TAG, "getFramework : ${t.localizedMessage}")

                        onFailure(getString(application, R.string.fin_applet_framework_info_failed), 12004)

                        recordEvent(
                            appId, appVersion, sequence, appletType, inGrayRelease, frameworkVersion, groupId,
                            "$apiServer/api/v1/mop/runtime/latest-basic-pack", t.message.toSafeString()
                        )
                    }
                })
            }
        }
    }

    /**
     * 处理getFrameworkInfo相关请求
     * @param onError 错误回调
     * @param onSuccess 成功回调
     */
    private inner class FrameworkInfoHandler(
        val onError: (String, Int) -> Unit,
        val apiServer: String,
        val isLocal: Boolean,
        val isLocalInterfaceApplet: Boolean,
        val appId: String,
        val appVersion: String,
        val sequence: Int,
        val appletType: String,
        val inGrayRelease: Boolean,
        val groupId: String,
        val extraData: Map<String, Any?>?,
        val onSuccess: (FrameworkInfo) -> Unit
    ) {

        // 处理获取到的基础库信息
        fun onInfoReceived(frameworkInfo: FrameworkInfo?) {
            // Validation order: a null info or blank version gives 12016, then a blank downUrl
            // gives 12015. Only after both checks does checkFrameworkUpdate decide between
            // downloading and reusing the local archive.
            val frameworkVersion = frameworkInfo?.version
            if (frameworkInfo == null || frameworkVersion.isNullOrBlank()) {
                onError(
                    getString(application, R.string.fin_applet_framework_version_invalid),
                    12016
                )
                return
            }

            // This is a var because a relative value gets apiServer prepended inside the callback.
            // For example, the path /files/x.zip becomes apiServer followed directly by
            // /files/x.zip. No separator is inserted, so the path must bring its own leading
            // slash.
            var downUrl = frameworkInfo.downUrl
            if (downUrl.isBlank()) {
                onError(
                    getString(application, R.string.fin_applet_framework_link_invalid),
                    12015
                )
                return
            }
            // checkFrameworkUpdate calls this from inside its doAsync block, so everything below
            // runs there rather than on the thread that called onInfoReceived.
            checkFrameworkUpdate(frameworkVersion, frameworkInfo.downMd5, object : (Boolean) -> Unit {

                override fun invoke(update: Boolean) {
                    // true means no cached archive with a matching name and MD5 exists. The chain
                    // is: download, then "download_framework_done" with the archive size, then
                    // unzip, then success. The info JSON is saved only on this path.
                    if (update) {
                        // isNetworkUrl is true only for http and https URLs. Anything else is
                        // treated as a path relative to apiServer.
                        if (!URLUtil.isNetworkUrl(downUrl)) {
                            downUrl = apiServer + downUrl
                        }
                        val frameworkArchivesPath =
                            StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName)
                        listener?.onEvent("download_framework_start", isLocal)
                        downloadFramework(
                            isLocalInterfaceApplet,
                            frameworkInfo,
                            downUrl,
                            frameworkInfo.downMd5,
                            frameworkVersion,
                            frameworkInfo.sequence,
                            frameworkArchivesPath,
                            appId,
                            appVersion,
                            sequence,
                            appletType,
                            inGrayRelease,
                            groupId,
                            extraData,
                            object : FinSimpleCallback<File>() {
                                override fun onSuccess(result: File) {
                                    FLog.d(TAG, "downloadFramework onSuccess")
                                    listener?.onEvent(
                                        "download_framework_done",
                                        isLocal,
                                        mapOf("packageSize" to result.length())
                                    )
                                    listener?.onEvent("unzip_framework_start", isLocal)
                                    // The downloaded File is not handed to the unzip step.
                                    // UnzipTask looks the archive up again by name in the archives
                                    // directory. It uses this same frameworkInfo, whose password
                                    // FrameworkDownloadCallback may already have set.
                                    downloadAndUnzip(frameworkInfo, object : UnzipResultListener {

                                        override fun onSuccess() {
                                            listener?.onEvent(
                                                "unzip_framework_done",
                                                isLocal,
                                                mapOf("packageSize" to result.length())
                                            )
                                            // The caller's success runs before the info JSON is
                                            // written. The JSON is written only after both the
                                            // download and the unzip have succeeded.
                                            this@FrameworkInfoHandler.onSuccess(frameworkInfo)
                                            saveFrameworkInfo(application, finStoreConfig.storeName, frameworkInfo)
                                        }

                                        // Any unzip failure is reported with the single code
                                        // 13006, whatever error ZipUtils gave.
                                        override fun onFailure() {
                                            this@FrameworkInfoHandler.onError(
                                                getString(application, R.string.fin_applet_framework_unzip_failed),
                                                13006
                                            )
                                        }
                                    })
                                }

                                // Uses the download's own message when there is one, otherwise the
                                // generic download-failed string, and always keeps the code that
                                // came from the download path.
                                override fun onError(code: Int, bodyError: String?) {
                                    FLog.e(TAG, "downloadFramework : $code, $bodyError")
                                    this@FrameworkInfoHandler.onError(
                                        bodyError ?: application.getString(
                                            R.string.fin_applet_error_code_download_framework_file_failed
                                        ), code
                                    )
                                }
                            }
                        )
                    } else {
                        // The archive for this version is already present and either passed the
                        // MD5 check or had no MD5 to check. It is unzipped again only when
                        // StorageUtil finds no unzipped copy of the version. packageSize is 0
                        // because nothing was downloaded, and the info JSON is not rewritten on
                        // this path.
                        if (!StorageUtil.isFrameworkUnzipped(application, finStoreConfig.storeName, frameworkVersion)) {
                            listener?.onEvent("unzip_framework_start", isLocal)
                            downloadAndUnzip(frameworkInfo, object : UnzipResultListener {

                                override fun onSuccess() {
                                    listener?.onEvent(
                                        "unzip_framework_done",
                                        isLocal,
                                        mapOf("packageSize" to 0L)
                                    )
                                    this@FrameworkInfoHandler.onSuccess(frameworkInfo)
                                }

                                override fun onFailure() {
                                    this@FrameworkInfoHandler.onError(
                                        getString(application, R.string.fin_applet_framework_unzip_failed),
                                        13006
                                    )
                                }
                            })
                        } else {
                            onSuccess(frameworkInfo)
                        }
                    }
                }
            })
        }
    }

    /**
     * 校验基础库是否需要更新
     * 下载起始流程：校验=>下载=>解压=>完成
     * @param frameworkVersion 基础库版本
     * @param downMd5 基础库压缩包的md5，为空时不校验
     * @param onComplete 回调是否需要重新下载
     */
    fun checkFrameworkUpdate(frameworkVersion: String, downMd5: String, onComplete: (Boolean) -> Unit) {
        // onComplete(true) means a download is needed, and every path calls it exactly once. The
        // first archive whose name matches the version decides: an empty downMd5 gives false
        // without hashing, an equal MD5 gives false, and a different MD5 gives true. A missing or
        // empty directory, or no matching name, gives true.
        FLog.d(TAG, "checkFrameworkUpdate : $frameworkVersion")
        doAsync {
            val frameworkArchivesPath = StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName)
            val frameworks = File(frameworkArchivesPath).listFiles()
            if (!frameworks.isNullOrEmpty()) {
                for (framework in frameworks) {
                    if (matches(framework.name, frameworkVersion)) {
                        if (downMd5.isEmpty()) {
                            FLog.d(TAG, "downMd5 is empty , no need to check md5")
                            onComplete(false)
                            return@doAsync
                        }
                        if (framework.getMd5() == downMd5) {
                            FLog.d(TAG, "A framework with the same version already exists!")
                            onComplete(false)
                        } else {
                            FLog.d(TAG, "A framework with the same version md5 check failed")
                            onComplete(true)
                        }
                        return@doAsync
                    }
                }
            }
            onComplete(true)
        }
    }

    /**
     * 解压已下载的基础库压缩包
     *
     */
    fun downloadAndUnzip(frameworkInfo: FrameworkInfo, listener: UnzipResultListener?) {
        // Runs on AsyncTask.THREAD_POOL_EXECUTOR, so several unzips can run at the same time. The
        // listener may be null, and then the outcome is only logged.
        UnzipTask(application, finStoreConfig, frameworkInfo, listener)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * 获取基础库信息
     * @param finApplet 小程序
     * @param isLocal 是否本地小程序
     * @param onSuccess 成功回调
     * @param onFailure 失败回调
     */
    fun getFrameworkInfo(
        finApplet: FinApplet,
        isLocal: Boolean,
        onSuccess: (FrameworkInfo) -> Unit,
        onFailure: (String, Int) -> Unit
    ) {
        // Same as the overload below, with extraData set to null.
        getFrameworkInfo(finApplet, isLocal, null, onSuccess, onFailure)
    }

    /**
     * 获取基础库信息
     * @param finApplet 小程序
     * @param isLocal 是否本地小程序
     * @param extraData 额外数据
     * @param onSuccess 成功回调
     * @param onFailure 失败回调
     */
    @SuppressLint("CheckResult")
    fun getFrameworkInfo(
        finApplet: FinApplet,
        isLocal: Boolean,
        extraData: Map<String, Any?>?,
        onSuccess: (FrameworkInfo) -> Unit,
        onFailure: (String, Int) -> Unit
    ) {
        // toSafeString turns null applet fields into strings before the request. sequence and
        // inGrayRelease are passed as they are.
        getFrameworkInfoEncrypted(
            finApplet.isLocalInterfaceApplet(),
            finApplet.id.toSafeString(),
            finApplet.version.toSafeString(),
            finApplet.sequence,
            finApplet.appletType.toSafeString(),
            finApplet.inGrayRelease,
            finApplet.groupId.toSafeString(),
            finApplet.frameworkVersion.toSafeString(),
            isLocal,
            extraData,
            onSuccess,
            onFailure
        )
    }

    /**
     * 下载Framework
     * @param isLocalInterfaceApplet 是否由本地接口处理下载
     * @param downloadUrl 下载连接
     * @param md5 压缩包的md5
     * @param archivesPath 压缩包存放目录
     * @param resultCallback 下载的回调
     */
    private fun downloadFramework(
        isLocalInterfaceApplet: Boolean,
        frameworkInfo: FrameworkInfo,
        downloadUrl: String,
        md5: String,
        frameworkVersion: String,
        frameworkSequence: Int,
        archivesPath: String,
        appId: String,
        appVersion: String,
        sequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        groupId: String,
        extraData: Map<String, Any?>?,
        resultCallback: FinCallback<File>
    ) {
        // A blank URL is reported straight to resultCallback with code 12015, before anything
        // reaches finRequestManager.
        if (downloadUrl.isBlank()) {
            resultCallback.onError(
                12015,
                getString(application, R.string.fin_applet_framework_link_invalid)
            )
            return
        }
        // The signed headers and the organId header are used only by the OkHttp path through
        // finRequest.request. The local handler path never reads this request.
        val request = Request.Builder()
            .addSignHeaders(finStoreConfig.sdkKey, finStoreConfig.fingerprint, finStoreConfig.cryptType)
            .header("organId", groupId)
            .url(downloadUrl)
            .build()
        // The FinRequest bundles the URL, the signed request and the caller's callback. The
        // manager's success and failure calls all take this object or one it supplies for a retry.
        val finRequest = FinRequest(downloadUrl, request, resultCallback)
        // This block is what the manager runs to start the actual download. A handler-flagged
        // applet downloads through the registered handler, and any other applet downloads over
        // HTTP.
        finRequestManager.requestWithoutDuplicate(finRequest) {
            if (isLocalInterfaceApplet) {
                downloadWithLocalHandler(
                    frameworkInfo,
                    appletType,
                    appId,
                    downloadUrl,
                    md5,
                    extraData,
                    archivesPath,
                    frameworkVersion,
                    frameworkSequence,
                    finRequest,
                    resultCallback
                )
            } else {
                downloadFrameworkFile(
                    downloadUrl,
                    md5,
                    frameworkVersion,
                    frameworkSequence,
                    archivesPath,
                    appId,
                    appVersion,
                    sequence,
                    appletType,
                    inGrayRelease,
                    groupId,
                    finRequest
                )
            }
        }
    }

    private fun downloadWithLocalHandler(
        frameworkInfo: FrameworkInfo,
        appletType: String,
        appId: String,
        downloadUrl: String,
        md5: String,
        extraData: Map<String, Any?>?,
        archivesPath: String,
        frameworkVersion: String,
        frameworkSequence: Int,
        finRequest: FinRequest<File>,
        resultCallback: FinCallback<File>
    ) {
        val handler0 = HandlerRegistry.getHandler(finAppConfig.localInterfaceAppletHandlerClass)
        if (handler0 == null) {
            // No handler is registered. The manager gets a block that retries the same local
            // download, and resultCallback is told through the manager with code 0.
            finRequestManager.onRequestWithoutDuplicateFailure(0, "localInterfaceAppletHandler is null", finRequest) {
                downloadWithLocalHandler(
                    frameworkInfo,
                    appletType,
                    appId,
                    downloadUrl,
                    md5,
                    extraData,
                    archivesPath,
                    frameworkVersion,
                    frameworkSequence,
                    it,
                    resultCallback
                )
            }
        } else {
            // Built the same way as in getFrameworkInfoEncrypted: appType is set only for a
            // non-blank appletType, and extraData is passed as is.
            val localInterfaceFinAppletRequest =
                IFinAppletRequest.fromLocalInterface(finStoreConfig.apiServer, appId)
            if (appletType.isNotBlank()) {
                localInterfaceFinAppletRequest.appType = FinAppletType.parse(appletType)
            }
            localInterfaceFinAppletRequest.extraData = extraData

            // The handler receives the version, URL and MD5 taken from the metadata, plus a target
            // file it is expected to fill.
            val fetchFrameworkInfo = FetchFrameworkInfo(frameworkInfo.version, frameworkInfo.downUrl, frameworkInfo.downMd5)
            // Makes sure the archives directory exists before the handler writes into it. A mkdirs
            // exception is only printed. The zip path below uses the archivesPath argument, which
            // the caller took from the same StorageUtil call.
            val path = StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName)
            val dir = File(path)
            if (!dir.exists()) {
                try {
                    dir.mkdirs()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // For version 1.2.3 and sequence 5, this gives archivesPath/framework-1.2.3-5.zip. A
            // negative sequence is clamped to 0.
            val zipPath = frameworkArchivePath(archivesPath, frameworkArchiveName(frameworkVersion, frameworkSequence))
            val zipFile = File(zipPath)
            handler0.downloadFramework(
                application,
                localInterfaceFinAppletRequest,
                fetchFrameworkInfo,
                zipFile,
                FrameworkDownloadCallback(
                    md5, zipFile, finRequest, frameworkInfo, appletType, appId, downloadUrl, extraData,
                    archivesPath, frameworkVersion, frameworkSequence, resultCallback
                )
            )
        }
    }

    /**
     * Reports the HTTP download's success with REQUEST_INTERVAL (10) as an extra argument. The
     * local handler path reports success without that argument.
     */
    private fun enqueueFrameworkRequest(finRequest: FinRequest<File>, file: File) {
        finRequestManager.onRequestWithoutDuplicateSuccess(finRequest, file, REQUEST_INTERVAL.toLong())
    }

    /**
     * Receives the handler's result, in which onSuccess carries a password string. It keeps every
     * argument of downloadWithLocalHandler so that a failure can pass a retry that repeats the
     * same local download.
     */
    private inner class FrameworkDownloadCallback(
        private val md5: String,
        private val zipFile: File,
        private val finRequest: FinRequest<File>,
        private val frameworkInfo: FrameworkInfo,
        private val appletType: String,
        private val appId: String,
        private val downloadUrl: String,
        private val extraData: Map<String, Any?>?,
        private val archivesPath: String,
        private val frameworkVersion: String,
        private val frameworkSequence: Int,
        private val resultCallback: FinCallback<File>
    ) : FinCallback<String> {
        override fun onSuccess(password: String?) {
            // The MD5 is checked only when one was given, and a mismatch fails with 12020 and a
            // retry. On success the password is stored in frameworkInfo before the manager is
            // told, because UnzipTask reads it from that same object to decrypt the archive.
            if (md5.isNotEmpty() && zipFile.getMd5() != md5) {
                val message = getString(application, R.string.fin_applet_framework_md5_failed)
                finRequestManager.onRequestWithoutDuplicateFailure(12020, message, finRequest, DownloadRetryOnMd5Failure())
            } else {
                frameworkInfo.password = password
                finRequestManager.onRequestWithoutDuplicateSuccess(finRequest, zipFile)
            }
        }

        override fun onError(code: Int, message: String?) {
            // A null message becomes a string through toSafeString, and the handler's code is
            // passed to the manager unchanged.
            finRequestManager.onRequestWithoutDuplicateFailure(code, message.toSafeString(), finRequest, DownloadRetryOnError())
        }

        override fun onProgress(progress: Int, msg: String?) {}

        inner class DownloadRetryOnError : (FinRequest<File>) -> Unit {
            /**
             * Runs downloadWithLocalHandler again with the FinRequest that the manager hands to
             * the retry.
             */
            override fun invoke(nextFinRequest: FinRequest<File>) {
                downloadWithLocalHandler(frameworkInfo, appletType, appId, downloadUrl, md5, extraData,
                    archivesPath, frameworkVersion, frameworkSequence, nextFinRequest, resultCallback)
            }
        }

        inner class DownloadRetryOnMd5Failure : (FinRequest<File>) -> Unit {
            /**
             * Same retry as DownloadRetryOnError, used after an MD5 mismatch. The new attempt
             * writes to the same zip path again.
             */
            override fun invoke(nextFinRequest: FinRequest<File>) {
                downloadWithLocalHandler(frameworkInfo, appletType, appId, downloadUrl, md5, extraData,
                    archivesPath, frameworkVersion, frameworkSequence, nextFinRequest, resultCallback)
            }
        }
    }

    /**
     * HTTP download of the archive through the shared client. A transport failure and a non-200
     * response are both recorded as events, while a failed file write and an MD5 mismatch are not.
     * Every failure goes through enqueueError, and a verified file goes through
     * enqueueFrameworkRequest.
     */
    private fun downloadFrameworkFile(
        downloadUrl: String,
        md5: String,
        frameworkVersion: String,
        frameworkSequence: Int,
        archivesPath: String,
        appId: String,
        appVersion: String,
        sequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        groupId: String,
        finRequest: FinRequest<File>
    ) {
        try {
            client.newCall(finRequest.request).enqueue(object : Callback {
                // Any IOException is reported as code 12023 with the generic message. The
                // exception text is kept only for the log and the event record.
                override fun onFailure(call: Call, e: IOException) {
                    val exception = e.message.toSafeString()
                    FLog.d(TAG, "onFailure message : $exception")
                    enqueueError(
                        12023,
                        getString(application, R.string.fin_applet_error_code_download_framework_file_failed),
                        downloadUrl, md5, frameworkVersion, frameworkSequence, archivesPath, appId, appVersion,
                        sequence, appletType, inGrayRelease, groupId, finRequest
                    )
                    recordEvent(
                        appId, appVersion, sequence, appletType, inGrayRelease, frameworkVersion, groupId,
                        downloadUrl, exception
                    )
                }

                override fun onResponse(call: Call, response: Response) {
                    // Only exactly 200 counts as success. Every other code, including other 2xx
                    // codes, goes to the error branch.
                    val responseCode = response.code
                    FLog.d(TAG, responseCode.toString())
                    // targetFile stays null unless the whole body has been copied and flushed, so
                    // a null value below means the write failed. A partial file is deleted in the
                    // catch.
                    var targetFile: File? = null
                    if (responseCode == SUCCESS_CODE) {
                        val frameworkArchivesPath =
                            StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName)
                        val dir = File(frameworkArchivesPath)
                        if (!dir.exists()) {
                            try {
                                dir.mkdirs()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        val zipPath =
                            frameworkArchivePath(archivesPath, frameworkArchiveName(frameworkVersion, frameworkSequence))
                        var inputStream: InputStream? = null
                        var fileOutputStream: FileOutputStream? = null
                        var zipFile: File? = null
                        try {
                            // Copies the body in 4096-byte chunks until read returns -1.
                            // FileOutputStream truncates any earlier file at this path, so a retry
                            // overwrites an old archive.
                            inputStream = response.body!!.byteStream()
                            zipFile = File(zipPath)
                            fileOutputStream = FileOutputStream(zipFile)
                            val buf = ByteArray(4096)
                            while (true) {
                                val i = inputStream.read(buf)
                                if (i < 0) {
                                    break
                                }
                                fileOutputStream.write(buf, 0, i)
                            }
                            fileOutputStream.flush()
                            targetFile = zipFile
                        } catch (e: IOException) {
                            e.printStackTrace()
                            zipFile?.delete()
                        } finally {
                            closeQuietly(inputStream, fileOutputStream)
                        }

                        // The write failed: report 12023 and pass a retry.
                        if (targetFile == null) {
                            enqueueError(
                                12023,
                                getString(application, R.string.fin_applet_error_code_download_framework_file_failed),
                                downloadUrl,
                                md5,
                                frameworkVersion,
                                frameworkSequence,
                                archivesPath,
                                appId,
                                appVersion,
                                sequence,
                                appletType,
                                inGrayRelease,
                                groupId,
                                finRequest
                            )
                        } else {
                            // The MD5 is verified only when one is known. On a mismatch the file
                            // is left in place and 12020 is reported. A retry overwrites it, but
                            // until then checkFrameworkUpdate can still find it by name.
                            if (md5.isNotEmpty()) {
                                val fileMd5 = targetFile.getMd5()
                                if (fileMd5 != md5) {
                                    val message = getString(application, R.string.fin_applet_framework_md5_failed)
                                    enqueueError(
                                        12020,
                                        message,
                                        downloadUrl,
                                        md5,
                                        frameworkVersion,
                                        frameworkSequence,
                                        archivesPath,
                                        appId,
                                        appVersion,
                                        sequence,
                                        appletType,
                                        inGrayRelease,
                                        groupId,
                                        finRequest
                                    )
                                    return
                                }
                            }

                            // A verified archive is handed to the manager together with
                            // REQUEST_INTERVAL.
                            enqueueFrameworkRequest(finRequest, targetFile)
                        }
                    } else {
                        // Translates the error body into a message and a code, falling back to
                        // 12023 and the download-failed string.
                        val apiError = ApiError.convert(response).translateSpecificError(
                            12023,
                            getString(application, R.string.fin_applet_error_code_download_framework_file_failed),
                            application
                        )
                        val errorMsg = apiError.getErrorMsg(application)
                        FLog.d(TAG, apiError.getErrorMsg(application))
                        enqueueError(
                            apiError.getErrorLocalCode(application),
                            errorMsg,
                            downloadUrl,
                            md5,
                            frameworkVersion,
                            frameworkSequence,
                            archivesPath,
                            appId,
                            appVersion,
                            sequence,
                            appletType,
                            inGrayRelease,
                            groupId,
                            finRequest
                        )
                        recordEvent(
                            appId, appVersion, sequence, appletType, inGrayRelease, frameworkVersion, groupId,
                            downloadUrl, errorMsg
                        )
                    }

                }
            })
        } catch (e: Exception) {
            // Catches only exceptions thrown while creating or enqueuing the call. Exceptions
            // raised later inside the callbacks do not reach this block.
            e.printStackTrace()
            FLog.d(TAG, e.localizedMessage)
            enqueueError(
                12023,
                getString(application, R.string.fin_applet_error_code_download_framework_file_failed),
                downloadUrl,
                md5,
                frameworkVersion,
                frameworkSequence,
                archivesPath,
                appId,
                appVersion,
                sequence,
                appletType,
                inGrayRelease,
                groupId,
                finRequest
            )
        }
    }

    /**
     * Reports the failure to the manager and hands it a block that repeats downloadFrameworkFile
     * with the FinRequest it supplies, keeping every other argument the same.
     */
    private fun enqueueError(
        errorCode: Int, errorMsg: String, downloadUrl: String, md5: String, frameworkVersion: String,
        frameworkSequence: Int, archivesPath: String, appId: String, appVersion: String, sequence: Int,
        appletType: String, inGrayRelease: Boolean, groupId: String, finRequest: FinRequest<File>
    ) {
        finRequestManager.onRequestWithoutDuplicateFailure(errorCode, errorMsg, finRequest) {
            downloadFrameworkFile(
                downloadUrl, md5, frameworkVersion, frameworkSequence, archivesPath, appId, appVersion,
                sequence, appletType, inGrayRelease, groupId, it
            )
        }
    }

    /**
     * 基础库压缩包的文件名
     */
    fun frameworkArchiveName(frameworkVersion: String, sequence: Int?): String = archiveName(frameworkVersion, sequence)

    /**
     * Joins the two parts with a single slash and no normalization. A trailing slash in
     * archivePath therefore gives a double slash.
     */
    fun frameworkArchivePath(archivePath: String, archiveFileName: String): String {
        return "$archivePath/$archiveFileName"
    }

    /**
     * Serializes the whole FrameworkInfo, including any password set during a local download, to
     * the store's info path.
     */
    private fun saveFrameworkInfo(context: Context, storeName: String, frameworkInfo: FrameworkInfo) {
        val json = gSon.toJson(frameworkInfo)
        writeContent(StorageUtil.getFrameworkInfoPath(context, storeName), json)
    }

    // 仅正式版小程序上报
    private fun recordEvent(
        appId: String, appVersion: String, sequence: Int, appletType: String, inGrayRelease: Boolean,
        frameworkVersion: String, groupId: String, downloadUrl: String, message: String
    ) {
        // The comparison is exact and case-sensitive. Any other appletType, including a blank one,
        // records nothing.
        if (appletType != "release") {
            return
        }
        eventRecorder.recordLoadFrameworkFailed(
            appId, appVersion, sequence, inGrayRelease, frameworkVersion, groupId, finStoreConfig.apiServer,
            downloadUrl, message, System.currentTimeMillis()
        )
    }

    private companion object {

        /**
         * For example, ("1.2.3", null) gives framework-1.2.3.zip and ("1.2.3", -2) gives
         * framework-1.2.3-0.zip. Callers in this class always pass a non-null sequence, so they
         * always get the second form.
         */
        fun archiveName(frameworkVersion: String, sequence: Int?): String {
            return if (sequence == null) {
                "framework-$frameworkVersion.zip"
            } else {
                "framework-$frameworkVersion-${max(sequence, 0)}.zip"
            }
        }

        /**
         * The only HTTP status that downloadFrameworkFile treats as success.
         */
        private const val SUCCESS_CODE = 200

        private const val TAG = "FrameworkManager"

        /**
         * Passed only by enqueueFrameworkRequest, as the third argument of
         * onRequestWithoutDuplicateSuccess.
         */
        private const val REQUEST_INTERVAL = 10

        /**
         * 文件名是否为指定版本的基础库压缩包
         */
        fun matches(fileName: String, frameworkVersion: String): Boolean {
            // Accepts both forms made by archiveName. Only the part before the last hyphen is
            // compared, so framework-1.2.3-7.zip matches version 1.2.3. A version that itself
            // contains a hyphen still matches its unsequenced name through the first clause.
            return fileName == "framework-$frameworkVersion.zip" ||
                fileName.substringBeforeLast("-") == "framework-$frameworkVersion"
        }
    }

    /**
     * 解压结果监听器
     */
    interface UnzipResultListener {

        /**
         * 解压成功
         */
        fun onSuccess()

        /**
         * 解压失败
         */
        fun onFailure()
    }

    /**
     * 解压
     */
    private class UnzipTask(
        context: Context,
        storeConfig: FinStoreConfig,
        private val frameworkInfo: FrameworkInfo,
        private val listener: UnzipResultListener?
    ) : AsyncTask<String, Void, Boolean>() {

        /**
         * frameworkPath is the unzip target for this version, taken from
         * StorageUtil.getFrameworkFile. archivesPath is the directory searched for the zip.
         */
        private val frameworkPath: String
        private val archivesPath: String

        init {
            val zipName = StorageUtil.getFrameworkFile(context, storeConfig.storeName, frameworkInfo.version).absolutePath
            frameworkPath = zipName
            archivesPath = StorageUtil.getFrameworkArchivesPath(context, storeConfig.storeName)
        }

        /**
         * Picks an archive from the archives directory and unzips it into frameworkPath. It
         * returns false only when no file exists there. Otherwise it returns true whatever the
         * unzip does, because the outcome reaches callers only through the listener.
         */
        override fun doInBackground(vararg params: String): Boolean {
            var frameworkZip: File? = null
            val frameworkArchivesDir = File(archivesPath)
            if (frameworkArchivesDir.exists()) {
                val existingArchives = frameworkArchivesDir.listFiles()
                if (!existingArchives.isNullOrEmpty()) {
                    val frameworkVersion = frameworkInfo.version
                    if (frameworkVersion.isNotBlank()) {
                        // Prefers the archive named for this version and sequence, then any archive
                        // whose name matches the version. It falls back to the first entry
                        // listFiles returns when the version is blank or nothing matches, and
                        // File.listFiles gives no ordering guarantee.
                        val exactName = archiveName(frameworkVersion, frameworkInfo.sequence)
                        frameworkZip = existingArchives.firstOrNull { it.name == exactName }
                            ?: existingArchives.firstOrNull { matches(it.name, frameworkVersion) }
                    } else {
                        frameworkZip = existingArchives[0]
                    }
                    if (frameworkZip == null) {
                        frameworkZip = existingArchives[0]
                    }
                }
            }
            if (frameworkZip == null) {
                return false
            }
            FLog.d(TAG, "unzip start")
            // The stored password is decrypted with a key that is the MD5 string of a fixed prefix
            // joined to the version, so every archive of one version uses the same key.
            val password = frameworkInfo.password
            val md5Key = MD5Utils.getMD5String("miniprogram" + frameworkInfo.version)
            val target = password.decryptPassword(md5Key)
            // Forwards the unzip outcome to the listener, if there is one, from whatever thread
            // ZipUtils uses to call back.
            ZipUtils.unzip(frameworkZip.absolutePath, frameworkPath, target, null, null, object : UnzipCallback {
                override fun onFailure(errorMsg: String?) {
                    FLog.d(TAG, "onFailure : $errorMsg")
                    if (listener != null) {
                        listener.onFailure()
                    }
                }

                override fun onSuccess() {
                    FLog.d(TAG, "onSuccess")
                    if (listener != null) {
                        listener.onSuccess()
                    }
                }
            })
            return true
        }

        /**
         * The result is not used, and completion is signalled only through the UnzipCallback
         * above.
         */
        override fun onPostExecute(result: Boolean) {
        }
    }
}
