/*
 * Gives welfare detail rows their spacing and card look. getItemOffsets adds gaps to rows of view
 * types 1001 and 1006. onDrawOver decorates each 1002 or 1007 row that directly follows a 1001
 * row: it paints a fill, cuts a top-rounded shape out of it so only the top corner slivers keep
 * the color, then draws a dashed line along the row's top edge, all inside one offscreen layer.
 */
package com.dalsalor.yiyuan.main.welfare2.detail.adapter.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.main.welfare2.detail.adapter.WelfareDetailAdapter
import com.dalsalor.yiyuan.utils.extension.DimensionConverter
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

class WelfareDetailDecoration : RecyclerView.ItemDecoration() {

    /**
     * 条目的上间隔高度
     */
    private val topOffset: Int = DimensionConverter.dpToPx(14)

    /**
     * 底部的下间隔高度
     */
    private val bottomOffset: Int = DimensionConverter.dpToPx(24)

    /**
     * 圆角弧度
     */
    private val cornerRadius: Int = DimensionConverter.dpToPx(16)

    /**
     * 划线的长度和间隔宽度
     */
    private val dashLength: Float = DimensionConverter.dpToPx(4).toFloat()

    /**
     * 划线的宽度
     */
    private val strokeWidth: Float = DimensionConverter.dpToPx(1).toFloat()

    /**
     * 横边的间隔
     */
    private val horizontalInset: Float = DimensionConverter.dpToPx(20).toFloat()

    /**
     * PorterDuff 模式：
     * 抠掉目标图像中被源图像覆盖的部分。
     */
    private val dstOutXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    /**
     * 虚线的Paint
     */
    private val borderPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        color = ResExpFun.getColor(R.color.color_F0F0F0)
        strokeWidth = this@WelfareDetailDecoration.strokeWidth
        // Equal on and off intervals give 4dp dashes separated by 4dp gaps, and phase 0 starts the
        // line with a dash.
        pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength), 0F)
    }

    /**
     * Shared by the layer in onDrawOver and by drawCardBackground, and its color and xfermode
     * change for each row, so every use must set both first and leave xfermode null afterwards.
     */
    private val fillPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Rows get no extra spacing unless WelfareDetailAdapter backs the list, and rows without
        // an adapter position, such as ones being removed, are skipped.
        val adapter = parent.adapter as? WelfareDetailAdapter ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) { return }

        val type = adapter.getItemViewType(position)
        // Only type 1001 gets the 14dp top gap and only type 1006 the 24dp bottom gap; every other
        // side stays 0.
        if (type == 1001) {
            outRect.top = topOffset
        }
        if (type == 1006) {
            outRect.bottom = bottomOffset
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // The layer limits the DST_OUT cut to pixels drawn inside it, so list content already on
        // screen is not erased; restoreToCount composites the layer back once every row is done.
        val layer = c.saveLayer(RectF(0F, 0F, parent.width.toFloat(), parent.height.toFloat()), fillPaint)
        parent.children.forEach { view ->
            val adapter = parent.adapter as? WelfareDetailAdapter ?: return@forEach
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) { return@forEach }
            if (!isInsideGroup(position = position, adapter = adapter)) { return@forEach }

            drawCardBackground(c, view)
            // The separator is drawn after the cut so the DST_OUT pass cannot erase it.
            drawDashedSeparator(c, view)
        }
        c.restoreToCount(layer)
    }

    /**
     * 绘制虚线
     */
    private fun drawDashedSeparator(c: Canvas, view: View) {
        // x runs from 20dp to view.width minus 20dp, measured from canvas x 0, and the endpoints
        // sit half a stroke above and below view.top.
        c.drawLine(
            horizontalInset,
            view.top - strokeWidth / 2,
            view.width - horizontalInset,
            view.top + strokeWidth / 2,
            borderPaint
        )
    }

    /**
     * 绘制矩形区域
     */
    private fun fillRect(canvas: Canvas, paint: Paint, rect: Rect) {
        canvas.drawRect(rect, paint)
    }

    /**
     * 截取这个圆角区域
     */
    private fun drawRoundedRect(
        canvas: Canvas,
        paint: Paint,
        rect: Rect,
        topRadius: Int = 0,
        bottomRadius: Int = 0
    ) {
        canvas.drawPath(
            Path().apply {
                // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left,
                // so the first four values round the top corners and the last four the bottom
                // ones; with the defaults of 0 the path is a plain rectangle.
                val radii = floatArrayOf(
                    topRadius.toFloat(),
                    topRadius.toFloat(),
                    topRadius.toFloat(),
                    topRadius.toFloat(),
                    bottomRadius.toFloat(),
                    bottomRadius.toFloat(),
                    bottomRadius.toFloat(),
                    bottomRadius.toFloat(),
                )
                addRoundRect(RectF(rect), radii, Path.Direction.CW)
            },
            paint
        )
    }

    /**
     * 绘制背景
     */
    private fun drawCardBackground(c: Canvas, view: View) {
        val rect = Rect(
            view.left,
            view.top,
            view.right,
            view.bottom,
        )
        fillPaint.xfermode = null
        fillPaint.color = ResExpFun.getColor(R.color.color_FFF8F8FA)
        fillRect(c, fillPaint, rect)
        // Painting with DST_OUT clears the fill wherever the rounded shape covers it; with
        // bottomRadius 0, only the top corner areas outside the 16dp arcs keep the fill color.
        fillPaint.xfermode = dstOutXfermode
        fillPaint.color = Color.WHITE
        drawRoundedRect(c, fillPaint, rect, topRadius = cornerRadius)
        fillPaint.xfermode = null
    }

    /**
     * 查看條目是否是同一組的
     */
    private fun isInsideGroup(position: Int, adapter: WelfareDetailAdapter) : Boolean {
        val currentPosition = adapter.getItemViewType(position)
        // True only for a type 1002 or 1007 row directly after a type 1001 row; for example, types
        // 1001, 1002, 1002 mark only the middle row.
        val previousPosition = adapter.getItemViewType(position - 1)
        return previousPosition == 1001 && (
                currentPosition == 1002 || currentPosition == 1007
        )
    }

}
