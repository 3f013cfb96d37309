package com.dalsalor.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A label whose text is outlined: the text is drawn once as a stroke in the stroke colour, then
 * filled in its own colour on top. With no stroke colour set it draws as a plain TextView.
 */
class StrokeGradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeColor: Int? = null
    private val strokeWidthPx = resources.displayMetrics.density * 2

    fun setStrokeColor(color: Int) {
        strokeColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val stroke = strokeColor
        if (stroke == null) {
            super.onDraw(canvas)
            return
        }
        val fillColors = textColors
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidthPx
        setTextColor(stroke)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        setTextColor(fillColors)
        super.onDraw(canvas)
    }
}
