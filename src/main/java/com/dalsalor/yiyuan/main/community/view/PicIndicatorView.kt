/*
 * Draws a row of page dots for an image set and marks one of them as selected. update must run
 * first: it fills the states list that the adapter reads and records a minimum width that reaches
 * the selected dot. setSelected then moves the single true entry and redraws. After the next
 * layout it shifts the row one dot if the selection sits at the first or last fully visible
 * position. Touches never reach the list, so only this code scrolls it.
 */
package com.dalsalor.yiyuan.main.community.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.CommunityDetailContentPicIndicatorAdapter
import com.norteria.yiyuan.R

class PicIndicatorView constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * There is one entry per image, and at most one is true. The adapter holds this same list, so
     * changes show after a notify.
     */
    private val states = mutableListOf<Boolean>()

    private val recyclerViewId = View.generateViewId()
    private val layoutManager = SmoothScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * This is null until update runs, and until then measuring leaves the list's width alone.
     */
    private var selectedWidth: Int? = null

    private val recyclerView = RecyclerView(context).also {
        it.id = recyclerViewId
        it.layoutManager = layoutManager
        it.adapter = CommunityDetailContentPicIndicatorAdapter(states)
    }.also {
        addView(it)
    }

    // Intercepting from the first touch keeps the indicator list from reacting to the user
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass finds the list's natural width. Its width is then raised to at least
        // selectedWidth, and the second pass applies the new size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val child = findViewById<View>(recyclerViewId)
        selectedWidth?.let {
            child.updateLayoutParams<ViewGroup.LayoutParams> {
                width = child.measuredWidth.coerceAtLeast(it)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelected(position: Int) {
        // Clearing the old true entry keeps one dot selected. position must be below the count set
        // by update, or states[position] throws.
        val index = states.indexOf(true)
        if (index >= 0) {
            states[index] = false
        }
        states[position] = true
        recyclerView.adapter?.notifyDataSetChanged()

        // After the next layout, scroll one step when the selection sits at a visible edge
        recyclerView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener right away makes this a one-time check for this selection
                // only.
                v.removeOnLayoutChangeListener(this)
                val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // For example, with dots 0 to 4 fully visible and position 4 of 8, it scrolls to
                // 1. Snapped to the start, that shows dots 1 to 5.
                if (position == lastVisiblePosition && position < states.size - 1) {
                    recyclerView.smoothScrollToPosition(firstVisiblePosition + 1)
                } else if (position == firstVisiblePosition && position > 0) {
                    recyclerView.smoothScrollToPosition(firstVisiblePosition - 1)
                }
            }
        })
    }

    fun update(imageCount: Int, selectedIndex: Int) {
        // With selectedIndex 3 this is one selected width, three dot widths and three gaps. With 0
        // it is the selected width alone.
        selectedWidth = context.resources.getDimensionPixelSize(R.dimen.post_detail_pic_indicator_selected_width) +
                selectedIndex * context.resources.getDimensionPixelSize(R.dimen.post_detail_pic_indicator_width) +
                selectedIndex * context.resources.getDimensionPixelSize(R.dimen.post_detail_pic_indicator_gap)

        states.clear()
        // Every dot starts unselected. No notify happens here, so the list redraws at the next
        // setSelected.
        repeat(imageCount) {
            states.add(false)
        }
    }

    private class SmoothScrollLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
            val scroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                // Aligning the target with the start edge makes a scroll to first plus one shift
                // the row by exactly one dot.
                override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
                // Time per pixel is 1000 divided by the screen dpi, for example about 2.08 ms at
                // 480 dpi.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 1000f / displayMetrics.densityDpi.toFloat()
            }
            scroller.targetPosition = position
            startSmoothScroll(scroller)
        }
    }
}
