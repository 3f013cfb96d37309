package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that tells a [ScrollViewListener] each scroll change, whether the end of the
 * content is reached, and when a scroll stops (after a fling: fastScroll true).
 */
class ObservableScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface ScrollViewListener {
        fun onScrollChanged(scrollView: NestedScrollView?, l: Int, t: Int, oldl: Int, oldt: Int)
        fun onScrollEnded(fastScroll: Boolean) {}
        fun onScrollBottom(bottom: Boolean) {}
    }

    private var scrollViewListener: ScrollViewListener? = null
    private var flinging = false

    fun setScrollViewListener(listener: ScrollViewListener?) {
        scrollViewListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val listener = scrollViewListener ?: return
        listener.onScrollChanged(this, l, t, oldl, oldt)
        listener.onScrollBottom(!canScrollVertically(1))
    }

    override fun fling(velocityY: Int) {
        super.fling(velocityY)
        flinging = true
    }

    override fun computeScroll() {
        super.computeScroll()
        // A fling ends when the scroller has no more offsets to apply.
        if (flinging && scrollY == 0 || flinging && !canScrollVertically(if (scrollY > 0) 1 else -1)) {
            flinging = false
            scrollViewListener?.onScrollEnded(true)
        }
    }

    override fun stopNestedScroll(type: Int) {
        super.stopNestedScroll(type)
        // The scroller stops its non-touch nested scroll once a fling has finished or been stopped.
        if (flinging && type == ViewCompat.TYPE_NON_TOUCH) {
            flinging = false
            scrollViewListener?.onScrollEnded(true)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.onTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_UP && !flinging) {
            scrollViewListener?.onScrollEnded(false)
        }
        return handled
    }
}
