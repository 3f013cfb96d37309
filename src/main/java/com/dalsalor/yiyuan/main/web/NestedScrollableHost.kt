package com.dalsalor.yiyuan.main.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Wraps a scrolling child placed inside a pager. Once a drag is found to run along the child's
 * axis and the child can still scroll that way, the parents are asked not to take the gesture,
 * so the child scrolls instead of the pager turning.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val child = if (childCount > 0) getChildAt(0) else null
        if (child != null) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x
                    startY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - startX
                    val dy = e.y - startY
                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        val horizontal = abs(dx) > abs(dy)
                        val canScroll = if (horizontal) {
                            child.canScrollHorizontally(if (dx > 0) -1 else 1)
                        } else {
                            child.canScrollVertically(if (dy > 0) -1 else 1)
                        }
                        parent.requestDisallowInterceptTouchEvent(canScroll)
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
