package base.common.core.tab.recycler.slip

import android.view.MotionEvent
import com.dalsalor.yiyuan.custom.recycleview.RightSlipRecyclerView

/** Nothing dragged: a move toward the left once the list cannot scroll further right starts the drag. */
class IdleState(view: RightSlipRecyclerView) : SlipState(view) {
    private var lastX = Float.NaN

    override fun onEnter(event: MotionEvent?) {
        lastX = event?.x ?: Float.NaN
    }

    override fun onTouchMove(event: MotionEvent): Boolean {
        val movingLeft = !lastX.isNaN() && event.x < lastX
        lastX = event.x
        if (movingLeft && !view.canScrollHorizontally(1)) {
            moveTo(view.mOverScrollingState, event)
            return true
        }
        return false
    }

    override fun onTouchDown(event: MotionEvent): Boolean {
        lastX = Float.NaN
        return false
    }
}
