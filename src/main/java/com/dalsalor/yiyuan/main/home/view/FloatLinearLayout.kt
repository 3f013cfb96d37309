/*
 * Vertical LinearLayout, meant for an AppBarLayout, that shifts children marked floating down as
 * the bar scrolls. onMeasure records each child's cumulative bottom and sets the minimum height to
 * the total height of the floating children. While the layout is attached under an AppBarLayout,
 * an offset listener moves each floating child through a cached ViewOffsetHelper, capped at the
 * child's own top. Children draw in reverse order, so earlier ones paint over later ones.
 */
package com.dalsalor.yiyuan.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.dalsalor.yiyuan.R.styleable
import com.game.sdk.R
import com.google.android.material.appbar.AppBarLayout
import com.base.common.util.ViewOffsetHelper
import kotlin.ranges.coerceAtMost

class FloatLinearLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(ctx, attrs, defStyle) {

    init {
        // Without this flag getChildDrawingOrder is never consulted, and the reversed drawing
        // order would not apply.
        isChildrenDrawingOrderEnabled = true
    }

    var totalHeight: Int = 0

    private val logTag = "FloatLinearLayout_"

    /**
     * Accepting only this class's LayoutParams makes ViewGroup convert plain params through
     * generateLayoutParams, so every child carries isFloating.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent

        if (parent is AppBarLayout) {
            // Follow the parent's fitsSystemWindows setting
            ViewCompat.setFitsSystemWindows(this, ViewCompat.getFitsSystemWindows(parent))
            // The listener is reused across reattaches and removed in onDetachedFromWindow, so it
            // is never registered twice.
            if (offsetListener == null) {
                // If we don't have an offset callback yet, create it
                offsetListener = OffsetChangedListener()
            }
            // Finally add the offset listener to the parent
            parent.addOnOffsetChangedListener(offsetListener)
            // Make sure we dispatch any clear insets
            ViewCompat.requestApplyInsets(this)
        }

    }

    override fun onDetachedFromWindow() {
        if (offsetListener != null && parent is AppBarLayout) {
            // If we have an offset listener, remove it from the parent
            (parent as AppBarLayout).removeOnOffsetChangedListener(offsetListener)
        }
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        totalHeight = 0
        // Entry i holds the summed heights of children 0 to i, which ignores margins, padding and
        // dividers. Heights 50, 80 and 40 give 50, 130 and 170.
        floatStartHeights = SparseArray(childCount)
        var floatHeight = 0
        (0 until childCount).forEach {
            totalHeight += getChildAt(it).measuredHeight
            floatStartHeights?.put(it, totalHeight)
            if ((getChildAt(it).layoutParams as? LayoutParams)?.isFloating == true) {
                floatHeight += getChildAt(it).measuredHeight
            }
        }
        minimumHeight = floatHeight
    }

    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null

    private var floatStartHeights: SparseArray<Int>? = null

    inner class OffsetChangedListener : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            (0 until childCount).forEach { i ->
                val child = getChildAt(i)
                val childLP = child.layoutParams as? LayoutParams
                val valid = childLP?.isFloating == true
                if (!valid) return@forEach
                // Update the child's offset
                val floatStartHeight =
                    (floatStartHeights?.get(i) ?: 0) - child.measuredHeight
                if (floatStartHeight < 0) {
                    Log.e(logTag, "Impossible!!! floatStartHeight=$floatStartHeight, i=$i")
                    // Returning here leaves the whole callback, so floating children after this
                    // one are not updated either.
                    return
                }

                // AppBarLayout offsets are 0 or negative, so -verticalOffset - top is the scroll
                // distance past this layout's top. With top 20 and offset -60, a child at 50 moves
                // down 40. With offset -200 the value is 180, which is capped to 50.
                val float = floatStartHeight.coerceAtMost(-verticalOffset - top)

                getOffsetHelper(child).setTopAndBottomOffset(float)
            }

        }

    }

    private fun getOffsetHelper(view: View): ViewOffsetHelper {
        // The helper is stored in the view's tag, so each child keeps one helper across offset
        // callbacks.
        return (view.getTag(R.id.view_offset_helper) as? ViewOffsetHelper)
            ?: ViewOffsetHelper(view).also {
                view.setTag(R.id.view_offset_helper, it)
            }
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): LayoutParams {
        return LayoutParams(p)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        // Reverses drawing so child 0 is drawn last and ends up on top.
        return childCount - drawingPosition - 1
    }

    class LayoutParams : LinearLayout.LayoutParams {

        var isFloating: Boolean = false

        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs) {
            val arr = c?.obtainStyledAttributes(attrs, styleable.FloatLinearLayout)
            // Index 0 is the first attribute in the FloatLinearLayout styleable; a null context
            // leaves isFloating false.
            this.isFloating = arr?.getBoolean(0, false) ?: false
            arr?.recycle()
        }

        constructor(width: Int, height: Int) : super(width, height)

        constructor(p: ViewGroup.LayoutParams?) : super(p)

    }
}
