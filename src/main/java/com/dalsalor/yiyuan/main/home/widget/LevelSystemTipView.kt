/*
 * Draws a dimmed guide overlay with a rounded see-through hole over a target view, and places the
 * tip layout just below that view. showAt reads the target's screen position and size, sets the
 * tip's margins from them, wires the dismiss button and stores the hole rectangle. onDraw then
 * erases that rectangle with the inherited clear paint. Before showAt runs, onDraw draws no hole.
 */
package com.dalsalor.yiyuan.main.home.widget

import android.app.Activity
import android.graphics.Canvas
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dalsalor.yiyuan.databinding.LayoutLevelSystemBinding

import app.core.common.util.ext.DimenUtils
import tsch.stech.sq.analytics.EventReporter

class LevelSystemTipView(val act: Activity) : TipFrameLayout(act) {


    private var targetX = 0f
    private var targetY = 0f
    private var targetWidth = 0f
    private var targetHeight = 0f

    private var highlightRect: RectF? = null//高亮view的rect

    /**
     * Inflating attaches the tip layout to this overlay; this first happens in showAt.
     */
    private val tipBinding by lazy {
        LayoutLevelSystemBinding.inflate(LayoutInflater.from(act), this, true)
    }



    private var radius = 8

    override fun onDraw(canvas: Canvas?) {
        highlightRect?.let {
            // The radius is in dp and is converted to pixels on every draw.
            canvas?.drawRoundRect(it, DimenUtils.dpToPxApp(radius).toFloat(), DimenUtils.dpToPxApp(radius).toFloat(),paint)
        }

    }

    fun showAt(targetView: View, offset: Int = 0): LevelSystemTipView {
        // The overlay was never attached when the activity had no content root, so nothing is set
        // up.
        if (contentRoot == null) return this

        val locationArray = IntArray(2)
        targetView.getLocationOnScreen(locationArray)
        targetX = locationArray[0].toFloat()
        targetY = locationArray[1].toFloat()
        targetWidth = targetView.width.toFloat()
        targetHeight = targetView.height.toFloat()

        // The offset moves both the tip and the hole left by the same number of pixels.
        targetX -= offset

        val layoutParams: FrameLayout.LayoutParams = tipBinding.root.layoutParams as FrameLayout.LayoutParams
        // The tip's left edge sits 40dp left of the target's centre, and its top sits 4dp below
        // the target. For example, with targetX 100, width 60 and 40dp = 120px, the left margin is
        // 100 - (120 - 30) = 10.
        layoutParams.setMargins((targetX - (DimenUtils.dpToPxApp(40) - targetWidth / 2f)).toInt(), (targetY + targetHeight).toInt() + DimenUtils.dpToPxApp(4), 0, 0)

        tipBinding.dismissView.setOnClickListener {
            EventReporter.reportGuideDismissClick()
            onCallBack?.invoke(true)
            removeFromContentRoot()
        }

        // Screen coordinates are used directly as the overlay's drawing coordinates.
        highlightRect = RectF(targetX, targetY, targetX + targetWidth, targetY + targetHeight)

        return this
    }

}
