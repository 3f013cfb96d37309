package base.common.core.tab.recycler.slip

import android.view.MotionEvent
import com.dalsalor.yiyuan.custom.recycleview.RightSlipRecyclerView

/**
 * Dragging past the right end: the distance, halved, goes to the over-scroll listener as a negative
 * offset with state true. Moving back to the start returns to idle; lifting bounces back.
 */
class OverScrollingState(view: RightSlipRecyclerView) : SlipState(view) {
    private var startX = 0f
    var offset = 0f
        private set

    override fun onEnter(event: MotionEvent?) {
        startX = event?.x ?: 0f
        offset = 0f
    }

    override fun onTouchMove(event: MotionEvent): Boolean {
        offset = ((event.x - startX) * DAMPING).coerceAtMost(0f)
        view.getOverScrollListener()?.onFloatToggle(offset, true)
        if (offset == 0f) moveTo(view.mIdleState, event)
        return true
    }

    override fun onTouchDown(event: MotionEvent): Boolean {
        view.mBounceBackState?.from = offset
        moveTo(view.mBounceBackState, event)
        return true
    }

    companion object {
        const val DAMPING = 0.5f
    }
}
