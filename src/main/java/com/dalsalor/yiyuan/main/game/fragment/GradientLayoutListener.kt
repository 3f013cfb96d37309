/*
 * Paints a vertical gradient into a discount text view once its layout is known, and thickens the
 * glyphs by filling and stroking them.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.view.View
import android.widget.TextView

internal class GradientLayoutListener(
    private val tv647Discount: TextView
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        targetView: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregisters first, so the shader is set only on the first layout pass and not on every
        // later one.
        targetView.removeOnLayoutChangeListener(this)
        val paint: TextPaint = tv647Discount.paint
        // Uses the laid-out height, so it must run after layout.
        val linearGradient = LinearGradient(
            0f, 0f, 0f, tv647Discount.height.toFloat(),
            intArrayOf(Color.parseColor("#FF2929"), Color.parseColor("#FF9B70")), null, Shader.TileMode.MIRROR
        )
        paint.shader = linearGradient
        paint.isFakeBoldText = true
        // With FILL_AND_STROKE, this 1-pixel stroke widens each glyph outline, adding to the fake
        // bold.
        paint.strokeWidth = 1f
        paint.style = Paint.Style.FILL_AND_STROKE
    }
}
