/*
 * Embeds a camera preview in a mini-app page and reports each outcome back to the page as JSON.
 * openCamera checks the "scope.camera" scope and the Android CAMERA permission before insertCamera
 * parses the params, builds a positioned frame around a CameraPreview and opens the per-webview
 * CameraControl taken from MainHandlerHolder. updateCamera applies later changes to visibility,
 * position, flash, lens and frame size. sendResult posts {errMsg} replies to pageCore, and scans
 * are published as onCameraScanCode events. initialize must run before any of this, and window
 * focus changes release and later resume the camera, tracked by pendingResume.
 */
package com.syvonix.lib.applet.page.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppContextProvider
import com.syvonix.lib.applet.media.MainHandlerHolder
import com.syvonix.lib.applet.media.camera.CameraPreview
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.widget.BaseLayout
import com.google.gson.Gson
import com.google.zxing.Result
import org.json.JSONObject
import plugin.runtime.support.internal.camera.CameraControl
import plugin.runtime.support.internal.camera.CameraControl.OnReadyListener
import plugin.runtime.support.internal.camera.CameraControl.OnScanListener
import plugin.runtime.support.internal.camera.CameraControl.OutputPaths
import camerasession.CameraController
import plugin.runtime.support.internal.component.camera.session.SessionHelper
import plugin.runtime.support.internal.scan.code.ScanResultJson
import plugin.runtime.support.internal.utils.view.hasComponent
import plugin.runtime.support.internal.utils.view.round
import plugin.runtime.support.internal.utils.view.toPx
import java.io.File

class CameraView(context: Context) : BaseLayout(context) {

    private val gson: Gson by lazy { Gson() }

    /**
     * Set only by initialize; any call that reaches pageCore or appConfig before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageCore: PageCore
    private lateinit var appConfig: AppConfig

    /**
     * Most recent callback id from openCamera or updateCamera; sendResult clears it when answering
     * that same id, and onDetachedFromWindow answers any id still held here with "action fail".
     */
    private var callbackId: String? = null

    // Set when the camera was released on focus loss and has to be resumed on focus gain
    private var pendingResume = false
    /**
     * Bound to the webview's session only after the camera has opened successfully in
     * insertCamera.
     */
    private val sessionHelper: SessionHelper = SessionHelper(this)

    /**
     * Both views are created in insertCamera; setCameraHidden and the position update in
     * updateCamera dereference them, so those throw if insertCamera has not run yet.
     */
    private lateinit var frameLayout: FrameLayout
    private lateinit var cameraView: CameraPreview

    fun initialize(pageCore: PageCore, config: AppConfig) {
        this.pageCore = pageCore
        this.appConfig = config
    }

    /**
     * A null paramsStr or a null appId sends no reply at all, so the stored callbackId is only
     * answered later by onDetachedFromWindow.
     */
    fun openCamera(paramsStr: String?, callbackId: String?) {
        FLog.d(TAG, "openCamera params=$paramsStr")
        this.callbackId = callbackId
        if (paramsStr != null) {
            val appContext = (context as FinAppContextProvider).appContext
            val appId = appContext.appId
            if (appId != null) {
                val scopeManager = AppletScopeManager(context, appId)
                val request = ScopeRequest()
                request.addScope("scope.camera")
                // Each branch reports the scope outcome back to scopeManager; the four failure
                // paths send distinct errMsg texts so the page can tell a denied scope from a
                // refused or disabled permission.
                scopeManager.requestScope(request) {
                    if (it) {
                        checkPermissions(context as Activity,
                                arrayOf(Manifest.permission.CAMERA),
                                { // success
                                    scopeManager.authResultCallback("scope.camera", true)
                                    insertCamera(paramsStr, callbackId)
                                },
                                null,
                                { // authFailed
                                    scopeManager.authResultCallback("scope.camera", false)
                                    sendResult(callbackId, "insertCamera:fail unauthorized")
                                }, { // disableauthorized
                            scopeManager.authResultCallback("scope.camera", false)
                            sendResult(callbackId, "insertCamera:fail unauthorized disableauthorized")
                        })
                    } else {
                        scopeManager.authResultCallback("scope.camera", false)
                        sendResult(callbackId, "insertCamera:fail auth deny")
                    }
                }
            }
        }
    }

    private fun insertCamera(paramsStr: String?, callbackId: String?) {
        // A parse failure is only printed and returns without any callback, leaving callbackId
        // pending.
        val params = try {
            gson.fromJson<CameraParams>(paramsStr, CameraParams::class.java)
        } catch (t: Throwable) {
            t.printStackTrace()
            return
        }

        // Position values are truncated to Int before the dp-to-px conversion, so 150.7 becomes
        // 150 first; a missing value gives 0.
        val width = params.position.width?.let { toPx(it.toInt(), context) } ?: 0
        val height = params.position.height?.let { toPx(it.toInt(), context) } ?: 0

        val layoutParams = ViewGroup.MarginLayoutParams(width, height)
        layoutParams.leftMargin = params.position.left?.let { toPx(it.toInt(), context) } ?: 0
        layoutParams.topMargin = params.position.top?.let { toPx(it.toInt(), context) } ?: 0

        frameLayout = FrameLayout(context)
        // Both frame and preview carry the cameraId as tag, and the frame gets an extra tag
        // marking it as the preview's direct parent.
        frameLayout.tag = params.cameraId
        frameLayout.setTag(R.id.fin_applet_camera_direct_parent, true)

        cameraView = CameraPreview(context)
        cameraView.tag = params.cameraId

        // cameraView has just been assigned, so hiding can be applied before the views are
        // attached.
        setCameraHidden(params.hide)
        frameLayout.addView(
                cameraView,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        )
        addView(frameLayout, layoutParams)

        // Captures go to a per-user temp directory and a store directory, both created here if
        // absent.
        val tempDir = File(appConfig.getMiniAppTempPathWithUserId(context))
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }
        val persistDir = appConfig.getMiniAppStorePath(context).apply { mkdirs() }

        val cameraControl = MainHandlerHolder.getCameraControl(params.webviewId, context)
        // Hidden state and flash are stored per webview before opening, so updateCamera can later
        // restore the flash from this state.
        MainHandlerHolder.setHidden(params.webviewId, params.hide)
        MainHandlerHolder.getCameraState(params.webviewId).flash = params.flash
        // Order is setupCamera, then onReady, then openCamera, whose boolean callback tells
        // whether the camera connected.
        cameraControl.setupCamera(cameraView, OutputPaths(tempDir, persistDir), object : OnReadyListener {
            override fun onReady(wrapper: CameraControl) {
                cameraControl.openCamera(context, params) {
                    if (!it) {
                        // The view removal is posted to this view's message queue, while the
                        // failure reply is sent without waiting for it.
                        post {
                            FLog.d(TAG, "doOpenCamera fail")
                            // The preview sits in its frame, not in this layout.
                            frameLayout.removeView(cameraView)
                        }
                        sendResult(callbackId, "insertCamera:fail can not connect to camera service, may using by another app")
                        return@openCamera
                    }
                    if (params.isScanCodeMode) {
                        cameraControl.setScanListener(object : OnScanListener {
                            override fun onScan(result: Result) {
                                // Corners of the code area: points with the largest and smallest x + y
                                val maxSumResultPoint = result.resultPoints.maxByOrNull { point -> point.x + point.y }!!
                                val minSumResultPoint = result.resultPoints.minByOrNull { point -> point.x + point.y }!!

                                val json = ScanResultJson.build(
                                    result.text,
                                    result.barcodeFormat.name,
                                    null,
                                    RectF(minSumResultPoint.x,
                                        minSumResultPoint.y,
                                        maxSumResultPoint.x,
                                        maxSumResultPoint.y
                                    )
                                )
                                json.put("type", result.barcodeFormat.name)

                                post {
                                    pageCore.publishEvent("onCameraScanCode", json.toString())
                                }
                            }
                        })
                    }
                    // The ok reply carries maxZoom read from the preview, and the session is bound
                    // only on this success path.
                    sendResult(callbackId, "insertCamera:ok") { jsonObject -> jsonObject.put("maxZoom", cameraView.getMaxZoom()) }
                    MainHandlerHolder.bindSession(params.webviewId, sessionHelper)
                }
            }
        })
    }

    private fun isCameraSupported(): Boolean {
        // Gates camera release and resume in onWindowFocusChanged.
        return hasComponent(this, CameraController::class.java)
    }

    fun updateCamera(paramsStr: String?, callbackId: String?) {
        FLog.d(TAG, "updateCamera params=$paramsStr")
        this.callbackId = callbackId
        if (paramsStr != null) {
            // Without a supported camera every cname fails here; an unknown cname gets no reply,
            // and malformed JSON throws JSONException out of JSONObject.
            if (!MainHandlerHolder.isSupported()) {
                sendResult(callbackId, "updateCamera:fail - no working camera")
                return
            }
            val paramsObject = JSONObject(paramsStr)
            // optInt yields 0 when webviewId is missing.
            val webViewId = paramsObject.optInt("webviewId")
            val cname = paramsObject.optString("cname")
            when (cname) {
                "updateCamera" -> {
                    val hide = paramsObject.optBoolean("hide")
                    val position = paramsObject.optJSONObject("position")
                    MainHandlerHolder.setHidden(webViewId, hide)
                    setCameraHidden(hide)
                    // After 500 ms the flash is forced off while hidden, or restored from the
                    // stored per-webview flash when shown again.
                    postDelayed({
                        if (hide) {
                            MainHandlerHolder.getCurrentCamera().flashMode = "off"
                        } else {
                            MainHandlerHolder.getCurrentCamera().flashMode = MainHandlerHolder.getCameraState(webViewId).flash
                        }
                    }, 500)
                    if (position != null) {
                        // Position values are converted as doubles and rounded after conversion,
                        // unlike insertCamera; if the frame's params are not
                        // FrameLayout.LayoutParams the sizes are skipped, but the relayout and
                        // resetState still run.
                        frameLayout.post {
                            (frameLayout.layoutParams as? FrameLayout.LayoutParams)?.apply {
                                this.width = round(toPx(position.optDouble("width"), context)).toInt()
                                this.height = round(toPx(position.optDouble("height"), context)).toInt()
                                this.leftMargin = round(toPx(position.optDouble("left"), context)).toInt()
                                this.topMargin = round(toPx(position.optDouble("top"), context)).toInt()
                            }
                            frameLayout.requestLayout()
                            MainHandlerHolder.getCurrentCamera().resetState()
                        }
                    }
                    sendResult(callbackId, "updateCamera:ok")
                }
                "flash" -> {
                    val flash = paramsObject.optString("data", "auto")
                    // Any other value, for example "blink", falls back to "auto"; the value is
                    // stored even when the camera is shared, but then it is neither applied nor
                    // answered.
                    val realFlash = if (flash == "on" || flash == "off" || flash == "auto" || flash == "torch") flash else "auto"
                    MainHandlerHolder.getCameraState(webViewId).flash = realFlash
                    if (!MainHandlerHolder.isSharedCamera(webViewId)) {
                        MainHandlerHolder.getCurrentCamera().flashMode = realFlash
                        sendResult(callbackId, "updateCamera:ok")
                    }
                }
                "devicePosition" -> {
                    MainHandlerHolder.getCurrentCamera().switchCamera()
                    sendResult(callbackId, "updateCamera:ok")
                }
                "frameSize" -> {
                    val frameSize = paramsObject.optString("frameSize", "medium")
                    // Unknown sizes fall back to "medium", as with flash.
                    val realSize = if (frameSize == "small" || frameSize == "medium" || frameSize == "large") frameSize else "medium"
                    if (realSize.isNotEmpty()) {
                        MainHandlerHolder.getCurrentCamera().setFrameSize(realSize)
                        sendResult(callbackId, "updateCamera:ok")
                    }
                }
            }
        }
    }

    /**
     * The callback is posted so it runs on the UI thread after current work; tweak adds extra
     * fields such as maxZoom. The stored id is cleared only when it matches, so answering an older
     * id leaves a newer one pending.
     */
    private fun sendResult(callbackId: String?, errMsg: String, tweak: ((JSONObject) -> Unit)? = null) {
        post {
            val result = JSONObject()
            result.put("errMsg", errMsg)
            tweak?.invoke(result)
            pageCore.invokeCallback(callbackId, result.toString())
        }
        if (this.callbackId == callbackId) {
            this.callbackId = null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        callbackId?.let { sendResult(it, "action fail") }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // Focus handling only acts with the CAMERA permission granted, a supported camera and
        // isRecording true on the current camera.
        if (!context.isPermissionGranted(Manifest.permission.CAMERA)) return
        if (!MainHandlerHolder.isSupported()) return

        with(MainHandlerHolder.getCurrentCamera()) {
            if (!isRecording()) return
            if (hasWindowFocus) {
                if (isCameraSupported() && pendingResume) {
                    // The runnable checks focus again at run time; pendingResume is cleared only
                    // when focus is still held, so a resume that arrives after focus is lost again
                    // stays pending.
                    val runnable = {
                        if (this@CameraView.hasWindowFocus()) {
                            MainHandlerHolder.getCurrentCamera().resumeCamera { s ->
                                if (s) {
                                    // A successful resume publishes onCameraInitDone with maxZoom,
                                    // matching the data of the insertCamera ok reply.
                                    pageCore.publishEvent("onCameraInitDone", JSONObject().put("maxZoom", cameraView.getMaxZoom()).toString())
                                }
                            }

                            pendingResume = false
                        }
                        Unit
                    }

                    // On API 21 and below the resume waits 500 ms; newer versions resume
                    // immediately.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) postDelayed(runnable, 500)
                    else runnable.invoke()
                }
            } else {
                // On focus loss the flash is turned off via stopRecord; the camera is released
                // only once, because pendingResume blocks repeat releases until a resume clears
                // it.
                MainHandlerHolder.withCamera {
                    if (isFlashOn()) stopRecord()
                    if (isCameraSupported() && !pendingResume) {
                        releaseCamera()
                        pendingResume = true
                    }
                }
            }
        }
    }

    fun setCameraHidden(hide: Boolean) {
        // GONE rather than INVISIBLE, so a hidden preview takes no space in the frame.
        if (hide) cameraView.visibility = View.GONE else cameraView.visibility = View.VISIBLE
    }

    companion object {
        private val TAG: String = CameraView::class.java.simpleName
    }
}
