/*
 * Measures vertical finger speed during a drag and reports through slowVelocity whether it is
 * below 2000 px/s. A VelocityTracker is obtained or cleared on ACTION_DOWN in
 * onInterceptTouchEvent, fed on each ACTION_MOVE in onTouchEvent, and recycled on up or cancel.
 * Scrolling itself is left to RecyclerView.
 */
package com.dalsalor.yiyuan.main.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

open class MessVelocityRecyclerView : RecyclerView {
    //最大甩动速率
    private var maxFlingVelocity: Int = 0

    //实时计算所得手指移动速率
    private var velocityTracker: VelocityTracker? = null

    //阈值,速率大于这个的为快速滚动,否则慢速
    private val velocityThreshold = 2000

    //慢速(vY)标志
    var slowVelocity = true

    /**
     * Runs for every constructor after the super call, so the speed cap is set before any touch
     * arrives.
     */
    init {
        initMaxFlingVelocity()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }else{
                velocityTracker?.clear()
            }
            // Seeding the tracker with the down event makes the first velocity start from the
            // touch point.
            velocityTracker?.addMovement(e)
        }
        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.let {
                    it.addMovement(e)
                    //计算当前速度
                    it.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                    //获取当前速度中的纵向运动速度
                    val vY = it.yVelocity

                    // Units are px/s because of the 1000 ms window. A vY of -2500 gives false. The
                    // value persists after the finger lifts until the next move.
                    slowVelocity = abs(vY) < velocityThreshold
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.recycle()
                // The tracker is left null so that the next down obtains a fresh one, and moves
                // that arrive while it is null leave slowVelocity unchanged.
                velocityTracker = null
            }
        }
        return super.onTouchEvent(e)
    }

    fun initMaxFlingVelocity() {
        val configuration = ViewConfiguration.get(context)
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
    }
}
