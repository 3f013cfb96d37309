package com.syvonix.lib.applet.page

import android.annotation.SuppressLint
import android.view.Gravity
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.video.VideoPlayerContainer
import com.syvonix.lib.applet.page.input.IdKeyboardView
import com.syvonix.lib.applet.page.input.PageBottomView
import com.syvonix.lib.applet.page.input.PageKeyboardHeightProvider
import com.syvonix.lib.applet.page.input.PageTopView
import com.syvonix.lib.applet.page.input.TextEditorManager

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

    init {
        addView(textAreasLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(inputsLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(idKeyboard, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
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
}
