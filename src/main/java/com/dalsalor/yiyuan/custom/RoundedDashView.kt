/*
 * The dash is sized from the view: the shorter side sets the stroke thickness, and each dash and
 * each gap is twice that long.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A dashed guide line with rounded dash ends, drawn across the middle of the view. */
class RoundedDashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * One paint is reused on every draw; its width and dash effect are reset in each onDraw from
     * the current size.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = 0xFFE0E0E6.toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A square view counts as horizontal.
        val horizontal = width >= height
        val thickness = (if (horizontal) height else width).toFloat()
        paint.strokeWidth = thickness
        paint.pathEffect = DashPathEffect(floatArrayOf(thickness * 2, thickness * 2), 0f)
        if (horizontal) {
            // The ends are inset by half the thickness because the round caps reach that far past
            // each end. For example, a 100x4 view draws from x 2 to 98 at y 2, with 8px dashes and
            // 8px gaps, which show as about 12px dashes with 4px between.
            canvas.drawLine(thickness / 2, height / 2f, width - thickness / 2, height / 2f, paint)
        } else {
            canvas.drawLine(width / 2f, thickness / 2, width / 2f, height - thickness / 2, paint)
        }
    }
}
