package com.dalsalor.common.view

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrderLayoutTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun layoutOf(width: Int, vararg childWidths: Int) = OrderLayout(context).apply {
        horizontalSpacing = 10
        verticalSpacing = 5
        childWidths.forEach { addView(View(context), ViewGroup.LayoutParams(it, 20)) }
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    @Test
    fun childrenWrapWhenTheyDoNotFitAndLinesStopAtTheLimit() {
        // 40 + 10 + 40 = 90 fits in 100; the third child wraps to a second line
        val layout = layoutOf(100, 40, 40, 40)
        assertEquals(50, layout.getChildAt(1).left)
        assertEquals(0, layout.getChildAt(2).left)
        assertEquals(25, layout.getChildAt(2).top)
        assertEquals(45, layout.measuredHeight)
        assertEquals(90, layout.measuredWidth)

        // with one line allowed, the wrapped child is not placed and the height is one line
        val oneLine = OrderLayout(context).apply {
            setMaxLine(1)
            horizontalSpacing = 10
            listOf(40, 40, 40).forEach { addView(View(context), ViewGroup.LayoutParams(it, 20)) }
            measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            layout(0, 0, measuredWidth, measuredHeight)
        }
        assertEquals(20, oneLine.measuredHeight)
        assertEquals(0, oneLine.getChildAt(2).width)
    }

    @Test
    fun commitButtonIsEnabledOnlyWhileEveryInputHasText() {
        val password = android.widget.EditText(context)
        val confirm = android.widget.EditText(context)
        val button = CommitTextView(context)
        button.bindEditTexts(password, confirm)
        assertEquals(false, button.isEnabled)
        password.setText("secret")
        assertEquals(false, button.isEnabled)
        confirm.setText("secret")
        assertEquals(true, button.isEnabled)
        password.setText("  ")
        assertEquals(false, button.isEnabled)
    }
}
