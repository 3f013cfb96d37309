package com.syvonix.lib.applet.page

import android.annotation.SuppressLint
import android.view.Gravity
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.page.camera.CameraView
import com.syvonix.lib.applet.page.dialog.PagePickers
import com.syvonix.lib.applet.page.input.TextAreaConfirmBarController
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.ApiCallbacks
import com.syvonix.lib.applet.media.MainHandlerHolder
import com.syvonix.lib.applet.media.camera2.CameraFrameWriter
import dralavio.TbsChecker
import dralavio.WebViewFactory
import org.json.JSONObject
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.video.VideoPlayerContainer
import com.syvonix.lib.applet.page.input.IdKeyboardView
import com.syvonix.lib.applet.page.input.PageBottomView
import com.syvonix.lib.applet.page.input.PageKeyboardHeightProvider
import com.syvonix.lib.applet.page.input.PageTopView
import com.syvonix.lib.applet.page.input.TextEditorManager
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.page.components.map.MapLayout
import com.syvonix.lib.applet.page.embedded.manager.EmbeddedManager
import com.syvonix.lib.applet.page.live.LivePlayerContainer
import com.syvonix.lib.applet.page.live.LivePusherContainer
import com.syvonix.lib.applet.page.view.PageErrorView
import com.syvonix.lib.applet.widget.ToastView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.model.Error
import java.io.File

/**
 * The content of one page: the view its web view and native components sit in, known to the
 * applet's service by its view id.
 */
@SuppressLint("ViewConstructor")
class PageCore(
    val activity: FinAppHomeActivity,
    val page: AppletPage,
    val path: String,
    private val viewId: Int
) : FrameLayout(activity) {

    fun getCurrentViewId(): Int = viewId

    /** The page's web view, once the page has one. */
    var pageWebView: PageWebView? = null

    /** The layer of the page's video players, under its other native views; laid in on first use. */
    val videoPlayerContainer: VideoPlayerContainer by lazy {
        VideoPlayerContainer(activity, viewId).also { addView(it, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }

    /** The page's keyboard for ID-card inputs, at its bottom. */
    val idKeyboard: IdKeyboardView = IdKeyboardView(activity)

    val keyboardHeightProvider: PageKeyboardHeightProvider = PageKeyboardHeightProvider(this)

    private val inputsLayout = PageTopView(this)
    private val textAreasLayout = PageBottomView(this)

    /** The page's native inputs (over the page) and textareas (under the inputs). */
    val textEditorManager: TextEditorManager = TextEditorManager(activity, this, inputsLayout, textAreasLayout)

    /** The bar with 完成 over the keyboard while a textarea is edited, over the editors. */
    private val textAreaConfirmBarLayout = FrameLayout(activity).apply { visibility = GONE }
    val textAreaConfirmBarController = TextAreaConfirmBarController(this, textAreaConfirmBarLayout)

    /** The camera's frames, as the page takes them (the next on each remove). */
    private val cameraFrameWriter by lazy { CameraFrameWriter(activity, "cameraFrameListenerStart") }

    /** The page's camera, under its other native views; laid in on first use. */
    val cameraView: CameraView by lazy {
        CameraView(activity).also { it.initialize(this, page.appConfig); addView(it, 1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }

    /** The layout the page's web content shows in, and the error and tip shown over it. */
    val htmlWebLayout: FrameLayout = FrameLayout(activity)
    val errorView: PageErrorView = PageErrorView(activity)
    val toastView: ToastView = ToastView(activity)

    /** The error the page failed to load with, null while it has none. */
    var error: com.syvonix.lib.applet.model.Error? = null

    /** The page's native maps, live players and live pushers, under its text editors. */
    val mapLayout: MapLayout = MapLayout(this)
    val livePlayerContainer: LivePlayerContainer = LivePlayerContainer(this)
    val livePusherContainer: LivePusherContainer = LivePusherContainer(this)

    /** Makes the clients of the page's same-layer (embedded) widgets for its web view. */
    val embeddedManager: EmbeddedManager by lazy { EmbeddedManager(this) }

    init {
        addView(htmlWebLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(mapLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(livePlayerContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(livePusherContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(textAreasLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(inputsLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(textAreaConfirmBarLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(idKeyboard, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(toastView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The page's error is taken down. */
    fun hideError() {
        errorView.visibility = GONE
    }

    /** The page at [path] does not exist: the service hears it, as its app's onPageNotFound. */
    fun notifyPageNotFound() {
        activity.subscribeHandler("onPageNotFound", org.json.JSONObject().put("path", path).toString(), viewId, null)
    }

    /** The editors hear the keyboard's height while the page is in the window. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        textEditorManager.onResume()
    }

    override fun onDetachedFromWindow() {
        textEditorManager.onDestroy()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        keyboardHeightProvider.onSizeChanged(w, h)
    }

    /**
     * The confirm button above the keyboard of a textarea: the service hears it for this page.
     */
    fun onTextAreaConfirm() {
        activity.subscribeHandler("onTextAreaConfirm", "{}", viewId, null)
    }

    /**
     * A page API invoked on this page, by the native side or the page's script ([callbackId]):
     * showing one of its live players or pushers, its camera (and its frames: names chosen, as no
     * code gives them), a textarea or a picker; another API fails.
     */
    fun invokeApi(webView: PageWebView?, event: String, params: String?, callback: ICallback?, callbackId: String? = null) {
        when (event) {
            "showLivePlayer" -> livePlayerContainer.show(event, params, callback)
            "showLivePusher" -> livePusherContainer.show(event, params, callback)
            "insertCamera" -> cameraView.openCamera(params, callbackId)
            "updateCamera" -> cameraView.updateCamera(params, callbackId)
            "cameraFrameListenerStart" -> if (MainHandlerHolder.listenFrames(cameraFrameWriter)) callback?.onSuccess(apiOk(event))
                else callback?.onFail(apiFail(event, "no camera"))
            "cameraFrameListenerRemove" -> cameraFrameWriter.takeFrame(callback?.let { ApiCallbacks.WrappedCallback(it) })
            "cameraFrameListenerStop" -> { cameraFrameWriter.stop(); callback?.onSuccess(apiOk(event)) }
            "showTextArea" -> textEditorManager.showTextArea(params, callbackId)
                .let { if (it != null) callback?.onSuccess(apiOk(event)) else callback?.onFail(apiFail(event)) }
            "showDatePickerView", "showPickerView", "showRegionPickerView" -> PagePickers(activity).show(event, params, callback)
            else -> callback?.onFail(apiFail(event, "not supported"))
        }
    }

    /**
     * The page's web view joins its layout and loads the page's html from the applet's source; a
     * page its package lacks shows its error instead. The web view factory makes it on the system
     * core where X5 is disabled or has no core here (the page's bridge needs the system core's view).
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface")
    fun loadPage() {
        val html = File(page.appConfig.getMiniAppSourcePath(activity), path.substringBefore('?') + ".html")
        if (!html.isFile) {
            return activity.finAppletContainer.launchHandler.showPageError(this,
                Error(404, activity.getString(R.string.fin_applet_page_file_not_found), html.path))
        }
        val disableX5 = activity.mAppConfig.isDisableTbs || !TbsChecker().canUseTbs(activity)
        pageWebView = (WebViewFactory.createWebView(activity, disableX5) as? PageWebView ?: PageWebView(activity)).apply {
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            addJavascriptInterface(Bridge(), "NativeBridge")
            htmlWebLayout.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            loadUrl("file://" + html.absolutePath)
        }
    }

    /** What the page's script calls on the native side: its APIs, answered to it; its events go to the service. */
    private inner class Bridge {
        @JavascriptInterface
        fun invokeHandler(event: String?, params: String?, callbackId: String?) {
            post {
                invokeApi(pageWebView, event.orEmpty(), params, object : ICallback {
                    override fun onSuccess(result: JSONObject?) = invokeCallback(callbackId, (result ?: JSONObject()).toString())
                    override fun onFail(result: JSONObject?) = invokeCallback(callbackId, (result ?: apiFail(event.orEmpty())).toString())
                }, callbackId)
            }
        }

        @JavascriptInterface
        fun publishHandler(event: String?, params: String?, viewIds: String?) {
            post { this@PageCore.publishHandler(event.orEmpty(), params ?: "{}") }
        }
    }

    /** An event of this page's native components to the applet's service. */
    fun publishHandler(event: String, params: String) {
        // Through the applet's loader, which watches the page's launch (DOMContentLoaded: its cold start).
        activity.appletLoader?.notifyServiceSubscribeHandler(event, params, viewId) ?: activity.subscribeHandler(event, params, viewId, null)
    }

    /** An event of this page's native components (the camera's) to the applet's service. */
    fun publishEvent(event: String, params: String) {
        publishHandler(event, params)
    }

    /** The answer to the page's call [callbackId], to the page's script. */
    fun invokeCallback(callbackId: String?, result: String) {
        pageWebView?.evaluateJavascript("javascript:FinChatJSBridge.invokeCallbackHandler($callbackId,$result)", null)
    }
}
