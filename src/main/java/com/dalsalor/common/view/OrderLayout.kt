package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Lays its children out left to right in the order they were added, wrapping to a new line
 * when the next child does not fit before the right padding. Children beyond maxLines lines
 * are not placed.
 */
class OrderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ViewGroup(context, attrs, defStyle) {

    private val density = resources.displayMetrics.density
    var horizontalSpacing = (4 * density).toInt()
    var verticalSpacing = (4 * density).toInt()
    private var maxLines = Int.MAX_VALUE

    /**
     * Like OrderDirectionLayout, this does not request a layout: the limit applies at the next
     * measure.
     */
    fun setMaxLine(maxLine: Int) {
        maxLines = maxLine
    }

    /** Runs the line breaking; calls place(index, left, top) for each child that is shown. */
    private inline fun flow(width: Int, place: (Int, Int, Int) -> Unit): Int {
        var left = paddingLeft
        var top = paddingTop
        var lineHeight = 0
        var lines = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val w = child.measuredWidth
            val h = child.measuredHeight
            val start = if (left == paddingLeft) left else left + horizontalSpacing
            if (lines == 0 || start + w + paddingRight > width && left != paddingLeft) {
                if (lines == maxLines) break
                if (lines > 0) top += lineHeight + verticalSpacing
                lines++
                lineHeight = 0
                left = paddingLeft
                place(i, left, top)
                left += w
            } else {
                place(i, start, top)
                left = start + w
            }
            lineHeight = maxOf(lineHeight, h)
        }
        return if (lines == 0) paddingTop + paddingBottom else top + lineHeight + paddingBottom
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val available = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else MeasureSpec.getSize(widthMeasureSpec)
        var right = 0
        val height = flow(available) { i, l, _ -> right = maxOf(right, l + getChildAt(i).measuredWidth) }
        val width = if (widthMode == MeasureSpec.EXACTLY) available else minOf(available, right + paddingRight)
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, 0, 0)
        flow(r - l) { i, left, top ->
            val child = getChildAt(i)
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }
}
