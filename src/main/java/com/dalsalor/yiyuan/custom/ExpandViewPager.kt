/*
 * ViewPager that takes over a gesture once it moves horizontally beyond the paging touch slop. On
 * each down event it asks its ancestors not to intercept the rest of that gesture.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class ExpandViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Scaled paging slop in pixels from ViewConfiguration, used as the minimum horizontal travel
     * before the pager intercepts.
     */
    private val touchSlop: Int
    private var downX: Float = 0f
    private var downY: Float = 0f

    init {
        val viewConfig = ViewConfiguration.get(context)
        touchSlop = viewConfig.scaledPagingTouchSlop
    }


    /**
     * 滑动距离超过阈值时拦截touch事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercepts once a mostly horizontal move passes the paging slop, so vertical drags are
        // left to children. The start point is reset on every DOWN.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                val dx = x - downX
                val dy = y - downY
                // For example, with a slop of 16: dx 20 and dy 5 intercepts, while dx 20 and dy 25
                // does not, and neither does dx 10.
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // The request travels up to the ancestor ViewGroups, which then stop intercepting the
            // later events of this gesture.
            requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }

}
