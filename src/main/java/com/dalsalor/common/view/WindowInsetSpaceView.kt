/*
 * Spacer sized to the status bar. onMeasure takes the height from StatusBarUtil plus vertical
 * padding. It caps that height under an AT_MOST spec, keeps it for UNSPECIFIED, and otherwise uses
 * the exact size from the spec.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import tsch.stech.qtech.util.StatusBarUtil

/**
 * 占位状态栏，高度是状态栏高度
 */
class WindowInsetSpaceView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private var statusBarHeight = 0

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)
        statusBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        return super.onApplyWindowInsets(insets)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // For a 60 px status bar with 8 px top padding the wanted height is 68; an AT_MOST limit
        // of 50 yields 50.
        var height = StatusBarUtil.getStatusBarHeight() +
                paddingTop + paddingBottom

        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> {
                val heightSize = MeasureSpec.getSize(heightMeasureSpec)
                height = height.coerceAtMost(heightSize)
            }
            MeasureSpec.UNSPECIFIED -> {
            }
            else -> {
                // An EXACTLY spec replaces the computed height entirely, padding included.
                height = MeasureSpec.getSize(heightMeasureSpec)
            }
        }

        val width: Int = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
