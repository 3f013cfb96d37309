/*
 * A horizontal pager snap helper that aligns the snapped item's left edge with the list's left
 * padding. findSnapView picks the item to settle on and calculateDistanceToFinalSnap returns the
 * horizontal scroll needed to align it. A fling moves at most one item from that snap view. The
 * orientation helper is created on first use and then cached.
 */
package com.dalsalor.yiyuan.main.game.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class AlignLeftPagerSnapHelper:PagerSnapHelper() {

    /**
     * Cached by getHorizontalHelper and kept for later calls, even if a different layout manager
     * is passed.
     */
    var horizontalHelper: OrientationHelper? = null

    /**
     * A positive result means the view starts to the right of the padded edge, so the list scrolls
     * forward by that amount.
     */
    fun computeStartOffset(targetView: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(targetView) - helper.startAfterPadding
    }

    /**
     * Requires a LinearLayoutManager and returns null when nothing is visible.
     */
    fun findEdgeView(layoutManager: LinearLayoutManager, helper: OrientationHelper): View?{
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val lastItemIndex = layoutManager.itemCount -1
        if (firstVisibleItemPosition == -1) return null

        val firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition)
        return when {
            // If the first visible view shows less than half its width, the next item is chosen.
            // For example, a 300 px item ending at 120 px gives 120 < 150.
            helper.getDecoratedEnd(firstVisibleView) < helper.getDecoratedMeasurement(firstVisibleView) / 2 -> layoutManager.findViewByPosition(firstVisibleItemPosition + 1)
            // When the last item is fully visible, the last item is the snap target.
            lastVisibleItemPosition == lastItemIndex -> layoutManager.findViewByPosition(lastItemIndex)
            else -> firstVisibleView
        }
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // The second value is zero, so snapping only moves horizontally.
        return intArrayOf(computeStartOffset(targetView, getHorizontalHelper(layoutManager)), 0)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        return findEdgeView(layoutManager as LinearLayoutManager, getHorizontalHelper(layoutManager))
    }

    /**
     * Only the sign of velocityX matters. Zero or positive moves forward, and negative moves back.
     * For example, position 0 with velocity -500 stays at 0.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val snapView = findSnapView(layoutManager) ?: return -1
        val currentPosition = layoutManager.getPosition(snapView)
        val targetPosition = if (velocityX < 0){
            (currentPosition - 1).coerceAtLeast(0)
        }else {
            (currentPosition + 1).coerceAtMost(layoutManager.itemCount - 1)
        }
        return targetPosition
    }

    fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        return horizontalHelper?:OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }
    }

}
