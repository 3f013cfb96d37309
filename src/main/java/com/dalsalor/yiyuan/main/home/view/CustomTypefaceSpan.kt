/*
 * Span that draws and measures text with a given Typeface and can fake bold, instead of using the
 * family passed to TypefaceSpan.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

open class CustomTypefaceSpan(
    family: String?,
    private val newType: Typeface,
    private val boldText: Boolean,
) :
    TypefaceSpan(family) {

    companion object {

        private fun applyStyle(paint: Paint, newType: Typeface, bold: Boolean) {
            paint.typeface = newType
            if (paint is TextPaint) {
                paint.isFakeBoldText = bold
            }
        }

    }

    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, newType, boldText)
    }

    /**
     * Applying the same style when measuring keeps measured widths matched to the drawn glyphs.
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, newType, boldText)
    }

}
