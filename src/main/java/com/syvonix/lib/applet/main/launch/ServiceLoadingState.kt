/*
 * Loads the applet's service layer when this state is created. If the service is already ready,
 * nothing is done. A preloaded service gets a single prepare-and-load attempt. Otherwise
 * `service.html` must exist under the mini-app source path. If it does, a scheduled task keeps
 * reloading the service page until the service reports ready, and shows a timeout error if that
 * never happens. A missing file shows an error immediately. `loading` and `serviceExecutor` hold
 * the state of the retry loop, and `onDestroy` shuts the executor down.
 */
package com.syvonix.lib.applet.main.launch

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.ext.localizedString
import com.syvonix.lib.applet.modules.log.FLog
import tsch.qsch.sq.sq.do_.qsch.sqch.ServiceBase
import app.async.this_.TaskScheduler
import java.io.File
import java.util.concurrent.ScheduledExecutorService

class ServiceLoadingState(activity: FinAppHomeActivity) : ServiceBase(activity) {

    /**
     * Kept so that a new schedule, or destroying this state, can shut down the previous task.
     */
    private var serviceExecutor: ScheduledExecutorService? = null

    /**
     * True from the moment the retry task is scheduled until the task sees the service ready or
     * the second callback runs.
     */
    private var loading = false

    override fun onCreate() {
        super.onCreate()
        loadService()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending reloads once the state is gone.
        serviceExecutor?.shutdown()
    }

    private fun loadService() {
        // An already ready service records no load event.
        if (serviceLoader.isServiceReady) {
            FLog.d(TAG, "loadService() isServiceReady")
            return
        }

        // A preloaded service is loaded once, with no retry or timeout.
        if (uiConfig.launchOptions.isServicePreloaded) {
            appService.recordEvent("load_service_start", immediately = false)
            serviceLoader.prepareService()
            serviceLoader.loadServicePage(finAppInfo.startParams)
        } else {
            val servicePageFile =
                File(appConfig.getMiniAppSourcePath(activity), "service.html")
            if (servicePageFile.exists()) {
                if (loading) {
                    FLog.d(TAG, "loadService() service is loading")
                } else {
                    loading = true
                    // Shuts down any earlier executor before its reference is replaced.
                    serviceExecutor?.shutdown()
                    // Retries loading until the service reports ready; the second callback handles the timeout
                    serviceExecutor = TaskScheduler.scheduleAtFixedRate(
                        { count, executor ->
                            FLog.d(
                                TAG,
                                "loadService() period count : $count, isServiceReady : ${serviceLoader.isServiceReady}"
                            )
                            // The task stops itself from inside the tick once the service is
                            // ready.
                            if (serviceLoader.isServiceReady) {
                                loading = false
                                executor.shutdown()
                            } else {
                                // Each tick that is still not ready records the event again and
                                // reloads both the service and its page.
                                appService.recordEvent("load_service_start", immediately = false)
                                serviceLoader.reloadService()
                                serviceLoader.loadServicePage(finAppInfo.startParams)
                            }
                        },
                        {
                            // The error is shown only if the service is still not ready, while
                            // `loading` is cleared in both cases.
                            if (!serviceLoader.isServiceReady) {
                                launchHandler.showError(
                                    Error(
                                        13010,
                                        "",
                                        activity.getString(R.string.fin_applet_service_timeout)
                                    ),
                                    false
                                )
                            }
                            loading = false
                        },
                        10L,
                        0L,
                        5000L,
                        postToMain = true
                    )
                }
            } else {
                // A missing file fails straight away with error 13000 and no retries.
                FLog.d(TAG, "loadService() service.html not found")
                launchHandler.showError(
                    Error(
                        13000,
                        "",
                        activity.localizedString(R.string.fin_applet_service_file_not_found)
                    ),
                    false
                )
            }
        }
    }

    companion object {
        private const val TAG = "ServiceLoadingState"
    }
}
