/*
 * Draws a 1dp light-grey divider between list rows. getItemOffsets reserves the space below each
 * row, and onDraw paints it beneath the rows.
 */
package com.dalsalor.yiyuan.main.chat.adapter.decora

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.DimenUtils

class VersionInfoDecoration(private var context: Context) : RecyclerView.ItemDecoration() {

    private var dividerHeight = DimenUtils.dpToPx(1, context)


    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // 分割线颜色
        color = ContextCompat.getColor(context, R.color.color_F4F4F5)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Space is reserved below every item, including the last.
        outRect.set(0, 0, 0, dividerHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val childCount = parent.childCount
        // The loop stops one short of childCount, so the last visible child gets no line; with 3
        // children, 2 rectangles are drawn.
        for (i in 0 until childCount - 1) {
            val view = parent.getChildAt(i)
            // Each rectangle starts at the view's bottom edge and spans the full parent width.
            canvas.drawRect(
                0f, view.bottom.toFloat(), parent.width.toFloat(),
                view.bottom.toFloat() + dividerHeight, paint
            )
        }
        canvas.restore()
    }
}
