/*
 * Copies a stored applet record into the launch info, makes sure a framework version is settled,
 * and then opens the applet. `onCreate` runs `prepareAndLaunch`, which first calls `fillAppInfo`
 * and then chooses a path. Offline web applets, and applets whose framework is already available,
 * open at once. All others wait for `FrameworkManager.getFrameworkInfo`, and either of its
 * callbacks opens the applet. `onAppletPrepared(local)` is called after whichever path was taken.
 */
package com.syvonix.lib.applet.main.launch

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbstractAppletState
import com.syvonix.lib.applet.framework.FrameworkManager
import com.syvonix.lib.applet.common.ext.orDefault
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback as AppletEventCallback
import sdk.applet.core.impl.util.isFrameworkAvailable

internal class FrameworkLoadingState(
    activity: FinAppHomeActivity,
    val appInfo: FinAppInfo,
    private val local: FinApplet,
    val finAppletEventCallback: AppletEventCallback,
) : AbstractAppletState(activity) {

    /**
     * Lazy, so the application is read only when the framework manager is first built.
     */
    private val application by lazy { activity.application }

    /**
     * Only the branch where the framework is not available uses this, so other launches never
     * construct it.
     */
    private val frameworkManager by lazy {
        FrameworkManager(application, finAppConfig, storeConfig, finAppletEventCallback)
    }

    override fun onCreate() {
        super.onCreate()
        prepareAndLaunch()
    }

    /**
     * Every field is overwritten from `local` except avatar and title, which go through
     * `orDefault` with the stored icon and name as the fallback.
     */
    private fun fillAppInfo() {
        appInfo.appId = local.id
        appInfo.codeId = local.codeId
        appInfo.appType = local.appletType
        appInfo.userId = local.developer
        appInfo.developerStatus = local.developerStatus
        appInfo.appPath = local.path
        appInfo.appAvatar = appInfo.appAvatar.orDefault { local.icon }
        appInfo.appDescription = local.description
        appInfo.coreDescription = local.coreDescription
        appInfo.appTitle = appInfo.appTitle.orDefault { local.name }
        appInfo.appThumbnail = local.thumbnail
        appInfo.appVersion = local.version
        appInfo.appVersionDescription = local.versionDescription
        appInfo.sequence = local.sequence
        appInfo.isGrayVersion = local.inGrayRelease
        appInfo.groupId = local.groupId
        appInfo.groupName = local.groupName
        appInfo.info = local.info
        // This stored version can be replaced later by the version returned from
        // `getFrameworkInfo`.
        appInfo.frameworkVersion = local.frameworkVersion
        appInfo.createdBy = local.createdBy
        appInfo.createdTime = local.createdTime
        appInfo.md5 = local.fileMd5
        appInfo.packages = local.packages
        appInfo.wechatLoginInfo = local.wechatLoginInfo
        appInfo.appTag = local.appTag
        appInfo.privacySettingType = local.privacySettingType
        appInfo.projectType = local.projectType
        appInfo.packageConfig = local.packageConfig
    }

    /**
     * Once `openApplet` runs its callback, the app service's state flags and loading indicator are
     * both cleared.
     */
    private fun startApp(info: FinAppInfo) {
        openApplet(info) {
            appService.updateState(false, false)
            appService.setLoading(false)
        }
    }

    private fun prepareAndLaunch() {
        fillAppInfo()
        // This copy runs the other way, from `appInfo` into `local`, before `local` is handed to
        // the framework lookup and to `onAppletPrepared`.
        local.requestType = appInfo.requestType
        if (appInfo.isOfflineWeb) {
            startApp(appInfo)
        } else {
            // A null framework version is checked as an empty string.
            if (isFrameworkAvailable(activity, appContext.storeName, local.frameworkVersion ?: "")) {
                startApp(appInfo)
            } else {
                // Both callbacks call `startApp`, so a failed lookup still opens the applet with
                // the version taken from `local`.
                frameworkManager.getFrameworkInfo(local, false, extraData = appInfo.extraData,
                    onSuccess = { frameworkInfo ->
                        appInfo.frameworkVersion = frameworkInfo.version
                        startApp(appInfo)
                    },
                    onFailure = { _, _ ->
                        startApp(appInfo)
                    })
            }
        }
        // Reached on every branch.
        onAppletPrepared(local)
    }

}
