package base.common.core.tab.recycler.slip

import android.animation.ValueAnimator
import android.view.MotionEvent
import com.dalsalor.yiyuan.custom.recycleview.RightSlipRecyclerView

/**
 * After the finger lifts: the offset runs back to 0, each step reported with state false (the first
 * one is where the listener decides whether the drag went far enough), then the list is idle again.
 */
class BounceBackState(view: RightSlipRecyclerView) : SlipState(view) {
    var from = 0f

    override fun onEnter(event: MotionEvent?) {
        val listener = view.getOverScrollListener()
        listener?.onFloatToggle(from, false)
        ValueAnimator.ofFloat(from, 0f).apply {
            duration = DURATION
            addUpdateListener { listener?.onFloatToggle(it.animatedValue as Float, false) }
            start()
        }
        moveTo(view.mIdleState, null)
    }

    override fun onTouchMove(event: MotionEvent): Boolean = false

    override fun onTouchDown(event: MotionEvent): Boolean = false

    companion object {
        const val DURATION = 200L
    }
}
