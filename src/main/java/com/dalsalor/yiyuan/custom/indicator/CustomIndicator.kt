/*
 * Draws count equal light-gray cells in one row and a single dark cell over them, shifted right by
 * offset pixels from the first cell. Cell width, gap and anchor id come from XML attributes;
 * setCount changes the measured width, while setOffset only redraws.
 */
package com.dalsalor.yiyuan.custom.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.norteria.yiyuan.R

/**
 * 指示条：count 个等宽的格子（宽 indicatorWidth、间距 indicatorInterval），
 * 一个高亮格子按 offset（像素）平移。indicatorAnchorId 指向同一父布局中被指示的视图。
 */
open class CustomIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var count = 0
    private var offset = 0f
    private val indicatorWidth: Float
    private val indicatorInterval: Float
    private val anchorId: Int
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomIndicator, defStyleAttr, 0)
        // Defaults are 10dp cells with 4dp gaps, turned into pixels by the screen density.
        indicatorWidth = a.getDimension(R.styleable.CustomIndicator_indicatorItemWidth, 10 * density)
        indicatorInterval = a.getDimension(R.styleable.CustomIndicator_indicatorItemInterval, 4 * density)
        // NO_ID when the attribute is absent.
        anchorId = a.getResourceId(R.styleable.CustomIndicator_indicatorAnchorId, NO_ID)
        a.recycle()
    }

    fun setCount(count: Int) {
        this.count = count
        requestLayout()
        invalidate()
    }

    fun getCount(): Int = count

    /** 高亮格子相对第一个格子的偏移（像素） */
    fun setOffset(offset: Float) {
        this.offset = offset
        invalidate()
    }

    fun getOffset(): Float = offset

    fun getIndicatorWidth(): Float = indicatorWidth

    fun getIndicatorInterval(): Float = indicatorInterval

    fun getIndicatorAnchorId(): Int = anchorId

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // E.g. count 3 with 20 px cells and 8 px gaps gives 3*20 + 2*8 = 76 px plus padding; no
        // cells gives 0.
        val w = if (count > 0) (count * indicatorWidth + (count - 1) * indicatorInterval).toInt() else 0
        // The wanted height is always 2dp; resolveSize lets an exact parent size win over it.
        val h = (2 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(w + paddingLeft + paddingRight, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count <= 0) return
        val top = paddingTop.toFloat()
        // Cells fill the full height inside the padding.
        val bottom = (height - paddingBottom).toFloat()
        for (i in 0 until count) {
            val left = paddingLeft + i * (indicatorWidth + indicatorInterval)
            canvas.drawRect(left, top, left + indicatorWidth, bottom, normalPaint)
        }
        // Offset is not clamped; with 20 px cells and 8 px gaps, 28 px puts the highlight exactly
        // on the second cell and 14 px straddles the first gap.
        val left = paddingLeft + offset
        canvas.drawRect(left, top, left + indicatorWidth, bottom, selectedPaint)
    }
}
