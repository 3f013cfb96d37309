/*
 * Hands a horizontal drag on a RightSlipRecyclerView to the over-scroll state once the list cannot
 * scroll further. Each move becomes a SlipProgress. If the move qualifies, its pointer id,
 * progress and direction go into mStartAttr. mCurrentState then switches to mOverScrollingState,
 * which gets the same event at once.
 */
package app.lib.core.tab.recycler.slip

import android.view.MotionEvent
import android.view.View
import com.dalsalor.yiyuan.custom.recycleview.RightSlipRecyclerView
import app.ui.common.callback.TouchCallback

/**
 * <pre>
 *     desc   : IdleSlipCallback
 * </pre>
 */
class IdleSlipCallback(private var recyclerView : RightSlipRecyclerView) : TouchCallback{

    private val slipProgress = SlipProgress()

    override fun onTouchDown(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchMove(event: MotionEvent): Boolean {
        if (!updateProgress(recyclerView, slipProgress, event)) {
            return false
        }
        var handled = false
        // canOverScroll returns false, so only the second test can pass: the list cannot scroll in
        // the positive direction and dx <= 0.
        if (canOverScroll(recyclerView) && slipProgress.isSeeking
            || isAtEnd(recyclerView) && !slipProgress.isSeeking) {
            recyclerView.mStartAttr.run {
                setPlayState(event.getPointerId(0))
                setVolume(slipProgress.progress)
                setLocked(slipProgress.isSeeking)
            }
            recyclerView.mOverScrollingState?.let { changeState(it) }
            recyclerView.mOverScrollingState?.let { handled = it.onTouchMove(event) }
        }
        return handled
    }

    override fun onStateEnter(fromState: TouchCallback) {

    }

    /**
     * 改变状态
     */
    private fun changeState(newState: TouchCallback) {
        val oldState = recyclerView.mCurrentState
        recyclerView.mCurrentState = newState
        if (oldState != null) {
            recyclerView.mCurrentState?.onStateEnter(oldState)
        }
    }

    /**
     * 是否需要过度滚动
     */
    private fun canOverScroll(progressView: View): Boolean {
        return false
    }

    /**
     * 检查是否已滚动到末端
     */
    private fun isAtEnd(progressView: View): Boolean {
        return !progressView.canScrollHorizontally(1)
    }

    /**
     * Compares pointer 0 with the oldest sample in this batch; e.g. dx = -8, dy = 3 returns true
     * with isSeeking false, while dx = 2, dy = 5 returns false.
     */
    private fun updateProgress(progressView: View, progress: SlipProgress, event: MotionEvent): Boolean {
        if (event.historySize == 0) {
            return false
        }
        val dy = event.getY(0) - event.getHistoricalY(0, 0)
        val dx = event.getX(0) - event.getHistoricalX(0, 0)
        if (Math.abs(dy) > Math.abs(dx)) {
            return false
        }

        progress.run {
            startX = progressView.translationX
            duration = dx
            isSeeking = duration > 0
        }
        return true
    }
}
