package com.syvonix.lib.applet.main

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.async.this_.AppInstanceCache
import app.core.ipc.aidl.server.AppAidlServerImpl
import app.core.ipc.aidl.server.AppAidlServerService
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.model.Performance
import com.syvonix.lib.applet.widget.ToastView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Activity
import android.content.Context
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.kit.local.ILocalInterfaceAppletHandler
import com.syvonix.lib.applet.sdk.model.FetchFrameworkInfo
import android.content.ClipData
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import com.syvonix.lib.applet.util.StorageUtil
import org.json.JSONObject
import android.view.ViewGroup
import android.content.pm.ActivityInfo
import app.home.adaptive.fallback.DefaultHomeAdapter
import com.syvonix.lib.applet.client.AppletProcessApiManager
import com.syvonix.lib.applet.client.FinAppProcessClient
import app.applet.runtime.flow.launch.stat.StatReporter
import com.syvonix.lib.applet.model.FinAppUnzippedInfo
import com.syvonix.lib.applet.page.AppletPage
import java.io.File
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import java.net.InetAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class FinAppHomeActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun open(server: AppAidlServerImpl): FinAppHomeActivity {
        FinAppClient.finAppConfig = FinAppConfig(finStoreConfigs = listOf(FinStoreConfig(apiServer = "http://127.0.0.1:1")))
        FinAppClient.appletApiManager.startApplet(app, IFinAppletRequest.fromAppId("app1"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FinAppHomeActivity::class.java.name, intent.component?.className)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setPackage(app.packageName).setAction("${app.packageName}.action.APP_AIDL_SERVER"),
            ComponentName(app, AppAidlServerService::class.java), server
        )
        return Robolectric.buildActivity(FinAppHomeActivity::class.java, intent).create().get()
    }

    @Test
    fun startAppletOpensHomeScreenBoundToServer() {
        val server = AppAidlServerImpl()
        val activity = open(server)
        // Before the bind answers, the screen's calls wait in its queue.
        assertTrue(server.lifecycleCallbacks.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("app1", activity.appContext.appId)
        assertEquals("http://127.0.0.1:1", activity.appContext.finAppInfo.finStoreConfig?.apiServer)
        assertEquals(1, server.lifecycleCallbacks.size)
        // The store-count answer is valid, so no tip is shown.
        assertNull(activity.window.decorView.findViewWithTag<View>("finToastView"))
    }

    @Test
    fun launchStopsAtLicenceRefusalOfTheStoreKey() {
        FinAppClient.finAppConfig = FinAppConfig(finStoreConfigs = listOf(
            FinStoreConfig(sdkKey = "store-key", sdkSecret = "secret", apiServer = "http://127.0.0.1:1")))
        System.setProperty(FinStoreConfig.API_SERVER_PROPERTY, "http://127.0.0.1:9")
        try {
            FinAppClient.appletApiManager.startApplet(app, IFinAppletRequest.fromAppId("app1"))
        } finally {
            System.clearProperty(FinStoreConfig.API_SERVER_PROPERTY)
        }
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, shadowOf(app).nextStartedActivity)
            .create().get()
        // The store server setting stands in for the configured one; the key stays the store's.
        assertEquals("http://127.0.0.1:9", activity.appContext.finAppInfo.finStoreConfig?.apiServer)
        assertEquals("store-key", activity.appContext.finAppInfo.finStoreConfig?.sdkKey)
        val error = activity.findViewById<TextView>(R.id.fin_applet_launch_error)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(activity.getString(R.string.fin_applet_sdk_key_invalid), error.text.toString())
        // No loader started: the loading page was never put over the screen.
        assertNull(activity.finAppletContainer.containerView.parent)
    }

    @Test
    fun queuedCallsReplayOnConnectAndInvalidStoreCountShowsTip() {
        val server = object : AppAidlServerImpl() {
            override fun isForeground() = false
        }
        val activity = open(server)
        val order = mutableListOf<String>()
        activity.invokeAidlServerApi("first") { order += "first" }
        activity.invokeAidlServerApi("registerListener") { order += "registerListener" }
        activity.invokeAidlServerApi("second") { order += "second" }
        assertTrue(order.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        // Replayed in order, listener registration left out; once connected, calls run at once.
        activity.invokeAidlServerApi("third") { order += "third" }
        assertEquals(listOf("first", "second", "third"), order)

        val tip = activity.window.decorView.findViewWithTag<ToastView>("finToastView")
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals(activity.getString(R.string.fin_applet_server_count_out_of_limit), (tip.getChildAt(0) as TextView).text)
    }

    @Test
    fun tracedEventPairsStartWithEndAndReachesServer() {
        val server = AppAidlServerImpl()
        val activity = open(server)
        shadowOf(Looper.getMainLooper()).idle()
        val manager = activity.appContext.performanceManager
        manager.traceEventStart(Performance(entryType = "navigation", name = "appLaunch", startTime = 1000L))
        manager.traceEventEnd(Performance(entryType = "navigation", name = "appLaunch", startTime = 1250L))
        // An end without a start keeps its own time and no duration.
        manager.traceEventEnd(Performance(entryType = "navigation", name = "appLaunch", startTime = 2000L))

        val list = manager.getPerformanceList()
        assertEquals(250L, list[0].duration)
        assertEquals(1000L, list[0].startTime)
        assertNull(list[1].duration)
        assertEquals(2, server.performanceEvents["app1"]?.size)
    }

    @Test
    fun instanceCacheKeepsOnePerAppletUntilItsScreenIsDestroyed() {
        val controller = Robolectric.buildActivity(FinAppHomeActivity::class.java, Intent()
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, "{\"appId\":\"app2\"}")).create()
        val activity = controller.get()
        val cache = mutableMapOf<String, Any>()
        val first = AppInstanceCache.getOrCreate(activity, cache) { Any() }
        assertTrue(first === AppInstanceCache.getOrCreate(activity, cache) { Any() })
        controller.destroy()
        assertTrue(cache.isEmpty())
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The host's local handler of local applets: framework 1.0.0. */
    class LocalFramework : ILocalInterfaceAppletHandler {
        override fun getFrameworkInfo(context: Context, request: IFinAppletRequest, callback: FinCallback<FetchFrameworkInfo>) =
            callback.onSuccess(FetchFrameworkInfo("1.0.0", "/fw.zip"))

        override fun downloadFramework(context: Context, request: IFinAppletRequest, frameworkInfo: FetchFrameworkInfo,
                                       zipFile: File, callback: FinCallback<String>) = callback.onError(1, "not here")
    }

    /**
     * A local applet of store s9 on framework 1.0.0 (the host's local handler names it; unzipped here with its service
     * page), itself unzipped here before: its source holds the framework's service page, its app-config.json naming
     * [entry] as its entry page, and its [pages]. With [server] its info carries no packages but the url of its archive
     * (those files zipped), which [server] serves. Launched behind the licence check (no store key: onCreate stops at
     * it) until the service's web view has loaded the service page, which then says it has started and is ready.
     */
    /** What the service heard from the native side (event, params), from the launch on. */
    private val serviceHeard = mutableListOf<Pair<String, String>>()

    private fun launchLocal(appId: String, entry: String, vararg pages: String, server: MockWebServer? = null, config: String = ""): Pair<FinAppHomeActivity, WebView> {
        File(StorageUtil.getFrameworkArchivesPath(app, "s9"), "framework-1.0.0.zip").writeText("zip")
        File(StorageUtil.getFrameworkFile(app, "s9", "1.0.0").apply { mkdirs() }, "service.html").writeText("<script src=\"a.js\"></script>")
        val files = mapOf("app-config.json" to "{\"entryPagePath\":\"$entry\"$config}") + pages.associate { "$it.html" to "<p>$it</p>" }
        val from = if (server == null) {
            val source = StorageUtil.getMiniAppSourcePath(app, "s9", "1.0.0", appId).apply { mkdirs() }
            File(source, "service.html").writeText("<script src=\"a.js\"></script>")
            files.forEach { (name, text) -> File(source, name).apply { parentFile!!.mkdirs() }.writeText(text) }
            StorageUtil.saveUnzippedInfo(app, "s9", "1.0.0", appId, FinAppUnzippedInfo(appId, "release", "", "", true))
            "\"packages\":[{\"name\":\"main\",\"root\":\"/\"}]"
        } else {
            val zip = Buffer()
            ZipOutputStream(zip.outputStream()).use { out -> files.forEach { (name, text) -> out.putNextEntry(ZipEntry(name)); out.write(text.toByteArray()) } }
            server.enqueue(MockResponse().setBody(zip))
            "\"url\":\"${server.url("/$appId.zip")}\""
        }
        val activity = appletScreen("{\"appId\":\"$appId\",\"requestType\":\"local\",$from," +
            "\"finStoreConfig\":{\"storeName\":\"s9\",\"apiServer\":\"http://127.0.0.1:1\"}}", true)
        activity.mAppConfig = FinAppConfig(localInterfaceAppletHandlerClass = LocalFramework::class.java.name)
        activity.loadApplet()
        // Task by task until the loader has set the applet up; then its service's web view loads pages as a device's does.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 5000
        while (activity.appletLoader?.initialized != true && System.currentTimeMillis() < end) {
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        val container = activity.finAppletContainer
        val web = activity.appletLoader!!.appService.serviceView!!.getChildAt(0) as WebView
        val toService = ServiceEventBridge.of(activity).receiver!!
        ServiceEventBridge.of(activity).receiver = { event, params -> serviceHeard += event to params; toService(event, params) }
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        // The service page loads, and again from the launch until the service says it is ready.
        idleUntil { container.containerView.parent == null && StatReporter.records(container.containerComponent.U()).any { it.event == "load_service_start" } }
        // The service page has started and is ready: it says so with its applet's app config.
        val config = File(container.getRootPath(), "app-config.json").readText()
        bridge(web, "invokeHandler", "serviceStart", config, 10)
        bridge(web, "invokeHandler", "serviceReady", config, 11)
        return activity to web
    }

    /** The script of [web] calls [method] of its native bridge. */
    @Test
    fun licensedLaunchRunsALocalAppletThroughItsLoaderWhoseServicePageHearsPickerAnswers() {
        val (activity, web) = launchLocal("la1", "pages/index/index", "pages/index/index")
        // The loader set up the applet's service; its view runs in the screen.
        assertTrue(activity.appletLoader!!.appService.serviceView!!.parent === activity.findViewById<View>(R.id.root))
        // The framework's service page loads into the service, in place of the loading page (no 13009).
        val container = activity.finAppletContainer
        assertEquals("file://" + File(container.getRootPath(), "service.html").absolutePath, shadowOf(web).lastLoadDataWithBaseURL.baseUrl)
        assertEquals("LaunchPage", container.stateManager.getCurrentState()?.name)
        // The service page asks for two album images through its bridge; the picker's answer reaches it.
        fun choose(id: Int, resultCode: Int, data: Intent?): JSONObject {
            bridge(web, "invokeHandler", "chooseMedia", "{\"count\":2,\"sourceType\":[\"album\"],\"mediaType\":[\"image\"]}", id)
            idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, resultCode, data)
            val prefix = "javascript:ServiceJSBridge.invokeCallbackHandler($id,"
            idleUntil { shadowOf(web).lastEvaluatedJavascript.orEmpty().startsWith(prefix) }
            return JSONObject(shadowOf(web).lastEvaluatedJavascript.removePrefix(prefix).removeSuffix(")"))
        }
        val (a, b) = listOf("1.png", "2.png").map { name ->
            Uri.fromFile(File(activity.cacheDir, name).apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } })
        }
        val clip = ClipData.newRawUri("a", a).apply { addItem(ClipData.Item(b)) }
        assertEquals(2, choose(1, Activity.RESULT_OK, Intent().apply { clipData = clip }).getJSONArray("tempFiles").length())
        assertEquals("cancel", choose(2, Activity.RESULT_CANCELED, null).getString("errMsg"))
    }

    @Test
    fun aLocalAppletShowsTheEntryPageItsConfigNamesOnceItsServiceIsReadyAndPageAndServiceHearEachOther() {
        val (activity, web) = launchLocal("la2", "pages/harbor/harbor", "pages/harbor/harbor")
        val container = activity.finAppletContainer
        // The launch was reported and loaded the service, which has started and is ready.
        val steps = StatReporter.records(container.containerComponent.U()).map { it.event }
        assertEquals(listOf("start", "launch_applet_start", "launch_applet_done"), steps.take(3))
        assertEquals(listOf("on_service_start", "on_service_ready"), steps.takeLast(2))
        assertTrue(activity.appletLoader!!.appService.serviceView!!.serviceReady)
        assertEquals(View.GONE, container.loadingPage.loadingLayout.visibility)
        // The entry page shows in the container with its html in its web view.
        val page = activity.findViewById<ViewGroup>(R.id.container).getChildAt(0) as AppletPage
        assertEquals("pages/harbor/harbor", page.pagePath)
        assertTrue(page.width > 0 && page.height > 0)
        val pageWeb = page.currentPageCore.pageWebView!!
        assertTrue(pageWeb.parent === page.currentPageCore.htmlWebLayout)
        assertEquals("file://" + File(container.getRootPath(), "pages/harbor/harbor.html").absolutePath, shadowOf(pageWeb).lastLoadedUrl)
        // What the page publishes reaches the service's script; what the service publishes to it, the page's.
        bridge(pageWeb, "publishHandler", "onTap", "{\"x\":1}", "[1]")
        assertEquals("javascript:ServiceJSBridge.subscribeHandler('onTap',{\"x\":1},1)", shadowOf(web).lastEvaluatedJavascript)
        bridge(web, "publishHandler", "setData", "{\"a\":2}", "[1]")
        assertEquals("javascript:FinChatJSBridge.subscribeHandler('setData',{\"a\":2},1)", shadowOf(pageWeb).lastEvaluatedJavascript)
    }

    @Test
    fun anEntryPageThePackageLacksShowsThePageError() {
        val activity = launchLocal("la3", "pages/gone/gone").first
        val page = activity.findViewById<ViewGroup>(R.id.container).getChildAt(0) as AppletPage
        val error = page.currentPageCore.errorView
        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(error.width > 0 && error.height > 0)
        assertEquals(activity.getString(R.string.fin_applet_page_file_not_found) + "(404)", error.titleView.text.toString())
        assertEquals("pages/gone/gone", activity.finAppletContainer.containerComponent.errorPagePath)
    }

    @Test
    fun aLocalAppletWhoseInfoNamesOnlyItsArchiveShowsTheEntryPageFromTheUnpackedArchive() {
        MockWebServer().use { server ->
            server.start(InetAddress.getByName("127.0.0.1"), 0)
            val activity = launchLocal("la4", "pages/harbor/harbor", "pages/harbor/harbor", server = server).first
            // The archive was fetched and unpacked into the applet's source, and its entry page shows with its html.
            assertEquals("/la4.zip", server.takeRequest().path)
            val html = File(activity.finAppletContainer.getRootPath(), "pages/harbor/harbor.html")
            assertEquals("<p>pages/harbor/harbor</p>", html.readText())
            val page = activity.findViewById<ViewGroup>(R.id.container).getChildAt(0) as AppletPage
            assertEquals("pages/harbor/harbor", page.pagePath)
            assertEquals("file://" + html.absolutePath, shadowOf(page.currentPageCore.pageWebView!!).lastLoadedUrl)
        }
    }

    @Test
    fun aLocalAppletLaunchesItsStartPageInItsServiceColdThenHot() {
        val (activity, _) = launchLocal("la5", "pages/harbor/harbor", "pages/harbor/harbor")
        val container = activity.finAppletContainer
        // Cold: the ready service hears the start page's appLaunch, then its launch info.
        assertEquals(listOf("appLaunch" to """{"url":"pages\/harbor\/harbor"}""", "onServiceReadyDone" to "{}"),
            serviceHeard.filter { it.first == "appLaunch" || it.first == "onServiceReadyDone" })
        // The page's DOM has loaded: the cold start is recorded with its launch time, its page still shown once.
        val page = activity.findViewById<ViewGroup>(R.id.container).getChildAt(0) as AppletPage
        bridge(page.currentPageCore.pageWebView!!, "publishHandler", "DOMContentLoaded", "{}", "[1]")
        assertEquals(listOf("cold_start"), container.stateManager.events.filter { it == "cold_start" || it == "hot_start" })
        assertTrue(activity.appContext.launchTime > 0)
        // Launched again on its screen, the running service takes a hot start: no new appLaunch.
        activity.loadApplet()
        idleUntil { "hot_start" in container.stateManager.events }
        assertEquals(listOf("cold_start", "hot_start"), container.stateManager.events.filter { it == "cold_start" || it == "hot_start" })
        assertEquals(1, serviceHeard.count { it.first == "appLaunch" })
        assertEquals("LaunchPage", container.stateManager.getCurrentState()?.name)
    }

    @Test
    fun aLandscapeAppletsScreenTurnsAndAPortraitOnesStaysUpright() {
        val landscape = launchLocal("lo1", "pages/game/game", "pages/game/game",
            config = ",\"window\":{\"pageOrientation\":\"landscape\"}").first
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, landscape.requestedOrientation)
        assertTrue(landscape.finAppletContainer.homeAdapter is DefaultHomeAdapter)
        val portrait = launchLocal("lo2", "pages/a/a", "pages/a/a", config = ",\"window\":{\"pageOrientation\":\"portrait\"}").first
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, portrait.requestedOrientation)
    }

    @Test
    fun anAppletScreensLifecycleGoesToTheMainProcess() {
        val calls = mutableListOf<String>()
        FinAppProcessClient.appletProcessApiManager.mainProcessCallHandler =
            AppletProcessApiManager.MainProcessCallHandler { name, params, _ -> calls += "$name ${JSONObject(params!!).getString("appId")}" }
        appletScreen("{\"appId\":\"lc1\"}", true)
        assertEquals(listOf("onCreate lc1", "onStart lc1", "payDialogResume lc1", "onResume lc1"), calls)
    }
}
