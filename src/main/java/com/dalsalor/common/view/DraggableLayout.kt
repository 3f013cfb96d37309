/*
 * Takes over a touch gesture once it moves past the paging touch slop, and reports the gesture to
 * a listener. The down event is sent from dispatchTouchEvent. Later events reach the listener
 * through onTouchEvent, either after interception or when no child handles them.
 */
package com.dalsalor.common.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class DraggableLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop
    private var downPoint = PointF(0f, 0f)

    var onDraggingEventListener: DraggingEventListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            onDraggingEventListener?.invoke(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downPoint = PointF(ev.x, ev.y)
            }

            MotionEvent.ACTION_MOVE -> {
                if (isBeyondTouchSlop(ev)) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Down was already reported in dispatchTouchEvent, so it is skipped here to avoid sending
        // it twice.
        if (ev.action != MotionEvent.ACTION_DOWN) {
            onDraggingEventListener?.invoke(ev)
        }
        // Returning true on down keeps this layout as the target for the rest of the gesture, even
        // when the base class does not consume it.
        return super.onTouchEvent(ev) || ev.action == MotionEvent.ACTION_DOWN
    }

    private fun isBeyondTouchSlop(event: MotionEvent): Boolean {
        val disX = abs(event.x - downPoint.x)
        val disY = abs(event.y - downPoint.y)
        return disX >= touchSlop || disY >= touchSlop
    }

    interface DraggingEventListener: Function1<MotionEvent, Unit>
}
