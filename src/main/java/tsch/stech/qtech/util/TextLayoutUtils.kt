/*
 * Measures how a TextView's current text would lay out at a given width without drawing it, by
 * building a StaticLayout from the view's paint, spacing and line settings. measureHeight and
 * calculateVisibleLines both subtract horizontal compound padding first. They then use the Builder
 * on API 23 and up, or the constructor below that. buildIndentedText is separate: it indents a
 * string's first line by the width of another view's text.
 */
package tsch.stech.qtech.util

import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.style.LeadingMarginSpan
import android.widget.TextView

import androidx.annotation.RequiresApi

object TextLayoutUtils {

    /** The height the text view's text takes at this width, padding included. */
    fun measureHeight(textView: TextView, width: Int): Int {
        // Compound padding includes drawable space, e.g. width 300 with 16 on each side leaves 268
        // for the text.
        val availableWidth = width - textView.compoundPaddingLeft - textView.compoundPaddingRight
        val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            createStaticLayoutApi23(textView, availableWidth)
        } else {
            createStaticLayout(textView, availableWidth)
        }
        return layout.height + textView.compoundPaddingTop + textView.compoundPaddingBottom
    }

    /**
     * 计算 TextView 中可见的行数。
     * 考虑了 padding 和 maxLines 设置。
     */
    fun calculateVisibleLines(textView: TextView, width: Int): Int {
        val availableWidth =
            width - textView.compoundPaddingLeft - textView.compoundPaddingRight

        val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            createStaticLayoutApi23(textView, availableWidth)
        } else {
            createStaticLayout(textView, availableWidth)
        }

        val lineCount = layout.lineCount
        val maxLines = textView.maxLines

        // With maxLines 3 and 5 laid-out lines, the result is 3; with maxLines -1 for no limit, it
        // is 5. On API 23 and up the layout is already capped by maxLines.
        return if (maxLines >= 0 && maxLines <= lineCount) {
            maxLines
        } else {
            lineCount
        }
    }

    /**
     * 创建一个用于低版本 Android (API < 23) 的 StaticLayout。
     */
    fun createStaticLayout(textView: TextView, availableWidth: Int): StaticLayout {
        // The last argument is the ellipsized width. Unlike the Builder path, maxLines is not
        // passed here, and ellipsize is applied even to editable views.
        return StaticLayout(
            textView.text,
            0,
            textView.text.length,
            textView.paint,
            availableWidth,
            Layout.Alignment.ALIGN_NORMAL,
            textView.lineSpacingMultiplier,
            textView.lineSpacingExtra,
            textView.includeFontPadding,
            textView.ellipsize,
            availableWidth
        )
    }

    /**
     * 创建一个用于高版本 Android (API >= 23) 的 StaticLayout。
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun createStaticLayoutApi23(textView: TextView, availableWidth: Int): StaticLayout {
        // Line spacing goes in as extra then multiplier, the Builder's order. A maxLines of -1
        // becomes Int.MAX_VALUE so the layout has no line cap.
        val builder = StaticLayout.Builder.obtain(
            textView.text, 0, textView.text.length, textView.paint, availableWidth
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .setBreakStrategy(textView.breakStrategy)
            .setHyphenationFrequency(textView.hyphenationFrequency)
            .setMaxLines(if (textView.maxLines == -1) Int.MAX_VALUE else textView.maxLines)

        // API 26 以上支持 justificationMode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.justificationMode)
        }

        // Ellipsis is set only when the view has no keyListener, that is, for non-editable text.
        if (textView.ellipsize != null && textView.keyListener == null) {
            builder.setEllipsize(textView.ellipsize).setEllipsizedWidth(availableWidth)
        }

        return builder.build()
    }

    /**
     * 构建一个带有前导缩进的 SpannableStringBuilder。
     */
    fun buildIndentedText(tvLabel: TextView, indent: Int, strMain: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(strMain)

        // Measured pixel width of the label's current text, truncated to Int.
        val firstLineIndent = tvLabel.paint.measureText(tvLabel.text.toString()).toInt()
        val restLineIndent = indent

        // The first line is pushed right by label width plus indent, e.g. 40 + 8 = 48 px; later
        // lines get no margin.
        val firstLine = restLineIndent + firstLineIndent
        val rest = 0

        builder.setSpan(
            LeadingMarginSpan.Standard(firstLine, rest),
            0, 0, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return builder
    }
}
