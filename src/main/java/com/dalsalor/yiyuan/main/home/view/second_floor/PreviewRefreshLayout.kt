/*
 * Adds helpers that shift the refresh content by a scaled offset and later back to zero, giving a
 * timed peek that only starts and resets when the layout state allows.
 */
package com.dalsalor.yiyuan.main.home.view.second_floor

import android.content.Context
import android.util.AttributeSet

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

import tsch.else_.sq.sqtech.sqch.sqtech_2

class PreviewRefreshLayout : SmartRefreshLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : this(context, null)

    private val animator = sqtech_2(sqtech_2.ixdevia)

    fun animateOffset(str: Float, duration: Int) {
        // Scales r by str and truncates, so r 100 and str 1.8 give 180.
        val y = r * str
        if__3(y.toInt(), 0, animator, duration)
    }

    fun animateTo(duration: Int) {
        if__3(0, 0, animator, duration)
    }

    fun resetWithDelay(
        str: Float,
        delayMs: Long,
        duration: Int = do__3,
        resetInState: RefreshState = RefreshState.None
    ) {
        // Ignores the call unless H is None.
        if (H != RefreshState.None) return
        animateOffset(str, duration)
        postDelayed(
            {
                if (H == resetInState) {
                    animateTo(duration)
                }
            },
            delayMs
        )
    }
}
