/*
 * Flow layout for tags. onMeasure measures every child, then sizes itself from the children's
 * margin-inclusive widths and heights. onLayout places the visible children left to right and
 * wraps to a new row, spaced by spacing, when a row would overflow the content width. maxCount
 * limits only the width computed for wrap_content; it does not limit layout.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.R
import tsch.stech.qtech.util.DimenUtils

/**
 * 标签适应布局
 */
class AutoLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 1
) : ViewGroup(context, attrs, defStyleAttr) {
  /**
   * 最大容纳的标签数量
   */
  private var maxCount = 5

  /**
   * 项目之间间距
   */
  private var spacing = DimenUtils.dpToPx(context, 12).toFloat()

  /**
   * Styleable entries are read by position: index 0 is maxCount (default 5) and index 1 is spacing
   * (default 12dp).
   */
  init {
    val attr = context.obtainStyledAttributes(attrs, R.styleable.AutoLayout)
    maxCount = attr.getInt(0, 5)
    spacing = attr.getDimension(
      1, DimenUtils.dpToPx(context, 12).toFloat()
    )
    attr.recycle()
  }

  /**
   * Only MarginLayoutParams are accepted, and layoutChildren relies on this when it casts each
   * child's params.
   */
  override fun checkLayoutParams(p: LayoutParams?): Boolean {
    return p is MarginLayoutParams
  }

  override fun generateDefaultLayoutParams(): LayoutParams {
    return MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT)
  }

  override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
    return MarginLayoutParams(context, attrs)
  }

  override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
    return MarginLayoutParams(p)
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    val mMaxWidth = measuredWidth - paddingLeft - paddingRight
    layoutChildren(mMaxWidth)
  }

  /**
   * 整个 ViewGroup 宽：
   * <li>wrap_content: 所有子 View 总宽度
   * <li>match_parent：父 View 宽
   *
   * 整个 ViewGroup 高：
   * <li>wrap_content：当前ViewGroup的宽中可容纳子 View 总高度，第一个子 View 高度是必加的
   * <li>match_parent：父 View 高度
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Children must be measured before the totals are computed, because computeTotalWidth and
    // computeTotalHeight read their measured sizes.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    val heightMode = MeasureSpec.getMode(heightMeasureSpec)
    var widthSize = MeasureSpec.getSize(widthMeasureSpec)
    val heightSize = MeasureSpec.getSize(heightMeasureSpec)
    measureAllChildren(widthMeasureSpec, heightMeasureSpec)
    // For wrap_content or unspecified width, the width becomes the children's summed width plus
    // padding.
    if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
      widthSize = computeTotalWidth() + paddingLeft + paddingRight
    }
    val heightDemand: Int = when (heightMode) {
      MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
        // Row wrapping for the height uses widthSize, which includes padding.
        computeTotalHeight(widthSize) + paddingTop + paddingBottom
      }
      //具体值
      else -> {
        heightSize
      }
    }
    setMeasuredDimension(widthSize, heightDemand)
  }

  /**
   * Example: with maxWidth 300 and three children 120 wide, the third brings the row width to 360.
   * It therefore starts a new row at the left padding, below the tallest child of the first row
   * plus spacing, and the row width restarts at 120.
   */
  private fun layoutChildren(maxWidth: Int) {
    val count = childCount
    var currentLineWidth = 0
    var currentTop = 0
    var currentLineMaxHeight = 0
    for (index in 0 until count) {
      val child = getChildAt(index)
      if (child.visibility == GONE) {
        continue
      }
      val params = child.layoutParams as MarginLayoutParams
      var left: Int = paddingLeft + params.leftMargin + currentLineWidth
      var top = paddingTop + params.topMargin + currentTop
      // 转折点
      currentLineWidth += getChildWidth(child)
      if (currentLineWidth > maxWidth) {
        currentTop += currentLineMaxHeight + spacing.toInt()
        left = paddingLeft + params.leftMargin
        currentLineWidth = 0 + getChildWidth(child)
        top = paddingTop + params.topMargin + currentTop
        currentLineMaxHeight = 0
      }
      //  高度,取最高的
      if (currentLineMaxHeight < getChildHeight(child)) {
        currentLineMaxHeight = getChildHeight(child)
      }
      child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
    }
  }

  /**
   * Margin-inclusive height; a null child or null params counts as 0.
   */
  private fun getChildHeight(child: View?): Int {
    val params = child?.layoutParams as MarginLayoutParams?
    return (params?.topMargin ?: 0) + (child?.measuredHeight
      ?: 0) + (params?.bottomMargin ?: 0)
  }

  /**
   * 获取 ViewGroup 总宽度
   */
  private fun computeTotalWidth(): Int {
    //展示的数量
    var showNum = maxCount
    val count = childCount
    var totalWidth = 0
    for (i in 0 until count) {
      val child = getChildAt(i)
      //最大容纳标签数限制，只计算在限制范围内的宽度
      if (i > showNum - 1) {
        break
      }
      //跳过GONE
      if (child.visibility == GONE) {
        showNum++
        continue
      }
      totalWidth += getChildWidth(child)
      // The sum is clamped to the screen width and summing stops.
      if (totalWidth > DimenUtils.getScreenWidth(context)) {
        totalWidth = DimenUtils.getScreenWidth(context)
        break
      }
    }
    return totalWidth
  }

  private fun getChildWidth(child: View?): Int {
    val params = child?.layoutParams as MarginLayoutParams?
    return (params?.leftMargin ?: 0) + (child?.measuredWidth
      ?: 0) + (params?.rightMargin ?: 0)
  }

  private fun computeTotalHeight(maxWidth: Int): Int {
    // The first child's height is always counted, even if it is GONE. With no children,
    // getChildAt(0) is null and this yields 0.
    var height = getChildHeight(getChildAt(0)) //第一个子 View 是必显的
    val count = childCount
    //计算高度时的宽
    var tempWidth = 0
    for (i in 0 until count) {
      val child = getChildAt(i)
      if (child.visibility == GONE) {
        continue
      }
      tempWidth += getChildWidth(child)
      //累计高度
      if (tempWidth > maxWidth) {
        height += getChildHeight(child) + spacing.toInt()
        tempWidth = getChildWidth(child)
      }
    }
    return height
  }

  /**
   * 测量所有子 View
   */
  private fun measureAllChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val count = childCount
    for (i in 0 until count) {
      val child = getChildAt(i)
      // measureChild passes the parent specs with padding subtracted; margins are not subtracted.
      measureChild(child, widthMeasureSpec, heightMeasureSpec)
    }
  }
}
