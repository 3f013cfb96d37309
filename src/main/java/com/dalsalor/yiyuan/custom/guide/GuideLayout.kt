/*
 * Paints a solid background over the whole view and then at most one highlight shape on top of it,
 * and swallows every touch so views underneath get no input while it is shown.
 */
package com.dalsalor.yiyuan.custom.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.widget.FrameLayout

class GuideLayout(context: Context) : FrameLayout(context) {

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var rect: Rect? = null
    var roundRect: RectF? = null
    var roundRadius: Float = 0f

    var circlePoint: PointF? = null
    var circleRadius: Float = 0f

    private var backgroundColor: Int = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The background goes first so that the highlight shape drawn next lands on top of it.
        drawBackground(canvas)

        drawHighlight(canvas)
    }

    /**
     * Returning true for all events claims each gesture, so nothing behind this layout receives
     * the touch.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    fun drawBackground(canvas: Canvas) {
        canvas.drawColor(backgroundColor)
    }

    // 依次尝试矩形、圆角矩形、圆形高亮区域，只绘制第一个已设置的
    fun drawHighlight(canvas: Canvas) {
        rect?.let {
            canvas.drawRect(it, paint)
            return
        }
        roundRect?.let {
            canvas.drawRoundRect(it, roundRadius, roundRadius, paint)
            return
        }
        circlePoint?.let {
            // With a radius of 0 or less the circle is skipped and nothing is drawn.
            if (circleRadius > 0) {
                canvas.drawCircle(it.x, it.y, circleRadius, paint)
                return
            }
        }
    }
}
