/*
 * A RecyclerView that keeps its parent from intercepting touches unless the finger moves clearly
 * more vertically than horizontally. When enabled by a styleable attribute, it forwards touch
 * moves and other non-down events to whichever SlipState is current. The three state objects are
 * created once in init with a reference to this view, and the current state starts as the idle
 * one.
 */
package com.dalsalor.yiyuan.custom.recycleview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.R
import app.ui.common.callback.FloatCallback
import base.common.core.tab.recycler.slip.SlipState
import base.common.core.tab.recycler.slip.BounceBackState
import base.common.core.tab.recycler.slip.IdleState
import base.common.core.tab.recycler.slip.OverScrollingState
import tsch.stech.qtech.tab.new_.slip.PlayerState
import tsch.stech.qtech.util.DimenUtils
import kotlin.math.abs

class RightSlipRecyclerView(
    context: Context,
    attrs: AttributeSet,
) : RecyclerView(context, attrs) {
    companion object

    var mVelocity: Float = 0f
    private var overScrollListener: FloatCallback? = null
    private var down_y: Int = 0
    private var down_x: Int = 0
    private var touch_slop: Int = 0
    private var enabled: Boolean = false
    val mStartAttr = PlayerState()
    var mBounceBackState: BounceBackState? = null
    var mOverScrollingState: OverScrollingState? = null
    var mIdleState: IdleState? = null
    var mCurrentState: SlipState? = null

    init {
        // The lead of vertical over horizontal travel, in pixels, that must be exceeded before the
        // parent may take the gesture.
        touch_slop = DimenUtils.dpToPx(context, 10)
        val arr = context.obtainStyledAttributes(attrs,R.styleable.right_slip_recyclerview_style)
        // Reads index 0 of the styleable, defaulting to false, so state forwarding stays off
        // unless the layout sets the attribute.
        enabled = arr.getBoolean(0, false)
        arr.recycle()
        mBounceBackState = BounceBackState(this)
        mOverScrollingState = OverScrollingState(this)
        mIdleState = IdleState(this)
        mCurrentState = mIdleState
        init()
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let { e ->
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    down_x = e.x.toInt()
                    down_y = e.y.toInt()
                    // Claims the gesture at touch-down, so the parent cannot intercept before the
                    // direction is known.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val move_y = e.y.toInt()
                    val move_x = e.x.toInt()
                    val offset_y = abs(move_y - down_y)
                    val offset_x = abs(move_x - down_x)
                    // Example: if touch_slop is 30 px, moving 50 down and 10 across gives a lead
                    // of 40, so the parent may intercept; moving 25 down and 10 across keeps the
                    // gesture here.
                    if (offset_y > offset_x && abs(offset_y - offset_x) > touch_slop) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                else -> {
                    // Up, cancel and any other action release the claim, so the parent behaves
                    // normally for the next gesture.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun getOverScrollListener(): FloatCallback? = overScrollListener

    fun setOverScrollListener(listener: FloatCallback) {
        overScrollListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    fun init() {

    }

    fun release() {

    }

    /**
     * The state objects see events only when enabled is true, and the event reaches the base class
     * either way, so normal scrolling continues.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (enabled) {
            event?.let {
                when (it.action) {
                    // Down events are not forwarded to the current state
                    MotionEvent.ACTION_DOWN -> {
                    }
                    MotionEvent.ACTION_MOVE -> {
                        mCurrentState?.onTouchMove(it)
                    }
                    else -> {
                        mCurrentState?.onTouchDown(it)
                    }
                }

            }
        }
        return super.onTouchEvent(event)
    }
}
