/*
 * Separates the rows of a vertical list with an inset divider. getItemOffsets reserves
 * dividerHeight pixels below every item except the last. For each visible child, onDraw fills that
 * gap first with a full-width white stroke and then with a gray stroke inset by horizontalInset on
 * both sides. Sizes and colors are read from app resources once, at construction.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.app.BTApp
import com.norteria.yiyuan.R

class NewGameCardDecoration: RecyclerView.ItemDecoration() {
    private var dividerHeight = BTApp.getContext().resources.getDimensionPixelSize(R.dimen.px_2)
    private var horizontalInset = BTApp.getContext().resources.getDimensionPixelSize(R.dimen.dp_17)
    private var dividerPaint: Paint
    private var whitePaint: Paint
    init {
        dividerPaint = Paint()
        dividerPaint.style = Paint.Style.STROKE
        // The stroke width equals the gap height, so a line centred at bottom + dividerHeight/2
        // fills the gap exactly. For example, a height of 2 px covers bottom to bottom+2.
        dividerPaint.strokeWidth = dividerHeight.toFloat()
        dividerPaint.color = BTApp.getContext().resources.getColor(com.game.sdk.R.color.color_e5e5e5)

        whitePaint = Paint()
        whitePaint.style = Paint.Style.STROKE
        whitePaint.strokeWidth = dividerHeight.toFloat()
        whitePaint.color = Color.WHITE
    }
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        val childAdapterPosition = parent.getChildAdapterPosition(view)

        if (adapter != null) {
            // Only the final adapter position gets no gap, which matches the condition in onDraw.
            if (childAdapterPosition < adapter.itemCount -1)
                outRect.set(0, 0, 0, dividerHeight)
            else{
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        val adapter = parent.adapter
        if (adapter != null) {
            for (i in 0 until childCount) {
                val childAt = parent.getChildAt(i)
                val childAdapterPosition = parent.getChildAdapterPosition(childAt)
                // Uses the same rule as getItemOffsets, so a line is drawn only where space was
                // reserved.
                if (childAdapterPosition < adapter.itemCount -1){
                    c.drawLine(0F, childAt.bottom + dividerHeight / 2F, parent.width.toFloat(), childAt.bottom + dividerHeight / 2F, whitePaint)
                    // With a width of 1080 px and an inset of 50 px, the gray line runs from 50 to
                    // 1030 and leaves white at both ends.
                    c.drawLine(horizontalInset.toFloat(), childAt.bottom + dividerHeight / 2F, (parent.width - horizontalInset).toFloat(), childAt.bottom + dividerHeight / 2F, dividerPaint)
                }
            }
        }
    }
}
