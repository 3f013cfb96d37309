/*
 * Moves a RightSlipRecyclerView sideways with damping while a drag runs past its scroll end. It
 * starts from the pointer, start position and direction that IdleSlipCallback stored in
 * mStartAttr. Each move turns into a new translationX, passed on through overScrollListener.
 * Control goes back to the idle state when the drag returns past the start. It goes to the
 * bounce-back state on a new touch-down or a different pointer.
 */
package app.lib.core.tab.recycler.slip

import android.view.MotionEvent
import android.view.View
import com.dalsalor.yiyuan.custom.recycleview.RightSlipRecyclerView
import app.ui.common.callback.TouchCallback

/**
 * <pre>
 *     desc   : OverScrollCallback
 * </pre>
 */
class OverScrollCallback(private val recyclerView: RightSlipRecyclerView) : TouchCallback{

    // 一轮滑动的状态
    private val slipProgress = SlipProgress()

    // 滑动方向与顺滑方向一致的阻尼，值越大，越不好滑动
    private val sameDirectionDamping = 2f
    // 滑动方向与顺滑方向相反的阻尼
    private val oppositeDirectionDamping = 1f


    override fun onTouchDown(event: MotionEvent): Boolean {
        // Any touch-down leaves this state for bounce-back; returning false leaves the event
        // unconsumed.
        recyclerView.mBounceBackState?.run {
            changeState(this)
        }
        return false
    }

    override fun onTouchMove(event: MotionEvent): Boolean {
        val mStartAttr = recyclerView.mStartAttr
        // A pointer other than the one recorded on entry ends the drag: switch to bounce-back and
        // consume the event.
        if (mStartAttr.playState != event.getPointerId(0)) {
            recyclerView.mBounceBackState?.run {
                changeState(this)
            }
            return true
        }

        if (!updateProgress(recyclerView, slipProgress, event)) {
            return true
        }

        // A move in the recorded direction is halved (damping 2), a move back applies in full
        // (damping 1); e.g. duration -10 in the locked direction adds -5 to slipProgress.progress.
        val damping = if (slipProgress.isSeeking == mStartAttr.isLocked)
            sameDirectionDamping else oppositeDirectionDamping
        val progress = slipProgress.duration / damping + slipProgress.progress

        //检测手势是否越过起始位置
        val forwardOverDrag = progress <= mStartAttr.volume && mStartAttr.isLocked && !slipProgress.isSeeking
        val reverseOverDrag = progress >= mStartAttr.volume && !mStartAttr.isLocked && slipProgress.isSeeking
        if (forwardOverDrag || reverseOverDrag){
            translateView(recyclerView, mStartAttr.volume, event) //定位到准确位置
            recyclerView.mIdleState?.run {
                changeState(this)
            }
            return true
        }

        if (recyclerView.parent != null) {
            recyclerView.parent.requestDisallowInterceptTouchEvent(true)
        }

        //重新计算速度
        val dt = event.eventTime - event.getHistoricalEventTime(0)
        if (dt > 0) {
            recyclerView.mVelocity = slipProgress.duration / damping / dt
        }

        //回弹移动view
        applyOverScroll(recyclerView, progress)
        return true
    }

    override fun onStateEnter(fromState: TouchCallback) {

    }

    /**
     * offsetLocation shifts the event so its x equals transX; e.g. x = 120 and transX = 0 shift it
     * by -120.
     */
    private fun translateView(progressView: View, transX: Float, event: MotionEvent) {
        progressView.translationX = transX
        //重置touch的坐标
        event.offsetLocation(transX - event.getX(0), 0f)
    }

    private fun applyOverScroll(progressView: View, translationX: Float) {
        progressView.translationX = translationX
        recyclerView.overScrollListener?.run {
            onFloatToggle(translationX, true)
        }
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

    private fun updateProgress(progressView: View, progress: SlipProgress?, event: MotionEvent): Boolean {
        if (event.historySize == 0) {
            return false
        }
        val dy = event.getY(0) - event.getHistoricalY(0, 0)
        val dx = event.getX(0) - event.getHistoricalX(0, 0)
        if (Math.abs(dy) > Math.abs(dx)) {
            return false
        }
        progress?.startX = progressView.translationX
        progress?.duration = dx
        progress?.isSeeking = progress?.duration!! > 0
        return true
    }
}
