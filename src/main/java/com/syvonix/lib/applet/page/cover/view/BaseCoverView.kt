/*
 * Turns touches on a native cover view into either a click or a drag that is handed to the page's
 * web view. The view is its own content container. On touch down it keeps a copy of the down event
 * and tells the web view to stop handling touches. A move of more than 10 pixels from that copy
 * ends click tracking and passes the move to the web view. A touch up while tracking reports the
 * stored down event as a click through the callback. coverParams is lateinit and is read on every
 * touch, so it must be set before the first touch arrives.
 */
package com.syvonix.lib.applet.page.cover.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.CoverAdapter
import com.syvonix.lib.applet.page.components.coverview.CoverComponentView
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

/**
 * 原生组件的ViewGroup封装基类
 *
 * 1) 处理单击消息发送给前端断，双击目前前端实现，所以不处理双击<br>
 * 2) 处理滑动行为，组件内部产生滑动时屏蔽下层Webview滑动效果(父元素有Scroll则忽略)，离开组件时重新开启Webview的滑动效果
 */
internal abstract class BaseCoverView<T : CoverAdapter>
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
            override val callback: CoverComponentView.TouchCallback? = null) :
    FrameLayout(context, attrs, defStyle), CoverComponentView<T> {

    override lateinit var coverParams: CoverParams
    var pageCore: PageCore? = null
    private var isTracking: Boolean = false
    override var parentCover: CoverComponentView<out CoverAdapter>? = null
    private var downEvent: MotionEvent? = null
    /**
     * parentCover is set only when parent is itself a cover, so a plain FrameLayout leaves it
     * null; the adapter does the actual attaching.
     */
    fun bindParent(parent: FrameLayout, coverParams: CoverParams, pageCore: PageCore?) {
        if (parent is CoverComponentView<*>) {
            parentCover = parent
        }
        coverAdapter.addToParent(parent, coverParams)
        this.pageCore = pageCore
    }

    override fun updateCoverParams(coverParams: CoverParams) {
        coverAdapter.updateParams(coverParams)
    }

    // 自身即为内容容器
    override val contentView by lazy { this }

    abstract override val coverAdapter: T

    override fun addCover(cover: CoverComponentView<out CoverAdapter>) {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event matches no branch and is consumed by the final return true.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                updateWebViewTouch(false, null)
                isTracking = true
                // obtain makes a copy that outlives the original event, so the previous copy is
                // recycled before it is replaced.
                downEvent?.recycle()
                downEvent = MotionEvent.obtain(event)
            }
            MotionEvent.ACTION_UP -> {
                if (isTracking && downEvent != null) {
                    // The click is reported with the down event's coordinates, not the up event's.
                    callback?.onCoverClick(this, downEvent!!)
                }
                updateWebViewTouch(false, null)
            }
            MotionEvent.ACTION_CANCEL -> {
                isTracking = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (downEvent == null) {
                    isTracking = false
                    updateWebViewTouch(true, event)
                } else {
                    // Example: a down at (100,100) and a move to (105,112) give dy = 12 > 10, so
                    // the gesture becomes a drag and the method returns false.
                    if (Math.abs(event.x - downEvent!!.x) > 10 || Math.abs(event.y - downEvent!!.y) > 10){
                        isTracking = false
                        updateWebViewTouch(true, event)
                    }else{
                        updateWebViewTouch(false, null)
                        // Moves inside the 10-pixel slop keep the gesture here, so a later up can
                        // still count as a click.
                        return true
                    }

                }
                return false
            }
        }
        return true
    }

    fun updateWebViewTouch(disallowEdit: Boolean, event: MotionEvent?) {
        // A null flag counts as false here. Covers inside a CoverScrollView never touch the web
        // view, because the scroll view does the scrolling.
        if (coverParams.inScrollCoverView != true) {
            pageCore?.pageWebView?.onCoverTouch(disallowEdit, event)
        }

    }

    companion object {

    }
}
