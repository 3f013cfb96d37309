package base.common.core.tab.recycler.slip

import android.view.MotionEvent
import app.ui.common.callback.TouchCallback
import com.dalsalor.yiyuan.custom.recycleview.RightSlipRecyclerView

/**
 * One state of a RightSlipRecyclerView's drag past its right end. The list hands moves to
 * [onTouchMove] and up/cancel to [onTouchDown]; a state hands over by setting the list's current one.
 */
abstract class SlipState(val view: RightSlipRecyclerView) : TouchCallback {
    private var callback: TouchCallback? = null

    abstract fun onTouchMove(event: MotionEvent): Boolean

    override fun onTouchUp(event: MotionEvent): Boolean = onTouchDown(event)

    override fun setCallback(callback: TouchCallback) {
        this.callback = callback
    }

    protected fun moveTo(state: SlipState?, event: MotionEvent?) {
        view.mCurrentState = state
        if (state != null) state.onEnter(event)
    }

    open fun onEnter(event: MotionEvent?) {}
}
