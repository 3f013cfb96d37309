/*
 * Draws the grouped-card look of the notification settings list on top of the rows. Each pass over
 * the visible children asks NotificationSettingAdapter for the view types of a row and its
 * neighbours. The first pass draws a thin divider under each normal row that is followed by
 * another normal row. The second pass, inside an offscreen layer, paints the background colour
 * into the corners of the first and last normal rows of each run, so the run looks like one
 * rounded card. Nothing is drawn unless the list's adapter is a NotificationSettingAdapter.
 */
package com.dalsalor.yiyuan.main.settings.notification_setting.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.main.settings.notification_setting.adapter.NotificationSettingAdapter
import com.dalsalor.yiyuan.main.settings.notification_setting.adapter.NotificationSettingAdapter.Companion.ITEM_VIEW_TYPE_NORMAL
import com.dalsalor.yiyuan.utils.extension.DimensionConverter
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import com.game.sdk.R as GameR

class NotificationSettingItemDecoration : RecyclerView.ItemDecoration() {

    private val backgroundColor = ResExpFun.getColor(R.color.color_f5f5f6)
    private val cardColor = ResExpFun.getColor(R.color.white)
    private val dividerColor = ResExpFun.getColor(GameR.color.color_e5e5e5)

    private val cornerRadius = DimensionConverter.dpToPx(10)
    private val dividerInset = DimensionConverter.dpToPx(16)
    /**
     * Half a dp, kept as a float so it is not rounded to whole pixels.
     */
    private val dividerStrokeWidth = DimensionConverter.dpToPx(1) / 2f
    /**
     * DST_OUT erases the layer wherever the source is drawn, in proportion to the source alpha.
     */
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    private val fillPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
        color = cardColor
    }
    private val dividerPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        color = dividerColor
        strokeWidth = dividerStrokeWidth
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        parent.children.forEach { child ->
            val adapter = parent.adapter as? NotificationSettingAdapter ?: return@forEach
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) return@forEach
            val currentViewType = adapter.getItemViewType(position)
            val nextViewType = adapter.getItemViewType(position + 1)
            if (currentViewType == ITEM_VIEW_TYPE_NORMAL && nextViewType == ITEM_VIEW_TYPE_NORMAL) {
                drawDivider(c, parent, child, dividerInset)
            }
        }
        // Everything drawn until restoreToCount goes into an offscreen layer the size of the list.
        // The DST_OUT step then erases only the background just painted there, not the rows
        // beneath.
        val saveCount = c.saveLayer(RectF(0f, 0f, parent.width * 1f, parent.height * 1f), fillPaint)
        parent.children.forEach { child ->
            val adapter = parent.adapter as? NotificationSettingAdapter ?: return@forEach
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) return@forEach
            val previousItemViewType = adapter.getItemViewType(position - 1)
            val currentViewType = adapter.getItemViewType(position)
            val nextViewType = adapter.getItemViewType(position + 1)
            // 仅给一样的类型绘制背景
            if (currentViewType == ITEM_VIEW_TYPE_NORMAL && (previousItemViewType != ITEM_VIEW_TYPE_NORMAL || nextViewType != ITEM_VIEW_TYPE_NORMAL)) {
                drawItemBackground(
                    c,
                    child,
                    previousItemViewType != ITEM_VIEW_TYPE_NORMAL,
                    nextViewType != ITEM_VIEW_TYPE_NORMAL
                )
            }
        }
        c.restoreToCount(saveCount)
    }

    private fun drawDivider(c: Canvas, parent: RecyclerView, child: View, paddingStart: Int) {
        val startX = parent.paddingStart + paddingStart * 1f
        val endX = parent.width - parent.paddingEnd - paddingStart * 1f
        // The line sits at the child's bottom edge and spans from the parent padding plus the
        // inset on each side. For example, width 1080, no padding and a 48 px inset give x from 48
        // to 1032.
        val startY = (child.bottom * 1f) - (dividerStrokeWidth / 2)
        val endY = startY + dividerStrokeWidth
        c.drawLine(startX, startY, endX, endY , dividerPaint)
    }

    private fun drawItemBackground(c: Canvas, view: View, isFirst: Boolean, isLast: Boolean) {
        val rect = Rect(
            view.left,
            view.top,
            view.right,
            view.bottom
        )
        // 绘制背景色
        fillPaint.xfermode = null
        fillPaint.color = backgroundColor
        // The whole row is first filled with the background colour, then the rounded card shape is
        // cut out of it, leaving colour only in the rounded-off corners.
        drawRect(c, fillPaint, rect)
        // 绘制卡片
        fillPaint.xfermode = xfermode
        fillPaint.color = cardColor
        c.drawRoundRect(
            rect = rect,
            topLeft = if (isFirst) cornerRadius else 0,
            topRight = if (isFirst) cornerRadius else 0,
            bottomRight = if (isLast) cornerRadius else 0,
            bottomLeft = if (isLast) cornerRadius else 0,
            paint = fillPaint
        )
        // Reset so the transfer mode does not carry into later fills or into the paint used by the
        // next saveLayer call.
        fillPaint.xfermode = null
    }

    private fun Canvas.drawRoundRect(
        rect: Rect,
        topLeft: Int = 0,
        topRight: Int = 0,
        bottomRight: Int = 0,
        bottomLeft: Int = 0,
        paint: Paint
    ) {
        // Path.addRoundRect reads x and y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left. For a first row with radius r, the array becomes
        // r,r,r,r,0,0,0,0.
        val radii = FloatArray(8)
        radii[0] = topLeft * 1f
        radii[1] = topLeft * 1f//x的圆角大小和y方向圆角大小

        radii[2] = topRight * 1f
        radii[3] = topRight * 1f

        radii[4] = bottomRight * 1f
        radii[5] = bottomRight * 1f

        radii[6] = bottomLeft * 1f
        radii[7] = bottomLeft * 1f

        val path = Path()
        path.addRoundRect(RectF(rect), radii, Path.Direction.CW)
        drawPath(path, paint)
    }

    private fun drawRect(c: Canvas, paint: Paint, rect: Rect) {
        c.drawRect(rect, paint)
    }

}
