/*
 * LinearLayout that, once setRoot has given it a scrollable container, stops that container from
 * intercepting touches passing through this layout for as long as setAllowIntercept leaves this
 * on. It also records where each gesture starts and the horizontal distance moved since.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import kotlin.math.abs
import tsch.stech.qtech.util.AppLogUtil

class InterceptParentLayout @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null
) : LinearLayout(context, attributes) {

    /**
     * 可滑动的容器View
     */
    private var rootView: ViewGroup? = null

    /**
     * X of the latest down event; each move is measured from it.
     */
    private var downX = 0f

    /**
     * 是否允许生效
     */
    private var allowIntercept = true

    /**
     * 滑动的偏移量
     */
    private var moveDeltaX = 0f

    /**
     * While allowIntercept is set, every event stops rootView from intercepting, so the container
     * does not take gestures that start here. Nothing happens until setRoot is called.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (allowIntercept) rootView?.requestDisallowInterceptTouchEvent(true)
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                AppLogUtil.log("TAG", "点击》：ev.y:${ev.y}ev.x:${ev.x}")
                downX = ev.x
                clickListener?.onClick()
            }
            MotionEvent.ACTION_MOVE -> {
                AppLogUtil.log("TAG", "上下滑动》：ev.y:${ev.y}ev.x:${ev.x}")
                // Absolute value, so equal moves to the left or right give the same delta, e.g. a
                // down at 100 and a move to 70 give 30.
                moveDeltaX = abs(ev.x - downX)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setAllowIntercept(allow: Boolean) {
        // Takes effect from the next dispatched event; switching it off does not withdraw a
        // request already sent to rootView.
        allowIntercept = allow
    }

    fun setRoot(root: ViewGroup) {
        // Replaces any earlier container; only the latest one receives the disallow requests.
        rootView = root
    }

    private var clickListener: ClickListener? = null

    interface ClickListener {
        fun onClick()
    }
}
