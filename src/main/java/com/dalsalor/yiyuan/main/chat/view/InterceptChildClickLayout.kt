/*
 * A FrameLayout that, once intercepting is switched on, keeps a tap from reaching its children:
 * the press point is stored on ACTION_DOWN, and a release within 20dp of it on both axes is
 * intercepted, while longer moves pass through as usual.
 */
package com.dalsalor.yiyuan.main.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import tsch.stech.qtech.util.DimenUtils

class InterceptChildClickLayout : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var intercepting = false
    /**
     * The tolerance is 20dp in pixels; at a density of 2 it is 40px, so a release 30px right and
     * 10px down of the press still counts as a tap.
     */
    private val touchSlop: Float = DimenUtils.dpToPx(context, 20).toFloat()
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While switched off, every event goes to the default handling and the stored press point
        // is left unchanged.
        if (!intercepting) return super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                return super.onInterceptTouchEvent(ev)
            }
            // A release near the press point counts as a tap and is kept from the children
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> if (Math.abs(ev.x - downX) > touchSlop || Math.abs(ev.y - downY) > touchSlop) {
                return super.onInterceptTouchEvent(ev)
            } else {
                // Returning true here makes the framework send the child an ACTION_CANCEL instead
                // of the release, so the child's click never fires.
                return true
            }
            else -> return super.onInterceptTouchEvent(ev)
        }
    }

    fun setInterceptTouch(interceptTouch: Boolean) {
        this.intercepting = interceptTouch
    }
}
