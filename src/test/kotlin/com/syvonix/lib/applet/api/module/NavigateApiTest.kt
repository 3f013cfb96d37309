/*
 * Checks navigateToMiniProgram and navigateBackMiniProgram from an activity running as applet
 * app1. The client globals are set first, with one store whose apiServer is a local address. The
 * activity is then built from the intent startApplet recorded for app1, and a bind to the AIDL
 * server action reaches an in-process server. Navigating to itself, navigating with no appId and
 * navigating back without having been opened by another applet all fail. A valid target launches
 * with its path split into path and query. The launch also carries the calling appId and the store
 * config.
 */
package com.syvonix.lib.applet.api.module

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.core.ipc.aidl.server.AppAidlServerImpl
import app.core.ipc.aidl.server.AppAidlServerService
import com.syvonix.lib.applet.api.ActivityApiListener
import com.syvonix.lib.applet.client.AppletApiManager
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigateApiTest {

    @Test
    fun navigateToMiniProgramOpensTheTargetThroughTheServerAndChecksItsParams() {
        val app = RuntimeEnvironment.getApplication()
        FinAppClient.application = app
        FinAppClient.finAppConfig = FinAppConfig(finStoreConfigs = listOf(FinStoreConfig(apiServer = "http://127.0.0.1:1")))
        // This records a start intent for app1, which the activity below is built from.
        FinAppClient.appletApiManager.startApplet(app, IFinAppletRequest.fromAppId("app1"))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setPackage(app.packageName).setAction("${app.packageName}.action.APP_AIDL_SERVER"),
            ComponentName(app, AppAidlServerService::class.java), AppAidlServerImpl()
        )
        // Taking the app1 intent here leaves the app2 launch as the next started activity read
        // further down.
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, shadowOf(app).nextStartedActivity).create().get()
        val api = NavigateApi(activity, ActivityApiListener(activity))
        val results = mutableListOf<String>()
        val callback = object : ICallback {
            override fun onSuccess(result: JSONObject?) { results += "ok" }
            override fun onFail(result: JSONObject?) { results += result!!.getString("errMsg") }
        }

        api.invoke("navigateToMiniProgram", JSONObject().put("appId", "app1"), callback)
        api.invoke("navigateToMiniProgram", JSONObject().put("path", "pages/a"), callback)
        api.invoke("navigateBackMiniProgram", JSONObject(), callback)
        api.invoke("navigateToMiniProgram", JSONObject().put("appId", "app2").put("path", "pages/a?x=1")
            .put("extraData", JSONObject().put("k", 1)), callback)
        // The app2 launch is posted, so the main looper is drained before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // The messages are compared as the API produces them, including the double space.
        assertEquals(listOf("can not navigate to  myself", "invalid appId", "not MiniProgram can navigate back", "ok"), results)
        val opened = gSon.fromJson(shadowOf(app).nextStartedActivity.getStringExtra(AppletApiManager.EXTRA_FIN_APP_INFO), FinAppInfo::class.java)
        assertEquals("app2", opened.appId)
        // "pages/a?x=1" is split at the question mark into path and query.
        assertEquals(mapOf("path" to "pages/a", "query" to "x=1"), opened.startParams)
        assertEquals("app1", opened.fromAppId)
        // The opened applet carries the same store config, with its apiServer unchanged.
        assertEquals("http://127.0.0.1:1", opened.finStoreConfig?.apiServer)
    }
}
