package com.syvonix.lib.applet.page

import android.annotation.SuppressLint
import android.view.Gravity
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.view.webview.PageWebView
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
        addView(idKeyboard, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(toastView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The page's error is taken down. */
    fun do__3() {
        errorView.visibility = GONE
    }

    /** The page at [path] does not exist: the service hears it, as its app's onPageNotFound. */
    fun u() {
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
     * A page API the native side invokes on this page: showing one of its live players or
     * pushers; another API fails.
     */
    fun invokeApi(webView: PageWebView?, event: String, params: String?, callback: ICallback?) {
        when (event) {
            "showLivePlayer" -> livePlayerContainer.show(event, params, callback)
            "showLivePusher" -> livePusherContainer.show(event, params, callback)
            else -> callback?.onFail(apiFail(event, "not supported"))
        }
    }

    /**
     * The page's web view joins its layout and loads the page's html from the applet's source; a
     * page its package lacks shows its error instead.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface")
    fun loadPage() {
        val html = File(page.appConfig.getMiniAppSourcePath(activity), path.substringBefore('?') + ".html")
        if (!html.isFile) {
            return activity.finAppletContainer.launchHandler.showPageError(this,
                Error(404, activity.getString(R.string.fin_applet_page_file_not_found), html.path))
        }
        pageWebView = PageWebView(activity).apply {
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            addJavascriptInterface(Bridge(), "NativeBridge")
            htmlWebLayout.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            loadUrl("file://" + html.absolutePath)
        }
    }

    /** What the page's script calls on the native side: its events go to the service. */
    private inner class Bridge {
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
