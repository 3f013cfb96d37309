/*
 * Process-wide state for the home community tab's back-to-top icon: per-list scroll offsets, the
 * current list index, and LiveData for the icon's visibility and the index. Scroll reports go
 * through updateScrollPoint. resetToTop and restoreToPosition set isResetting, which blocks
 * ordinary scroll reports from changing the icon until resetPointToPosition clears it about one
 * second later. scrollRecyclerToTop does not touch this state.
 */
package com.dalsalor.yiyuan.main.home.helper

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.util.ext.ActivityHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 首页社区频道回到顶部
 */
object HomeCommunityToTopHelper {

    /**
     * 刷新/切换社区列表标识
     * true: 正在刷新/切换
     */
    private var isResetting = false

    /**
     * 当前处于的社区列表下标
     */
    var currentPosition = 0

    /**
     * 页面和滚动的距离
     */
    val positionScrollOffsets = HashMap<Int, Long>()

    /**
     * 是否显示置顶图标
     */
    val pointVisibleLiveData = MutableLiveData<Boolean>()

    /**
     * 当前列表下标
     */
    val positionLiveData = MutableLiveData<Int>()

    fun scrollRecyclerToTop(recyclerView: RecyclerView) {
        // GridLayoutManager is a subclass and passes, but any other layout manager makes this a
        // no-op.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // Example: a first visible item of 3 smooth-scrolls directly. A first visible item of 40
        // first jumps to item 5, so the animation covers only five items.
        if (firstVisiblePosition < LAST_TEN_INDEX) {
            recyclerView.smoothScrollToPosition(RECYCLER_TOP_POSITION)
        } else {
            recyclerView.scrollToPosition(RECYCLER_LAST_TEN)
            recyclerView.smoothScrollToPosition(RECYCLER_TOP_POSITION)
        }
    }

    /**
     * 清空滚动距离并隐藏置顶图标
     */
    fun resetToTop(context: Context) {
        // The flag is set first, so scroll callbacks caused by the reset cannot show the icon
        // again.
        isResetting = true
        positionScrollOffsets.clear()
        pointVisibleLiveData.postValue(false)
        resetPointToPosition(context)
    }

    /**
     * 通知当前列表下标
     */
    fun notifyPointPosition() {
        positionLiveData.postValue(currentPosition)
    }

    /**
     * 根据滚动距离更新置顶图标的显示
     */
    fun updateScrollPoint(position: Int, scrollOffset: Long, isResetState: Boolean = false) {
        currentPosition = position
        positionScrollOffsets[position] = scrollOffset
        // Position and offset are still stored while a reset is running. Only calls passing
        // isResetState true go on to change the icon.
        if (isResetting && !isResetState) return
        // Example: an offset of 801 shows the icon; 800 or less hides it.
        val newVisible = scrollOffset > SHOW_POINT_MIN_OFFSET
        val oldVisible = pointVisibleLiveData.value
        // The initial null value differs from both booleans, so the first report always posts.
        // Because values are posted, this read can lag a pending post.
        if (oldVisible != newVisible) {
            pointVisibleLiveData.postValue(newVisible)
        }
    }

    fun restoreToPosition(position: Int, context: Context) {
        isResetting = true
        // A position with no stored offset is 0 and hides the icon. Passing true bypasses the
        // flag just set.
        val scrollOffset = positionScrollOffsets[position] ?: 0L
        updateScrollPoint(position, scrollOffset, true)
        resetPointToPosition(context)
    }

    private const val SHOW_POINT_MIN_OFFSET = 800L

    private const val LAST_TEN_INDEX = 6
    private const val RECYCLER_TOP_POSITION = 0
    private const val RECYCLER_LAST_TEN = 5

    private fun resetPointToPosition(context: Context) {
        // Each call starts its own timer, so the earlier of two overlapping resets clears the flag
        // for both.
        ActivityHolder.getLifecycleScope(context)?.launch {
            //延迟一秒后结束重置状态
            delay(1000)
            isResetting = false
        }
    }
}
