/*
 * Drives a page's camera component from its script on a FinAppHomeActivity whose AIDL server
 * binding is answered in-process, and checks the pieces under it directly. The page tests write a
 * page file, open it, allow the camera scope and grant the permission before invoking handlers
 * through the bridge. Each answer is read as the last evaluated script. With no camera device,
 * inserting fails and leaves no preview, while frame listening still answers. The last test runs
 * the frame pipeline and the barcode scanner on hand-made NV21 frames.
 */
package com.syvonix.lib.applet.page.camera

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.core.ipc.aidl.server.AppAidlServerImpl
import app.core.ipc.aidl.server.AppAidlServerService
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppBaseActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.bridge
import com.syvonix.lib.applet.media.MainHandlerHolder
import com.syvonix.lib.applet.media.camera.CameraPreview
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.page.camera.scan.BarcodeScanner
import android.webkit.WebView
import camerasession.CameraSession
import plugin.runtime.support.internal.camera.CameraControl
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vendor.camera.core.impl.device.CameraEngine
import vendor.camera.core.impl.device.pipeline.Pipeline
import vendor.camera.core.impl.device.pipeline.filter.MirrorFilter
import vendor.camera.core.impl.device.pipeline.filter.RotateFilter

@RunWith(RobolectricTestRunner::class)
class CameraViewTest {

    /**
     * The bind for this package's APP_AIDL_SERVER action resolves to an AppAidlServerImpl in the
     * test process. It is registered before the activity is built so the activity finds its server
     * when it binds during setup.
     */
    private val activity = RuntimeEnvironment.getApplication().let { app ->
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setPackage(app.packageName).setAction("${app.packageName}.action.APP_AIDL_SERVER"),
            ComponentName(app, AppAidlServerService::class.java), AppAidlServerImpl())
        // The applet info extra gives appId cam1, the id used by every page, scope and folder
        // below.
        Robolectric.buildActivity(FinAppHomeActivity::class.java, Intent()
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, "{\"appId\":\"cam1\"}")).setup().get()
    }

    /** The page's script invokes [event] through its bridge; what its script was last told. */
    private fun invoke(webView: WebView, event: String, params: String, callbackId: String): String? {
        bridge(webView, "invokeHandler", event, params, callbackId)
        return shadowOf(webView).lastEvaluatedJavascript
    }

    @Test
    fun insertCameraFromThePageWithNoCameraDeviceFailsAndRemovesThePreview() {
        // initPages then openPage needs the page's HTML at pages/cam/index.html under cam1's
        // source folder.
        File(AppConfig("cam1").getMiniAppSourcePath(activity), "pages/cam/index.html").apply { parentFile!!.mkdirs() }.writeText("<p>cam</p>")
        activity.finAppletContainer.initPages(AppConfig("cam1")).openPage("pages/cam/index")
        val pageCore = activity.currentPage!!.currentPageCore
        val webView = pageCore.pageWebView!!
        // Both the applet's camera scope and the Android permission are granted, so the failure
        // below comes from the missing device and not from a refusal.
        AppletScopeManager(activity, "cam1").setStatus("scope.camera", AppletScopeBean.Status.ALLOW)
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)

        assertEquals("javascript:FinChatJSBridge.invokeCallbackHandler(7,{\"errMsg\":\"insertCamera:fail can not connect to camera service, may using by another app\"})",
            invoke(webView, "insertCamera", "{\"cameraId\":1,\"webviewId\":5,\"position\":{\"width\":100,\"height\":80}}", "7"))
        // findPreview looks two levels deep into the camera view, and after the failed insert no
        // CameraPreview remains there.
        assertNull(findPreview(pageCore.cameraView))
        // the page's camera takes its frames until they are stopped
        assertEquals("javascript:FinChatJSBridge.invokeCallbackHandler(9,{\"errMsg\":\"cameraFrameListenerStart:ok\"})",
            invoke(webView, "cameraFrameListenerStart", "{}", "9"))
        assertEquals("javascript:FinChatJSBridge.invokeCallbackHandler(10,{\"errMsg\":\"cameraFrameListenerStop:ok\"})",
            invoke(webView, "cameraFrameListenerStop", "{}", "10"))

        // updateCamera, here switching the flash, fails because the insert brought up no camera.
        assertEquals("javascript:FinChatJSBridge.invokeCallbackHandler(8,{\"errMsg\":\"updateCamera:fail - no working camera\"})",
            invoke(webView, "updateCamera", "{\"webviewId\":5,\"cname\":\"flash\",\"data\":\"on\"}", "8"))
    }

    @Test
    fun insertCameraWritesItsPhotosToTheTempFolderAndItsVideosToTheAppletsStore() {
        File(AppConfig("cam1").getMiniAppSourcePath(activity), "pages/cam/index.html").apply { parentFile!!.mkdirs() }.writeText("<p>cam</p>")
        activity.finAppletContainer.initPages(AppConfig("cam1")).openPage("pages/cam/index")
        AppletScopeManager(activity, "cam1").setStatus("scope.camera", AppletScopeBean.Status.ALLOW)
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The camera is inserted with webviewId 6, the key under which MainHandlerHolder keeps its
        // control.
        invoke(activity.currentPage!!.currentPageCore.pageWebView!!, "insertCamera", "{\"cameraId\":2,\"webviewId\":6,\"position\":{\"width\":100,\"height\":80}}", "7")

        // the output folders the page's camera was set up with
        val session = CameraControl::class.java.getDeclaredField("session").apply { isAccessible = true }
            .get(MainHandlerHolder.getCameraControl(6, activity))
        // The control's private session field and the session's private config field are read by
        // reflection, giving the CameraConfig the session was built with.
        val paths = session.javaClass.getDeclaredField("config").apply { isAccessible = true }.get(session) as CameraSession.CameraConfig
        // Photos go to the applet's per-user temp folder, compared as a File.
        assertEquals(File(AppConfig("cam1").getMiniAppTempPathWithUserId(activity)), paths.getPhotoDir())
        // Videos go to the applet's store path, compared as getMiniAppStorePath returns it.
        assertEquals(AppConfig("cam1").getMiniAppStorePath(activity), paths.getVideoDir())
    }

    @Test
    fun takingAFrameWhileNoneArrivesFailsAfterItsWait() {
        File(AppConfig("cam1").getMiniAppSourcePath(activity), "pages/cam/index.html").apply { parentFile!!.mkdirs() }.writeText("<p>cam</p>")
        activity.finAppletContainer.initPages(AppConfig("cam1")).openPage("pages/cam/index")
        val webView = activity.currentPage!!.currentPageCore.pageWebView!!
        // No frame listener was started and no frame arrives, so the answer can only come after
        // the handler's wait.
        invoke(webView, "cameraFrameListenerRemove", "{}", "11")
        // The sleep runs in real time, and the failure is expected to have been posted by the time
        // the main looper then runs.
        Thread.sleep(3000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:FinChatJSBridge.invokeCallbackHandler(11,{\"errMsg\":\"cameraFrameListenerRemove:fail\"})",
            shadowOf(webView).lastEvaluatedJavascript)
    }

    /**
     * Searches the camera view's children and, inside each child group, their children, and
     * returns the first CameraPreview or null.
     */
    private fun findPreview(view: CameraView): CameraPreview? =
        (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<android.view.ViewGroup>()
            .flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.filterIsInstance<CameraPreview>().firstOrNull()

    @Test
    fun recordPipelineTurnsFramesOnlyOncePreparedAndScannerReadsACodeFromAFrame() {
        // 4x2 frame: Y rows 0 1 2 3 / 4 5 6 7, then one VU pair row.
        val frame = byteArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 10, 20, 30, 40)
        // The pipeline rotates by 90 and then mirrors. Together these turn each source column into
        // a row, so the 4-wide, 2-high frame comes out 2 wide and 4 high.
        val pipeline = Pipeline(listOf(RotateFilter(90), MirrorFilter()), Pipeline.PipelineContext(activity))
        // Before prepare the pipeline gives no output at all.
        assertNull(pipeline.applyFilter(frame, 4, 2))
        val size = pipeline.prepare(4, 2)
        assertEquals(listOf(2, 4), listOf(size.width, size.height))
        val turned = pipeline.applyFilter(frame, 4, 2)!!
        // Read row by row, source column 0 (0, 4) comes first, then column 1 (1, 5), and so on,
        // giving 0 4 1 5 2 6 3 7; only the 8 luma bytes are compared.
        assertArrayEquals(byteArrayOf(0, 4, 1, 5, 2, 6, 3, 7), turned.data.copyOf(8))
        // After reset the pipeline is unprepared again and returns null until the next prepare.
        pipeline.reset()
        assertNull(pipeline.applyFilter(frame, 4, 2))

        val matrix = QRCodeWriter().encode("applet-42", BarcodeFormat.QR_CODE, 120, 120)
        // An NV21 frame holds width times height luma bytes plus half as many interleaved chroma
        // bytes: 14400 + 7200 = 21600. Filling with 128 leaves the chroma neutral.
        val nv21 = ByteArray(120 * 120 * 3 / 2) { 128.toByte() }
        // Luma is written row by row at y times 120 plus x, with 0 for each set module of the code
        // and 255 elsewhere.
        for (y in 0 until 120) for (x in 0 until 120) nv21[y * 120 + x] = if (matrix[x, y]) 0 else 255.toByte()
        val scanner = BarcodeScanner(activity, CameraEngine(CameraPreview(activity)), true, false)
        assertEquals("applet-42", scanner.decode(nv21, 120, 120)?.text)
        // A frame that is 255 throughout holds no code, so decode returns null rather than
        // failing.
        assertNull(scanner.decode(ByteArray(120 * 120 * 3 / 2) { 255.toByte() }, 120, 120))
    }
}
