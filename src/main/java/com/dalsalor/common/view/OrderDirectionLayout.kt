/*
 * Lays out children in wrapping rows, either from the left edge or mirrored from the right.
 * onMeasure and onLayout run the same row-breaking rule over measured sizes. A child joins the
 * current row if its width plus spacing plus the trailing padding still fits. Otherwise it opens a
 * new row while fewer than maxLines rows are used. currentLines is shared by both passes, reset at
 * the first child and advanced on each break, so the two loops must change together.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.R

open class OrderDirectionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ViewGroup(context, attrs, defStyle) {
    companion object {
        /**
         * LTR and FIXED share the value 0; any other direction value lays out from the right.
         */
        private const val LTR = 0
        private const val FIXED = 0
        private const val AUTO_INCREMENT = 1
    }

    private var verticalSpacing = 12f
    private var horizontalSpacing = 12f
    private var maxLines = 10
    private var currentLines = 1
    private var direction = LTR
    private var sizeMode = FIXED

    private var addViewDisabled = false
    private val leftDirection: Boolean
        get() = direction == LTR

    init {
        readAttributes(context, attrs)
    }

    override fun addView(child: View) {
        if (addViewDisabled) return
        return super.addView(child)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val paddingLeft = this.paddingLeft
        var paddingTop = this.paddingTop
        val paddingRight = this.paddingRight
        val measuredWidth = this.measuredWidth
        // left is the width already used from the start edge; in the mirrored direction it becomes
        // a right coordinate as measuredWidth minus left.
        var left = if (leftDirection) paddingLeft else paddingRight
        var lineHeight = 0
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            val viewWidth = view.measuredWidth
            val viewHeight = view.measuredHeight
            when (i) {
                0 -> {
                    if (leftDirection) {
                        view.layout(left, paddingTop, left + viewWidth, paddingTop + viewHeight)
                    } else {
                        val newRight = measuredWidth - left
                        view.layout(
                            newRight - viewWidth, paddingTop, newRight, paddingTop + viewHeight
                        )
                    }
                    left += viewWidth
                    currentLines = 1
                    lineHeight = viewHeight
                }

                else -> {
                    val ignoreWidth = if (leftDirection) paddingRight else paddingLeft
                    // ignoreWidth is the padding on the far edge, so a child fits only if it ends
                    // before that padding.
                    if (left + horizontalSpacing + viewWidth + ignoreWidth <= measuredWidth) {
                        if (leftDirection) {
                            view.layout(
                                left + horizontalSpacing.toInt(),
                                paddingTop,
                                left + horizontalSpacing.toInt() + viewWidth,
                                paddingTop + viewHeight
                            )
                        } else {
                            val newRight = measuredWidth - left
                            view.layout(
                                newRight - horizontalSpacing.toInt() - viewWidth,
                                paddingTop,
                                newRight - horizontalSpacing.toInt(),
                                paddingTop + viewHeight
                            )
                        }
                        // Spacing is a float and the sum is truncated, so spacing 12.5 with width
                        // 100 advances left by 112.
                        left += (horizontalSpacing + viewWidth).toInt()
                        lineHeight = lineHeight.coerceAtLeast(viewHeight)
                    } else if (currentLines < maxLines) {
                        currentLines += 1
                        left = if (leftDirection) paddingLeft else paddingRight
                        // The next row starts below the tallest child of the finished row plus the
                        // vertical spacing.
                        paddingTop += (lineHeight + verticalSpacing).toInt()
                        if (leftDirection) {
                            view.layout(left, paddingTop, left + viewWidth, paddingTop + viewHeight)
                        } else {
                            val newRight = measuredWidth - left
                            view.layout(
                                newRight - viewWidth, paddingTop, newRight, paddingTop + viewHeight
                            )
                        }
                        left += viewWidth
                        lineHeight = viewHeight
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        val paddingLeft = this.paddingLeft
        val paddingTop = this.paddingTop
        val paddingRight = this.paddingRight
        val paddingBottom = this.paddingBottom
        var measuredWidth = MeasureSpec.getSize(widthMeasureSpec)

        var totalHeight = paddingTop + paddingBottom
        var lineHeight = 0
        var contentWidth = 0
        var currentWidth = 0

        for (i in 0 until childCount) {
            val view = getChildAt(i)
            val viewWidth = view.measuredWidth
            val viewHeight = view.measuredHeight
            when (i) {
                0 -> {
                    currentWidth = if (leftDirection) {
                        viewWidth + paddingLeft
                    } else {
                        viewWidth + paddingRight
                    }
                    currentLines = 1
                    lineHeight = viewHeight
                }

                else -> {
                    val ignoreWidth = if (leftDirection) paddingRight else paddingLeft
                    // Example: width 300, padding 10 on each side, spacing 12, three children 100
                    // wide. Child 0 gives 110. Child 1 checks 110+12+100+10=232, fits, and gives
                    // 222. Child 2 checks 344 and opens a row, so contentWidth ends at 222.
                    if (currentWidth + horizontalSpacing + viewWidth + ignoreWidth <= measuredWidth) {
                        currentWidth += (horizontalSpacing + viewWidth).toInt()
                        lineHeight = lineHeight.coerceAtLeast(viewHeight)
                    } else if (currentLines < maxLines) {
                        currentLines += 1
                        // A finished row's height and the spacing are added only when a new row
                        // opens; the last row is added after the loop.
                        totalHeight += (lineHeight + verticalSpacing).toInt()
                        currentWidth = if (leftDirection) viewWidth + paddingLeft else viewWidth + paddingRight
                        lineHeight = viewHeight
                    }
                }
            }
            // contentWidth counts the start padding but not the trailing one.
            contentWidth = contentWidth.coerceAtLeast(currentWidth)
        }

        // With no children, lineHeight is 0, so the height is only the vertical padding.
        totalHeight += lineHeight

        // When sizeMode is AUTO_INCREMENT, the width shrinks from the spec size to the widest row.
        if (isFixedWidth()) {
            measuredWidth = contentWidth
        }

        setMeasuredDimension(measuredWidth, totalHeight)
    }

    private fun isFixedWidth(): Boolean {
        return sizeMode == AUTO_INCREMENT
    }


    fun setMaxLine(maxLine: Int) {
        maxLines = maxLine
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderLayout)
        try {
            // Any attribute left out keeps the field's initial value.
            horizontalSpacing = typedArray.getDimension(R.styleable.OrderLayout_ol_b_horizontalSpacing, horizontalSpacing)
            verticalSpacing = typedArray.getDimension(R.styleable.OrderLayout_ol_f_verticalSpacing, verticalSpacing)
            maxLines = typedArray.getInt(R.styleable.OrderLayout_ol_d_maxLines, maxLines)
            direction = typedArray.getInt(R.styleable.OrderLayout_ol_a_direction, direction)
            sizeMode = typedArray.getInt(R.styleable.OrderLayout_ol_g_sizeMode, FIXED)
        } finally {
            // Recycled in finally so the typed array is released even if reading fails.
            typedArray.recycle()
        }
    }
}
