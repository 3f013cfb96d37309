/*
 * Draws a white frame around runs of tag items in a RecyclerView whose adapter mixes title rows
 * and tag rows. getItemOffsets reserves 2dp on the left and right of every item, plus 2dp above a
 * group's first tag and below its last tag. onDrawOver then paints white into that reserved space.
 * For each visible non-title child it fills a shape slightly larger than the child in an offscreen
 * layer, then erases the child's own bounds with DST_OUT, so only the surrounding ring stays
 * white. isGroupStart and isGroupEnd decide grouping from the view types of neighbouring
 * positions, and tags that open or close a group get 8dp rounded corners on that edge.
 */
package com.dalsalor.yiyuan.main.category.adapter.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import tsch.stech.qtech.util.DimenUtils
import com.dalsalor.yiyuan.main.category.adapter.ClassifyTagAdapter

class ClassifyTagDecoration : RecyclerView.ItemDecoration() {
    /**
     * Shared fill paint whose xfermode each draw helper switches between null and DST_OUT and sets
     * back to null before returning, so the next helper always starts in plain fill mode.
     */
    val tagPaint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    /**
     * DST_OUT removes destination pixels wherever the source paints, so drawing a tag's bounds
     * with it erases white already drawn in the layer.
     */
    val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val padding = DimenUtils.dpToPx(2, parent.context)
        val adapter = parent.adapter as? ClassifyTagAdapter ?: return
        // Views without an adapter position (-1, which is what NO_ID becomes as an Int) get no
        // offsets at all.
        val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_ID.toInt() } ?: return

        val left = padding
        val right = padding

        // Title rows get only side space, because both group checks return false for them; a tag
        // standing alone between two titles gets both top and bottom space.
        val top = if (isGroupStart(position, adapter)) padding else 0
        val bottom = if (isGroupEnd(position, adapter)) padding else 0
        outRect.set(left, top, right, bottom)
    }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The separate layer, sized to the list, confines the DST_OUT erase to white painted in
        // this pass; without it the erase would also clear the item views already drawn beneath.
        // restoreToCount then composites the layer back.
        val saveCount = c.saveLayer(RectF(0f, 0f, parent.width.toFloat(), parent.height.toFloat()), tagPaint)
        parent.children.forEach { view ->
            val adapter = parent.adapter as? ClassifyTagAdapter ?: return@forEach
            val position = parent.getChildAdapterPosition(view).takeIf {
                it != RecyclerView.NO_ID.toInt()
            } ?: return@forEach
            // view type 1 is a title item, it gets no background
            if(adapter.getItemViewType(position) == ClassifyTagAdapter.TYPE_TITLE) return@forEach
            val isGroupStart = isGroupStart(position, adapter)
            val isGroupEnd = isGroupEnd(position, adapter)

            // Middle tags get only side strips, because getItemOffsets gave them no top or bottom
            // space to fill.
            if(isGroupEnd || isGroupStart) {
                drawTagShape(c, view, isGroupStart, isGroupEnd)
            } else {
                drawTagCutout(c, view)
            }
        }
        c.restoreToCount(saveCount)    }

    // a tag starts a group when it is the first item or follows a title item
    fun isGroupStart(position: Int, adapter: ClassifyTagAdapter): Boolean {
        return if(adapter.getItemViewType(position) == ClassifyTagAdapter.TYPE_TITLE) {
            return false
        } else if(position <= 0) {
            true
        } else {
            adapter.getItemViewType(position - 1) == ClassifyTagAdapter.TYPE_TITLE
        }
    }

    // a tag ends a group when it is the last item or precedes a title item
    fun isGroupEnd(position: Int, adapter: ClassifyTagAdapter): Boolean {
        return if(adapter.getItemViewType(position) == ClassifyTagAdapter.TYPE_TITLE) {
            return false
        } else if(position >= adapter.itemCount - 1) {
            true
        } else {
            adapter.getItemViewType(position + 1) == ClassifyTagAdapter.TYPE_TITLE
        }
    }

    // fills the background around the tag, then clears the tag area itself
    fun drawTagCutout(canvas: Canvas, view: View) {
        // Example with padding p and a view spanning x 100 to 300: the first rect fills 100-p to
        // 300+p at the view's height, and the second erases 100 to 300, leaving two white strips p
        // wide.
        tagPaint.xfermode = null
        val padding = DimenUtils.dpToPx(2, view.context)
        drawRectAround(canvas, tagPaint, view, left = padding, right = padding)
        tagPaint.xfermode = xfermode
        drawRectAround(canvas, tagPaint, view)
        tagPaint.xfermode = null
    }


    fun drawRectAround(
        canvas: Canvas,
        paint: Paint,
        view: View,
        top: Int = 0,
        bottom: Int = 0,
        left: Int = 0,
        right: Int = 0,
    ) {

        val rect = Rect(
            view.left - left,
            view.top - top,
            view.right + right,
            view.bottom + bottom
        )
        canvas.drawRect(rect, paint)
    }

    // draws the group background with rounded top and/or bottom corners, then clears the tag area
    fun drawTagShape(
        canvas: Canvas,
        view: View,
        isGroupStart: Boolean,
        isGroupEnd: Boolean
    ) {
        val padding = DimenUtils.dpToPx(2, view.context)
        val cornerRadius = DimenUtils.dpToPx(8, view.context)
        val top = if(isGroupStart) padding else 0
        // Only edges that close a group are rounded and extended. A start tag gets 8dp top corners
        // and extra space above, an end tag the same at the bottom, and a lone tag gets both.
        val topRadius = if(isGroupStart) cornerRadius else 0
        val bottom = if(isGroupEnd) padding else 0
        val bottomRadius = if(isGroupEnd) cornerRadius else 0
        val paddingCut = padding

        tagPaint.xfermode = null
        drawRoundRect(canvas, tagPaint, view, top, bottom, paddingCut, paddingCut, topRadius, bottomRadius)

        tagPaint.xfermode = xfermode
        // The erase uses the view's exact bounds with the same radii, so the white ring follows
        // the tag's rounded outline and is p thick on every extended side.
        drawRoundRect(canvas, tagPaint, view, topRadius = topRadius, bottomRadius = bottomRadius)
        tagPaint.xfermode = null

    }

    fun drawRoundRect(
        canvas: Canvas,
        paint: Paint,
        view: View,
        top: Int = 0,
        bottom: Int = 0,
        left: Int = 0,
        right: Int = 0,
        topRadius: Int = 0,
        bottomRadius: Int = 0
    ) {

        val rect = Rect(
            view.left - left,
            view.top - top,
            view.right + right,
            view.bottom + bottom
        )

        val path = Path().apply {
            // The eight values are x,y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so the first four round the top edge and the last four the bottom edge.
            addRoundRect(RectF(rect), floatArrayOf(
                topRadius.toFloat(),
                topRadius.toFloat(),
                topRadius.toFloat(),
                topRadius.toFloat(),

                bottomRadius.toFloat(),
                bottomRadius.toFloat(),
                bottomRadius.toFloat(),
                bottomRadius.toFloat()
            ), Path.Direction.CW)
        }

        canvas.drawPath(path, paint)
    }
}
