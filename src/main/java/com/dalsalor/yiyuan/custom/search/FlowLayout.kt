/*
 * Places hot-key tags left to right and wraps to a new row when the next tag would pass the width,
 * using one gap between tags and between rows. onMeasure records each tag's row in rows, and
 * onLayout repeats the same wrapping and reads that list to find the last shown row. The more view
 * inflated in setTags is the last child and sits at the right edge of that row.
 */
package com.dalsalor.yiyuan.custom.search

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.common.callback.HotKeyCallback
import app.ui.common.callback.ViewToggleCallback
import com.dalsalor.yiyuan.bean.search.HotKeyBean
import com.norteria.yiyuan.R

/**
 * Lays its hot-key tags out in rows, wrapping at the width. While [limit] is set only the first
 * [LIMIT_LINES] rows show and a "more" view (the layout given to [setTags]) ends the last row;
 * tapping it calls [HotKeyCallback.onHotKeysEmpty], which toggles [limit], and tells the
 * [ViewToggleCallback] the new state.
 */
class FlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var limit: Boolean = true
        set(value) {
            field = value
            // The callback gets the more view and true when the list has just been expanded.
            toggleCallback?.onViewToggle(moreView, !value)
            requestLayout()
        }

    private var spacing = 0
    private var moreView: View? = null
    private var toggleCallback: ViewToggleCallback? = null

    fun setTags(moreLayout: Int, spacing: Int, data: List<HotKeyBean>, callback: HotKeyCallback) {
        this.spacing = spacing
        removeAllViews()
        data.forEachIndexed { index, bean ->
            val tag = TextView(context)
            tag.text = bean.name
            tag.gravity = Gravity.CENTER
            tag.setPadding(24, 14, 24, 14)
            tag.setBackgroundResource(R.drawable.bg_search_tag)
            tag.setOnClickListener { callback.onHotKey(index, bean) }
            addView(tag)
        }
        val more = LayoutInflater.from(context).inflate(moreLayout, this, false)
        more.setOnClickListener { callback.onHotKeysEmpty() }
        moreView = more
        addView(more)
    }

    fun setOnViewToggleCallback(callback: ViewToggleCallback) {
        toggleCallback = callback
    }

    private val rows = ArrayList<Int>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A width of 0 is treated as unlimited, so every tag stays on one row.
        val width = MeasureSpec.getSize(widthMeasureSpec).let { if (it == 0) Int.MAX_VALUE else it }
        var x = 0
        var y = 0
        var rowHeight = 0
        var line = 1
        rows.clear()
        val more = moreView
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            if (child === more) continue
            if (x > 0 && x + child.measuredWidth > width) {
                line++
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            // rows is indexed by child position, which lines up because the more view is added
            // after every tag.
            rows.add(line)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // Expanded, a last row with no room left for the more view adds a row for it.
        if (!limit && more != null && x > width - more.measuredWidth) line++
        val lines = if (limit) minOf(line, LIMIT_LINES) else line
        var height = 0
        var lastRowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child === more) continue
            if (rows.getOrElse(i) { 0 } <= lines) lastRowHeight = maxOf(lastRowHeight, child.measuredHeight)
        }
        // Each row counts as the tallest shown tag plus the gap: 40 px tags, an 8 px gap and a
        // limit of two rows give (40 + 8) * 2 = 96 px.
        height = if (childCount > 0) (lastRowHeight + spacing) * lines else 0
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        var x = 0
        var y = 0
        var rowHeight = 0
        var line = 1
        val maxLines = if (limit) LIMIT_LINES else Int.MAX_VALUE
        val more = moreView
        // The last shown row is the last tag's row from the preceding measure, capped at the
        // limit.
        val lastLine = minOf(maxLines, rows.lastOrNull() ?: 1)
        val moreLeft = width - (more?.measuredWidth ?: 0)
        var moreTop = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child === more) continue
            if (x > 0 && x + child.measuredWidth > width) {
                line++
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            if (line > maxLines) {
                // Tags on rows past the limit get empty bounds, which hides them without removing
                // them.
                child.layout(0, 0, 0, 0)
                continue
            }
            if (line == lastLine) moreTop = y
            // Under limit, a last-row tag reaching into the more view's slot is hidden: width 600,
            // a 100 px more view and 8 px gap give moreLeft 500, so a 90 px tag at x 420 ends at
            // 510, past 492.
            if (more != null && limit && line == lastLine && x + child.measuredWidth > moreLeft - spacing) {
                child.layout(0, 0, 0, 0)
            } else {
                child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            }
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // Expanded, the more view drops below a last row that already runs past its slot, the row
        // counted in measure.
        if (!limit && x > moreLeft) moreTop = y + rowHeight + spacing
        more?.layout(moreLeft, moreTop, width, moreTop + more.measuredHeight)
    }

    companion object {
        const val LIMIT_LINES = 2
    }
}
