/*
 * Draws a circular progress ring: a background disc, a white inner disc that leaves a ring as wide
 * as the stroke, and a round-capped arc whose sweep shows the progress. onMeasure makes the view
 * square and derives the diameter and arc bounds that onDraw reads, so drawing relies on a prior
 * measure pass. setProgress turns a 0–100 value into degrees and animates sweepAngle from its
 * current value, redrawing on every frame.
 */
package com.dalsalor.yiyuan.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.norteria.yiyuan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tsch.stech.qtech.util.DimenUtils
import kotlin.math.min

class ProgressView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    View(context, attributeSet) {
    //外圆环宽度
    private val strokeWidth = DimenUtils.dpToPx(5, context)

    //圆环画笔
    private val progressPaint = Paint()
    private val backgroundPaint = Paint()
    private val centerPaint = Paint()

    //弧度开始的位置和扫过的角度
    private var startAngle = -90F
    private var sweepAngle = 0F

    //圆外接矩形，drawArc绘制时要用到
    private var arcRect = RectF()

    //圆直径
    private var diameter = 0f

    //圆宽高
    private var measuredSize = 0

    init {
        progressPaint.color = ContextCompat.getColor(context, R.color.appColor)
        progressPaint.isAntiAlias = true
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeWidth = strokeWidth.toFloat()
        progressPaint.style = Paint.Style.STROKE

        backgroundPaint.color = ContextCompat.getColor(context, R.color._EEF8F9)
        backgroundPaint.isAntiAlias = true

        //中空的圆的颜色
        centerPaint.color = Color.WHITE
        centerPaint.isAntiAlias = true
    }

    /**
     * The background disc has radius diameter/2 - 1 and the white disc has radius diameter/2 -
     * strokeWidth, so about strokeWidth px of background stays visible as a ring under the arc.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        //画背景圆环
        canvas?.drawCircle(diameter / 2, diameter / 2, diameter / 2 - 1, backgroundPaint)
        //画中空的圆
        canvas?.drawCircle(
            diameter / 2,
            diameter / 2,
            diameter / 2 - strokeWidth,
            centerPaint
        )
        //画圆环
        canvas?.drawArc(arcRect, startAngle, sweepAngle, false, progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        //宽或者高两个模式中是否有一个不是Exactly的 如果都是Exactly就取最小值
        measuredSize = if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            // With two exact specs the square side is the smaller dimension; otherwise it is 200
            // px. Horizontal padding is subtracted in both cases.
            min(width, height) - paddingLeft - paddingRight
        } else {
            200 - paddingLeft - paddingRight
        }
        // Example: exact specs of 300 by 250 with 10 px padding on each side give 250 - 20 = 230
        // for both measured sides and the diameter.
        diameter = measuredSize.toFloat()
        // A stroke is centred on its path, so the arc rectangle is inset by half the stroke on
        // every side to keep the arc inside the square.
        arcRect[strokeWidth.toFloat() / 2, strokeWidth.toFloat() / 2, diameter - strokeWidth / 2] =
            diameter - strokeWidth / 2
        setMeasuredDimension(measuredSize, measuredSize)
    }

    private var animator: ValueAnimator? = null
    fun setProgress(progress: Int) {
        val clampedProgress = when {
            progress < 0 -> 0
            progress > 100 -> 100
            else -> progress
        }
        // Example: 25 gives 25 * 360 / 100 = 90 degrees, a quarter ring; values outside 0 to 100
        // are clamped first.
        val endAngle = clampedProgress * 360 / 100.0F

        GlobalScope.launch(Dispatchers.Main) {
            // Cancelling first and starting from the current sweepAngle lets a new call take over
            // mid-animation from wherever the ring is, instead of jumping back to zero.
            animator?.cancel()
            animator = ValueAnimator.ofFloat(sweepAngle, endAngle)
            animator?.addUpdateListener {
                sweepAngle = it.animatedValue as Float
                postInvalidate()
            }
            animator?.start()
        }
    }
}
