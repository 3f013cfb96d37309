/*
 * Completes a successful applet launch as soon as it is constructed. onCreate initializes the
 * pages, reports "success", fires the init-complete and open callbacks and records a launch event.
 * It then removes the container view unless a loading callback is supplying custom content that is
 * still wanted. Finally it notifies the AIDL server and restores the session when the stored
 * applet and the container are both available.
 */
package com.syvonix.lib.applet.main.launch2

import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbstractAppletState
import com.syvonix.lib.applet.modules.common.getEventRecorder

import sdk.applet.core.main.launch.report.LaunchStatusReporter

internal class LaunchPage(
        activity: FinAppHomeActivity,
        val startType: String,
        private val pagePath: String
) : AbstractAppletState(activity) {

    init {
        onCreate()
    }

    private fun notifyAppOpen() {
        activity.invokeAidlServerApi("onAppOpen") {
            it.onNativeCall(finAppInfo.appId)
        }
    }

    private fun reportOpenEvent() {
        // The launch event carries the current page id, an empty string in one slot, the current
        // time, the start type and the requested page path.
        getEventRecorder().reportLaunchEvent(
                finAppInfo.appId ?: "",
                finAppInfo.appVersion ?: "",
                finAppInfo.sequence,
                finAppInfo.isGrayVersion,
                finAppInfo.frameworkVersion ?: "",
                finAppInfo.groupId ?: "",
                storeConfig.apiServer,
                pageManager.pageId,
                "",
                System.currentTimeMillis(),
                startType,
                pagePath
        )
    }

    private fun removeContainerView() {
        root.removeView(activity.finAppletContainer.containerView)
    }

    private fun notifyInitComplete() {
        // Only a cold start triggers the applet-open callback; the lifecycle callback and the AIDL
        // destroyPage call run for every start type.
        if (startType == START_TYPE_COLD_START) {
            FinAppProcessClient.appletOpenCallback?.onAppletOpen(activity, finAppInfo.appId, finAppInfo)
        }
        FinAppProcessClient.appletLifecycleCallback?.onInitComplete(finAppInfo.appId)
        activity.invokeAidlServerApi("onAppInitComplete") {
            it.destroyPage(finAppInfo.appId)
        }
    }

    override fun onCreate() {
        super.onCreate()
        pageManager.initPages()
        LaunchStatusReporter.report(containerComponent, "success", sync = false)
        notifyInitComplete()
        reportOpenEvent()

        // With no loading callback, or one that declines custom content, the container view is
        // always removed; with custom content it is removed only while the controller reports
        // custom loading.
        FinAppProcessClient.appletLoadingCallback?.let {
            if (it.shouldShowCustomContent(finAppInfo)) {
                if (controller.isCustomLoading()) {
                    removeContainerView()
                }
            } else {
                removeContainerView()
            }
        } ?: removeContainerView()

        notifyAppOpen()
        val applet = containerComponent.appletDao.getApplet(finAppInfo.appId, finAppInfo.appType)
        // Same restore rule as the error page: it needs both a stored applet and a ready
        // container.
        if (applet != null && containerComponent.isReady) {
            appletSession.restore(finAppInfo, applet, containerComponent.sessionId)
        }
    }

    companion object {
        private const val START_TYPE_COLD_START = "cold_start"
    }
}
