package com.dalsalor.yiyuan.main.category.widget

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Pins the header of the section at the top of a vertical list over the rows, and pushes it up
 * as the next section's header arrives. The adapter tells which positions are headers, the
 * header of any row, the header's layout, and fills a pinned header view.
 */
class StickHeaderItemDecoration(private val provider: StickyHeaderProvider) : RecyclerView.ItemDecoration() {

    interface StickyHeaderProvider {
        fun setupStickyHeader(view: View?, pos: Int)
        fun isHeaderPosition(adapterPos: Int): Boolean
        fun getHeaderPositionForItem(itemPos: Int): Int
        fun getHeaderLayoutRes(headerPos: Int): Int
    }

    private var headerView: View? = null
    private var headerLayout = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val top = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(top)
        if (topPosition == RecyclerView.NO_POSITION) return
        val headerPos = provider.getHeaderPositionForItem(topPosition)
        if (!provider.isHeaderPosition(headerPos)) return
        val header = headerFor(parent, headerPos)
        provider.setupStickyHeader(header, headerPos)
        measure(parent, header)
        // the next section's header pushes the pinned one up as it reaches it
        var offset = 0f
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos != RecyclerView.NO_POSITION && pos != headerPos && provider.isHeaderPosition(pos)
                && child.top > 0 && child.top < header.height) {
                offset = (child.top - header.height).toFloat()
                break
            }
        }
        c.save()
        c.translate(0f, offset)
        header.draw(c)
        c.restore()
    }

    private fun headerFor(parent: RecyclerView, headerPos: Int): View {
        val layout = provider.getHeaderLayoutRes(headerPos)
        val current = headerView
        if (current != null && layout == headerLayout) return current
        headerLayout = layout
        return LayoutInflater.from(parent.context).inflate(layout, parent, false).also { headerView = it }
    }

    private fun measure(parent: RecyclerView, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val lp = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val heightSpec = ViewGroup.getChildMeasureSpec(
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED),
            parent.paddingTop + parent.paddingBottom, lp.height)
        view.measure(widthSpec, heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
