/*
 * A SwipeRecyclerView that calls an OnLoadListener when the list nears its end, using the trigger
 * chosen by mode. Mode 0 fires when scrolling settles with the last item visible after a rightward
 * drag. Mode 1 fires during downward scrolling near the tail. The scroll listener is installed on
 * the first global layout, and the loading flag blocks further calls until the caller invokes
 * resetLoading.
 */
package com.dalsalor.yiyuan.custom.recycleview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class LoadSwipeRecycleView(context: Context?, attrs: AttributeSet?) : SwipeRecyclerView(context, attrs) {

    private var onLoadListener: OnLoadListener? = null
    /**
     * 0 selects the idle, right-drag trigger and 1 selects the scroll-distance trigger; any other
     * value disables both.
     */
    var mode = 0
    private var downX = 0f
    var mX = 0f
    var movingRight = false
    var rightOfDown = false
    private var loading = false
    private val logTag = "LoadRecyclerView"
    /**
     * How many items from the end count as near enough in mode 1. With 20 items and accuracy 4,
     * reaching last visible position 16 while scrolling down triggers a load.
     */
    var accuracy = 4

    /**
     * Runs once: it installs the scroll listener after the first layout and then removes itself,
     * so later layouts don't add duplicate scroll listeners.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            initScrollListener()
            removeLayoutListener(this@LoadSwipeRecycleView, this)
        }
    }

    init {
        layoutManager = LinearLayoutManager(context)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun setOnLoadListener(onLoadListener: OnLoadListener?) {
        this.onLoadListener = onLoadListener
    }

    /**
     * Both triggers call findLastVisibleItemPosition, which is why any other layout manager is
     * rejected with an exception.
     */
    private fun initScrollListener() {
        val manager = layoutManager
        if (manager !is LinearLayoutManager) {
            throw IllegalStateException("$logTag 的布局管理器只能为 LinearLayoutManager")
        }

        // 关闭 ItemView 交换时的闪烁
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        addOnScrollListener(object : OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (mode != 0 ) {
                    return
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val totalItemCount = manager.itemCount
                    // Example: with 10 items and last visible position 9, 10 <= 10 holds, so the
                    // last item counts as visible.
                    val lastItemVisible = totalItemCount <= manager.findLastVisibleItemPosition() + 1
                    // Lists with fewer than two items never trigger a load in mode 0.
                    val canLoadMore = totalItemCount >= 2
                    // movingRight and rightOfDown are set only by rightward finger movement in onTouchEvent.
                    // loading stays true until resetLoading(), so onLoad fires once per request.
                    if (!loading && lastItemVisible && canLoadMore && movingRight && rightOfDown) {
                        loading = true
                        onLoadListener?.onLoad()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (mode != 1) {
                    return
                }
                // dy > 0 limits this to downward scrolling, so scrolling back up near the end does
                // not load.
                if (manager.findLastVisibleItemPosition() >= manager.itemCount - accuracy && dy > 0) {
                    if (loading) {
                        return
                    }
                    loading = true
                    onLoadListener?.onLoad()
                }
            }
        })
    }

    private fun removeLayoutListener(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        val viewTreeObserver = view.viewTreeObserver
        if (!viewTreeObserver.isAlive) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        } else {
            viewTreeObserver.removeGlobalOnLayoutListener(listener)
        }
    }


    /**
     * Only records the finger's x positions for mode 0's direction check, and always hands the
     * event to the base class, so swiping and scrolling behave as usual.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
            }
            MotionEvent.ACTION_MOVE -> {

                // rightOfDown tracks direction relative to the down point. movingRight tracks direction relative
                // to the previous move.
                if (event.x - downX < 0) {
                    rightOfDown = false
                }
                if (event.x - downX > 0) {
                    rightOfDown = true
                }
                // mX starts at 0, so the first recorded move only stores a position and sets no
                // direction.
                if (mX != 0f) {
                    if (event.x - mX > 0) {
                        movingRight = true
                    }
                    if (event.x - mX < 0) {
                        movingRight = false
                    }
                }

                mX = event.x
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Callers must invoke this after each load finishes; until then neither mode delivers another
     * onLoad.
     */
    fun resetLoading() {
        loading = false
    }

    interface OnLoadListener {
        fun onLoad()
    }
}
