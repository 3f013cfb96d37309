/*
 * Fetches an applet's metadata from the applet API and opens the applet once its framework version
 * and package are ready. onStart calls loadApplet, which checks the network and resolves the app
 * id. On a successful lookup it copies the server record into the shared appInfo and then requests
 * framework info. The offline-web path and the framework callback both end in
 * continueWithFramework. That method either downloads the package and opens the applet from the
 * file, or opens it at once when appInfo already lists packages. Lookup and framework failures go
 * to showError, and download failures go to reportError.
 */
package com.syvonix.lib.applet.main.loader2

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback as FinAppletEventCallback
import com.syvonix.lib.applet.common.ext.fallbackTo
import com.syvonix.lib.applet.common.ext.orDefault as fallbackWith
import com.syvonix.lib.applet.common.ext.replaceAppletText as withAppletText
import app.applet.sdk.core.utils.network.NetworkUtil as NetworkUtils
import java.io.File

internal class AppletInfoLoader(activity: FinAppHomeActivity, appInfo: FinAppInfo, finAppletEventCallback: FinAppletEventCallback) :
        AppletLoader(activity, appInfo, finAppletEventCallback) {

    override fun onStart() {
        super.onStart()
        // Loading begins only after the base start logic has run.
        loadApplet()
    }

    /**
     * 在 loadApplet 中要完成小程序Info的获取，然后获取对应的frameworkVersion，然后再加载对应的frameworkInfo，然后再
     * 判断要不要重新下载小程序，如果需要重新下载，则下载完成后open小程序。
     */
    private fun loadApplet() {
        // Without a network the lookup cannot succeed, so the error is shown and nothing else is
        // requested.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            val msg = activity.getString(R.string.fin_applet_network_cannot_connect).withAppletText(textConfig.getAppletText())
            showError(10001, "", msg)
            return
        }

        val originalAppId = appInfo.appId ?: ""
        val codeId = appInfo.codeId ?: ""
        // appId starts from the caller's id, with codeId as the fallback, and the server's id
        // replaces it on success. It is written to appInfo before the request, so later steps see
        // the resolved id even if the lookup fails.
        var appId = originalAppId.fallbackTo(codeId)
        appInfo.appId = appId
        val appType = appInfo.appType ?: ""
        val cryptInfo = appInfo.cryptInfo ?: ""

        eventCallback.onEvent("get_applet_info_start", IS_ASYNC)
        // The lookup is keyed by codeId (or the resolved appId when no codeId is set), sequence,
        // appType and cryptInfo.
        appletApi.getAppletInfo(codeId.fallbackTo(appId), appInfo.sequence, appType, cryptInfo, null,
                success = { appletInfo ->
                    eventCallback.onEvent("get_applet_info_done", IS_ASYNC)
                    if (appletInfo.id.isNullOrBlank()) {
                        // A record without an id keeps the locally resolved appId, so the id
                        // written to appInfo below is the one used for the request.
                        appletInfo.id = appId
                    }
                    appId = appletInfo.id
                    appInfo.appId = appId
                    appInfo.codeId = appletInfo.codeId.fallbackTo(codeId)
                    appInfo.userId = appletInfo.developer
                    appInfo.developerStatus = appletInfo.developerStatus
                    appInfo.appAvatar = appInfo.appAvatar.fallbackWith { appletInfo.icon }
                    appInfo.appDescription = appletInfo.description
                    appInfo.coreDescription = appletInfo.coreDescription
                    appInfo.appTitle = appInfo.appTitle.fallbackWith { appletInfo.name }
                    appInfo.appThumbnail = appletInfo.thumbnail
                    appInfo.appVersion = appletInfo.version
                    appInfo.appVersionDescription = appletInfo.versionDescription
                    appInfo.sequence = appletInfo.sequence
                    appInfo.isGrayVersion = appletInfo.inGrayRelease
                    appInfo.groupId = appletInfo.groupId
                    appInfo.groupName = appletInfo.groupName
                    appInfo.info = appletInfo.info
                    appInfo.frameworkVersion = appletInfo.frameworkVersion
                    appInfo.createdBy = appletInfo.createdBy
                    appInfo.createdTime = appletInfo.createdTime
                    appInfo.md5 = appletInfo.fileMd5
                    appInfo.packages = appletInfo.packages
                    appInfo.wechatLoginInfo = appletInfo.wechatLoginInfo
                    appInfo.appTag = appletInfo.appTag
                    appInfo.privacySettingType = appletInfo.privacySettingType
                    appInfo.projectType = appletInfo.projectType
                    appInfo.packageConfig = appletInfo.packageConfig

                    if (originalAppId.isBlank()) {
                        // Ids are filled in only when the caller supplied no appId, that is, when
                        // the id came from codeId or from the server record.
                        fillIds(codeId, appId);
                    }

                    updateAppInfo(appInfo, true)
                    if (appInfo.isOfflineWeb) {
                        // Offline web applets skip the framework lookup and pass an empty version,
                        // which continueWithFramework ignores.
                        continueWithFramework(appletInfo, "")
                        // Returning here also skips the CRT or native package loading below.
                        return@getAppletInfo
                    }
                    frameworkManager.getFrameworkInfo(appletInfo, true, { frameworkInfo ->
                        continueWithFramework(appletInfo, frameworkInfo.version)
                    }, { error, state ->
                        showError(state, error, error)
                    })
                    if (appletInfo.isNeedCrt) {
                        // Package loading starts right after the framework request is issued and
                        // is not tied to its callbacks. isNeedCrt decides which package set is
                        // loaded for the group.
                        loadCrtPackages(appletInfo.groupId)
                    } else {
                        loadNativePackages(appletInfo.groupId)
                    }
                }) { error ->
            showError(error.getErrorLocalCode(activity), error.getErrorTitle(activity), error.getErrorMsg(activity))
        }
    }

    /**
     * Stamps the chosen framework version on appInfo and the applet, then opens the applet,
     * downloading its package first when needed. Callers pass the version from framework info, or
     * an empty string for offline web.
     */
    private fun continueWithFramework(applet: FinApplet, frameworkVersion: String) {
        if (appInfo.isOfflineWeb) {
            // 离线小程序的框架版本固定为0.0.0
            appInfo.frameworkVersion = "0.0.0"
        } else {
            appInfo.frameworkVersion = frameworkVersion
        }
        // The applet record must carry the same version as appInfo, because both the download and
        // openApplet take the applet.
        applet.frameworkVersion = appInfo.frameworkVersion

        // packages为空时先下载小程序包，否则直接打开
        if (appInfo.packages.isNullOrEmpty()) {
            eventCallback.onEvent("download_applet_start", IS_ASYNC)
            packageDownloader.download(applet, object : FinSimpleCallback<File>() {
                override fun onError(code: Int, msg: String?) {
                    // A failed download ends the flow here, so the applet is neither opened nor
                    // reported ready.
                    reportError(code, msg ?: "", msg ?: "")
                }

                // The applet opens from the downloaded file. Its path is then saved into appInfo,
                // which is updated and persisted before listeners are told the applet is ready.
                override fun onSuccess(file: File) {
                    eventCallback.onEvent("download_applet_done", IS_ASYNC, mapOf("packageSize" to file.length()))
                    // The path must be set before openApplet, which receives this same applet.
                    applet.path = file.absolutePath
                    openApplet(applet)
                    appInfo.appPath = applet.path
                    updateAppInfo(appInfo, false)
                    persistAppInfo(appInfo)
                    notifyAppletReady(applet)
                }
            })
        } else {
            // When packages are already listed, nothing is downloaded or persisted here, and
            // afterInfoReady runs before the ready notification.
            openApplet(applet)
            afterInfoReady(appInfo)
            notifyAppletReady(applet)
        }
    }

    companion object {
        /**
         * Passed as the second argument of every onEvent call in this loader.
         */
        private const val IS_ASYNC = true
    }
}
