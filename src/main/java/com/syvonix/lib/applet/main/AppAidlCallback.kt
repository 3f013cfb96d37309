/*
 * Receives calls from the AIDL server and carries them out on the owning FinAppBaseActivity, which
 * registers an instance of this stub with the server on each connection. Simple queries and
 * commands go straight to the activity or its appContext. Calls that carry a FinAppProcess pass
 * through runInProcess, so they run only if the activity's checkFinAppProcess invokes the action.
 * Those actions then post a Runnable to the UI thread, because these methods arrive on binder
 * threads. Results go back through the ResultCallback or BitmapCallback that the caller handed in.
 */
package com.syvonix.lib.applet.main

import android.os.Handler
import android.os.Looper
import android.os.Process
import android.webkit.ValueCallback

import com.syvonix.lib.applet.ipc.FinAppProcess
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.model.Performance
import com.google.gson.Gson

import java.util.concurrent.CountDownLatch

import runtime.applet.host.core.session.AppletSession
import runtime.applet.host.core.web.cookie.AppCookies
import tsch.qsch.sq.sq.tch.AppCallback
import runtime.applet.host.core.aidl.BitmapCallback
import runtime.applet.host.core.aidl.ResultCallback

internal class AppAidlCallback(val activity: FinAppBaseActivity) : AppCallback.Stub() {

    override fun setUserId(userId: String?) {
        // The config stores an empty string for a null id, while the session receives the null as
        // it is.
        activity.appContext.finAppConfig.userId = userId.orEmpty()
        AppletSession.getInstance().userId = userId
        // Re-serializes the whole config into the intent extra, so later reads of the activity's
        // intent see the new user id.
        activity.intent.putExtra(FinAppBaseActivity.EXTRA_FIN_APP_CONFIG, gSon.toJson(activity.appContext.finAppConfig))
    }

    override fun moveTaskToFront() {
        activity.moveTaskToFront()
    }

    override fun getAppInfoJson(): String? {
        return Gson().toJson(activity.appContext.finAppInfo)
    }

    override fun getAppId(): String {
        return activity.getAppId()
    }

    override fun checkCookies(appId: String?): Boolean {
        // A one-element array lets the callback, which runs on the main thread, hand its answer
        // back to this binder thread.
        val result = booleanArrayOf(false)
        val latch = CountDownLatch(1)
        // The cookie lookup is posted to the main looper, and the calling thread then blocks on
        // the latch until hasCookies reports; a null value counts as false.
        Handler(Looper.getMainLooper()).post {
            AppCookies().hasCookies(object : ValueCallback<Boolean> {
                override fun onReceiveValue(value: Boolean?) {
                    result[0] = value == true
                    latch.countDown()
                }
            })
        }

        try {
            latch.await()
        } catch (throwable: Throwable) {
            // If waiting fails, for example through interruption, the answer is true instead of
            // the unknown result.
            return true
        }
        return result[0]
    }

    override fun getProcessId(): Int {
        return Process.myPid()
    }

    override fun getPerformanceList(callback: ResultCallback) {
        callback.onSuccess(gSon.toJson(activity.appContext.performanceManager.getPerformanceList()))
    }

    override fun moveTaskToFrontIfLoading(appId: String?): Boolean {
        return activity.ifLoadingStatusMoveTaskToFront(appId)
    }

    override fun getAppInfo(finAppProcess: FinAppProcess, callback: ResultCallback) {
        runInProcess(finAppProcess) {
            // Inside the lambda, this is the AppAidlCallback, and the Runnable receives it
            // together with the caller's callback.
            activity.runOnUiThread(ProcessCallbackRunnable(this, callback))
        }
    }

    override fun killDuplicateApplet(finAppProcess: FinAppProcess) {
        activity.killDuplicateApplet(finAppProcess)
    }

    override fun notifyServiceEvent(finAppProcess: FinAppProcess, eventId: String, data: String) {
        runInProcess(finAppProcess) {
            activity.runOnUiThread(ProcessEvaluateRunnable(this, eventId, data))
        }
    }

    override fun syncApp() {
        activity.syncApp()
    }

    override fun evaluateJavascript(finAppProcess: FinAppProcess, js: String, callback: ResultCallback) {
        runInProcess(finAppProcess) {
            activity.runOnUiThread(EvaluateRunnable(this, js, callback))
        }
    }

    /**
     * Every process-scoped call below goes through here; whether and when the action runs is
     * decided entirely by checkFinAppProcess, whose base version never calls it.
     */
    fun runInProcess(finAppProcess: FinAppProcess, action: () -> Unit) {
        activity.checkFinAppProcess(finAppProcess, action)
    }

    override fun capturePicture(finAppProcess: FinAppProcess, snapShotWholePage: Boolean, callback: BitmapCallback) {
        runInProcess(finAppProcess) {
            activity.runOnUiThread(ToggleCallbackRunnable(this, snapShotWholePage, callback))
        }
    }

    override fun serviceSubscribeCallback(finAppProcess: FinAppProcess, event: String?, params: String?, viewId: Int, callback: ResultCallback) {
        runInProcess(finAppProcess) {
            activity.runOnUiThread(SubscribeCallbackRunnable(this, event, params, viewId, callback))
        }
    }

    override fun webSubscribeCallback(finAppProcess: FinAppProcess, event: String?, params: String?, viewId: Int, callback: ResultCallback) {
        runInProcess(finAppProcess) {
            activity.runOnUiThread(WebCallbackRunnable(this, event, params, viewId, callback))
        }
    }

    override fun runOnUiCallback(finAppProcess: FinAppProcess, name: String, parameter: String?, callback: ResultCallback?) {
        runInProcess(finAppProcess) {
            activity.runOnUiThread(RunOnUiWithCallbackRunnable(this, name, parameter, callback))
        }
    }

    override fun navigateBackApp(finAppProcess: FinAppProcess, appId:String, result:String) {
        runInProcess(finAppProcess) {
            activity.onNavigateBackApp(appId, result)
        }
    }

    override fun closeApplet(finAppProcess: FinAppProcess) {
        runInProcess(finAppProcess) {
            activity.closeApplet()
        }
    }

    override fun reportPerformance(event:String, params: String) {
        // params must be JSON for a Performance; "start" opens a trace, "end" closes it, and any
        // other event name records the entry directly.
        val performance = gSon.fromJson(params, Performance::class.java)
        when (event) {
            "start" -> {
                activity.appContext.performanceManager.traceEventStart(performance)
            }
            "end" -> {
                activity.appContext.performanceManager.traceEventEnd(performance)
            }
            else -> {
                activity.appContext.performanceManager.addPerformance(performance)
            }
        }
    }

    override fun showGlobalTip(title: String, icon: String) {
        FLog.d("FinAppBaseActivity", "callback showGlobalTip")
        activity.showGlobalTip(title, icon)
    }

}
