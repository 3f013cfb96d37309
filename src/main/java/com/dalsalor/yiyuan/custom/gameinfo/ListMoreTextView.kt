package com.dalsalor.yiyuan.custom.gameinfo

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import core.common.ui.util.span.SpanClickListeners

/**
 * A comment's text, limited to a number of lines until expanded. A tap on any clickable span of its
 * text is handed to the span-click listener (e.g. to expand the full comment) instead of the row.
 */
class ListMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var spanClickListener: SpanClickListeners.SpanClickListener? = null

    fun setMaxLine(maxLine: Int) {
        maxLines = maxLine
    }

    fun setOnAllSpanClickListener(listener: SpanClickListeners.SpanClickListener?) {
        spanClickListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = spanClickListener
        val spanned = text as? Spanned
        if (listener != null && spanned != null && event.action == MotionEvent.ACTION_UP && layout != null) {
            val x = event.x.toInt() - totalPaddingLeft + scrollX
            val y = event.y.toInt() - totalPaddingTop + scrollY
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())
            if (spanned.getSpans(offset, offset, ClickableSpan::class.java).isNotEmpty()) {
                listener.onClick(this)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
