package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

class CatHorScrollConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private var touchDownX = 0f
    private var touchDownY = 0f

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val disX = abs(event.x - touchDownX)
                val disY = abs(event.y - touchDownY)
                // When the drag is more horizontal than vertical, this asks the ancestors to stop
                // intercepting for the rest of the gesture, so a horizontally paging parent does
                // not take it over.
                if (disX > disY) {
                    requestDisallowInterceptTouchEvent(true)
                }
            }
            else -> {

            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
