/*
 * Placeholder view whose height comes from the system-bar insets. The insets listener stores the
 * bottom inset minus the top inset, and onMeasure uses that stored value only when the parent
 * passes an AT_MOST height.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 占位视图，高度由系统栏的底部与顶部 inset 之差计算
 */
class SystemBarSpaceView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Null until the first insets arrive; until then onMeasure uses the default height.
     */
    private var systemBarHeight: Int? = null

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val insetsTypeMask = WindowInsetsCompat.Type.systemBars()
            val bars = insets.getInsets(insetsTypeMask)
            systemBarHeight = bars.bottom - bars.top
            insets
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> {
                val heightSize = MeasureSpec.getSize(heightMeasureSpec)
                // With a top inset of 24 and a bottom inset of 48 the stored value is 24, capped
                // at the available size. EXACTLY and UNSPECIFIED specs go to the default
                // measurement instead.
                setMeasuredDimension(
                    getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                    systemBarHeight?.let { it.coerceAtMost(heightSize) } ?: getDefaultSize(
                        suggestedMinimumHeight,
                        heightMeasureSpec
                    )
                )
            }
            else -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
