/*
 * Opens an applet described entirely by the caller, without the applet-info lookup. loadApplet
 * checks the network, copies sourceAppInfo into a new FinApplet, fetches framework info unless the
 * app is offline web, and then hands over to prepareApplet. prepareApplet stamps the framework
 * version on sourceAppInfo and the applet. It then either downloads the package and opens the
 * applet from the file, or opens it directly when packages are already listed. Framework and
 * download failures go to reportError, and only the missing-network case uses showError.
 */
package com.syvonix.lib.applet.main.loader2

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback as FinAppletEventCallback
import com.syvonix.lib.applet.common.ext.replaceAppletText as withAppletText
import app.applet.sdk.core.utils.network.NetworkUtil as NetworkUtils
import java.io.File

internal class LocalAppletLoader(activity: FinAppHomeActivity, appInfo: FinAppInfo, finAppletEventCallback: FinAppletEventCallback) :
        AppletLoader(activity, appInfo, finAppletEventCallback) {

    override fun onStart() {
        super.onStart()
        // Loading starts only after the base start logic has run.
        loadApplet()
    }

    private fun loadApplet() {
        // The network check comes first, so nothing is built or requested while offline.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            val msg = activity.getString(R.string.fin_applet_network_cannot_connect).withAppletText(textConfig.getAppletText())
            showError(10001, "", msg)
            return
        }

        // Every field comes from sourceAppInfo, so the opened applet reflects only what the caller
        // provided. appType is stored as appletType.
        val applet = FinApplet().apply {
            id = sourceAppInfo.appId
            codeId = sourceAppInfo.codeId
            // A local applet's framework comes from the host's local handler, not the store.
            requestType = sourceAppInfo.requestType
            name = sourceAppInfo.appTitle
            appletType = sourceAppInfo.appType
            developer = sourceAppInfo.userId
            developerStatus = sourceAppInfo.developerStatus
            icon = sourceAppInfo.appAvatar
            description = sourceAppInfo.appDescription
            thumbnail = sourceAppInfo.appThumbnail
            version = sourceAppInfo.appVersion
            versionDescription = sourceAppInfo.appVersionDescription
            sequence = sourceAppInfo.sequence
            inGrayRelease = sourceAppInfo.isGrayVersion
            groupId = sourceAppInfo.groupId
            groupName = sourceAppInfo.groupName
            info = sourceAppInfo.info
            frameworkVersion = sourceAppInfo.frameworkVersion
            url = sourceAppInfo.url
            createdBy = sourceAppInfo.createdBy
            createdTime = sourceAppInfo.createdTime
            fileMd5 = sourceAppInfo.md5
            packages = sourceAppInfo.packages
            wechatLoginInfo = sourceAppInfo.wechatLoginInfo
            appTag = sourceAppInfo.appTag
            privacySettingType = sourceAppInfo.privacySettingType
            packageConfig = sourceAppInfo.packageConfig
            // The API server comes from the store config, and apiUrl stays null when no config is
            // set.
            apiUrl = sourceAppInfo.finStoreConfig?.apiServer
        }

        // Offline web applets need no framework lookup; the empty version passed here is ignored
        // by prepareApplet.
        if (appInfo.isOfflineWeb) {
            prepareApplet(applet, "")
        } else {
            frameworkManager.getFrameworkInfo(applet, true, { frameworkInfo ->
                prepareApplet(applet, frameworkInfo.version)
            }, { error, state ->
                reportError(state, error, error)
            })
        }
    }

    /**
     * Writes the framework version into sourceAppInfo and the applet, then opens the applet,
     * downloading its package first when sourceAppInfo lists none.
     */
    private fun prepareApplet(applet: FinApplet, frameworkVersion: String) {
        if (sourceAppInfo.isOfflineWeb) {
            // 离线小程序的框架版本固定为0.0.0
            sourceAppInfo.frameworkVersion = "0.0.0"
        } else {
            sourceAppInfo.frameworkVersion = frameworkVersion
        }
        applet.frameworkVersion = sourceAppInfo.frameworkVersion


        // packages为空时先下载小程序包，否则直接打开
        if (sourceAppInfo.packages.isNullOrEmpty()) {
            eventCallback.onEvent("download_applet_start", true)
            packageDownloader.download(applet, object : FinSimpleCallback<File>() {
                override fun onError(code: Int, msg: String?) {
                    // A failed download stops here, so neither openApplet nor notifyAppletReady is
                    // reached.
                    reportError(code, msg ?: "", msg ?: "")
                }

                // The path is set before openApplet and then saved to sourceAppInfo, which is
                // updated and persisted before listeners hear that the applet is ready.
                override fun onSuccess(file: File) {
                    eventCallback.onEvent("download_applet_done", true, mapOf("packageSize" to file.length()))
                    applet.path = file.absolutePath
                    openApplet(applet)
                    sourceAppInfo.appPath = applet.path
                    updateAppInfo(sourceAppInfo, true)
                    persistAppInfo(sourceAppInfo)
                    notifyAppletReady(applet)
                }
            })
        } else {
            // Without a download, sourceAppInfo is updated but not persisted, and afterInfoReady
            // runs before the ready notification.
            openApplet(applet)
            updateAppInfo(sourceAppInfo, true)
            afterInfoReady(sourceAppInfo)
            notifyAppletReady(applet)
        }
    }
}
