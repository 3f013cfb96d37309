/*
 * ViewPager whose swiping can be switched off. While scrollable is false it never intercepts, so
 * children still get touches, and events that reach it are consumed without paging.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class InterceptViewPage @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null
) : ViewPager(context, attributes) {

    private var scrollable = true

    fun setScrollable(canScroll: Boolean) {
        this.scrollable = canScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?):Boolean {
        if (!scrollable) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!scrollable) {
            // Returning true consumes the event, so it does not bubble up to parents either.
            return true
        }
        return super.onTouchEvent(event)
    }
}
