/*
 * A main-process AppletPerformanceManager that knows only an applet id reaches that applet's own
 * running manager. The applet is started through the client, its activity is created from the
 * started intent, and the AIDL server is bound in-process so trace calls can travel to it. A start
 * and an end with the same entry type and name are paired into one record whose duration is their
 * time gap, and the server keeps the event under the applet id. Reading the list back answers
 * through the callback, and an applet that is not running answers with error -1.
 */
package com.syvonix.lib.applet.performance

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.core.ipc.aidl.server.AppAidlServerImpl
import app.core.ipc.aidl.server.AppAidlServerService
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.model.Performance
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppletPerformanceManagerTest {

    private val results = mutableListOf<String>()
    private val callback = object : FinCallback<List<Performance>> {
        override fun onSuccess(result: List<Performance>?) { results += "ok " + result?.map { it.duration } }
        override fun onError(code: Int, error: String?) { results += "error $code" }
        override fun onProgress(status: Int, info: String?) {}
    }

    @Test
    fun mainProcessManagerTracesIntoTheRunningAppletAndReadsItsList() {
        val app = RuntimeEnvironment.getApplication()
        FinAppClient.finAppConfig = FinAppConfig(finStoreConfigs = listOf(FinStoreConfig(apiServer = "http://127.0.0.1:1")))
        FinAppClient.appletApiManager.startApplet(app, IFinAppletRequest.fromAppId("perf1"))
        val intent = shadowOf(app).nextStartedActivity
        val server = AppAidlServerImpl()
        // Binding the server action to this in-process object lets the applet's calls land on the
        // same server the assertions read.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setPackage(app.packageName).setAction("${app.packageName}.action.APP_AIDL_SERVER"),
            ComponentName(app, AppAidlServerService::class.java), server
        )
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, intent).create().get()
        shadowOf(Looper.getMainLooper()).idle()

        val manager = AppletPerformanceManager("perf1")
        manager.traceEventStart(Performance(entryType = "render", name = "firstPaint", startTime = 100L))
        // A start at 100 and an end at 160 with the same type and name pair into one entry of
        // duration 160 - 100 = 60.
        manager.traceEventEnd(Performance(entryType = "render", name = "firstPaint", startTime = 160L))
        // The applet's own manager paired the two and the server heard the record.
        assertEquals(60L, activity.appContext.performanceManager.getPerformanceList()[0].duration)
        assertEquals(1, server.performanceEvents["perf1"]?.size)

        // The results list records each callback answer in order, so the running applet's "ok
        // [60]" comes before the other applet's error.
        manager.getPerformanceList(callback)
        // An applet that does not run answers -1; nothing is sent for it.
        AppletPerformanceManager("notRunning").getPerformanceList(callback)
        // addPerformance for an applet that is not running adds no answer to results, so the list
        // holds only the two callback answers.
        AppletPerformanceManager("notRunning").addPerformance(Performance(entryType = "render", name = "x"))
        assertEquals(listOf("ok [60]", "error -1"), results)
    }
}
