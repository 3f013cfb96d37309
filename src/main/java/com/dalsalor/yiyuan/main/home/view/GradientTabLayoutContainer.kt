/*
 * Fades out the right edge of each child drawn inside this frame layout. Each child is drawn into
 * an offscreen layer, and then a horizontal gradient rectangle covering the rightmost fadeWidth
 * pixels is drawn over it with DST_OUT, which erases the child's pixels in proportion to the
 * gradient's alpha. onSizeChanged rebuilds the gradient and its rectangle from the new width. The
 * init block may replace fadeWidth with a styled attribute before the first layout.
 */
package com.dalsalor.yiyuan.main.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.dalsalor.yiyuan.R

import tsch.stech.qtech.util.DimenUtils

class GradientTabLayoutContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val fadePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        // DST_OUT keeps the destination scaled by one minus the source alpha, so only the
        // gradient's alpha matters and the white color never shows.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    private var fadeWidth = DimenUtils.dpToPx(20, context).toFloat() // 渐变宽度
    private val fadeRect = RectF()

    private val gradientColor = Color.WHITE

    override fun drawChild(canvas: Canvas?, child: View?, drawingTime: Long): Boolean {
        // The layer makes DST_OUT erase only what this child drew, not content already on the
        // canvas beneath.
        val saveCount = canvas?.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        val result = super.drawChild(canvas, child, drawingTime)
        canvas?.let {
            it.drawRect(fadeRect, fadePaint)
            // Restoring composites the faded layer back onto the canvas.
            it.restoreToCount(saveCount ?: 0)
        }
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With a width of 400 px and a fadeWidth of 60 px, the fade spans x 340 to 400, and alpha
        // reaches 0.8 at x 364.
        val fadeStart = width - fadeWidth
        val fadeEnd = width.toFloat()

        fadePaint.shader = LinearGradient(
            fadeStart, 0f, fadeEnd, 0f,
            intArrayOf(
                gradientColor.withAlpha(0f),      // 完全透明
                gradientColor.withAlpha(0.8f),    // 渐变过渡
                gradientColor                     // 不透明
            ),
            floatArrayOf(0f, 0.4f, 1f),        // 位置分布
            Shader.TileMode.CLAMP
        )

        fadeRect.set(fadeStart, 0f, fadeEnd, height.toFloat())
    }

    /**
     * Replaces the alpha and keeps the RGB channels, so for example 0.8 becomes an alpha of 204.
     */
    private fun Int.withAlpha(alpha: Float): Int {
        return Color.argb(
            (alpha.clamp(0f, 1f) * 255).toInt(),
            Color.red(this),
            Color.green(this),
            Color.blue(this)
        )
    }

    private fun Float.clamp(min: Float, max: Float): Float {
        return coerceAtLeast(min).coerceAtMost(max)
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.GradientGroup)
        // This init runs after the 20dp default is assigned, so attribute index 0 overrides it,
        // and onSizeChanged later uses the result.
        fadeWidth = array.getDimension(
            0,
            fadeWidth
        )
        array.recycle()
    }
}
