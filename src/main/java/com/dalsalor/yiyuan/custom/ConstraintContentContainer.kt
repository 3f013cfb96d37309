/*
 * ConstraintLayout that acts as a ContentScrollContainer by forwarding each container call to a
 * ContentContainer helper. Attributes are read in the constructor, but the helper is built only in
 * onFinishInflate. Touch handling and every delegating method therefore need inflation to have
 * finished; before that, the lateinit field throws. Touch events run the normal ConstraintLayout
 * handling first and then the reset action, and they count as handled if either one consumed them.
 */
package com.dalsalor.yiyuan.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsalor.yiyuan.R
import shared.panel.view.widget.content.container.ContentContainer
import shared.panel.view.widget.content.container.ContentScrollContainer
import shared.panel.view.widget.content.container.InputActionImpl
import shared.panel.view.widget.content.container.ResetActionImpl
import shared.panel.view.widget.scroll.ContentScrollMeasurer

class ConstraintContentContainer @JvmOverloads constructor(
  context: Context,
  attr: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr), ContentScrollContainer {
  private lateinit var contentContainer: ContentContainer
  @IdRes
  private var contentViewId: Int = -1
  @IdRes
  private var contentTargetId: Int = -1
  private var touchEnabled = true

  init {
    readAttributes(attr, defStyleAttr)
  }

  override fun getInputActionImpl(): InputActionImpl = contentContainer.getInputActionImpl()

  override fun getResetActionImpl(): ResetActionImpl = contentContainer.getResetActionImpl()

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Built here so the ids and touch flag read in the constructor are passed in together with
    // this view.
    contentContainer = ContentContainer(
      this,
      this.touchEnabled,
      this.contentTargetId,
      this.contentViewId
    )
    // The helper's input view is inserted as the first child, at index 0, with a 1x1 size.
    addView(getInputActionImpl().getInputView(), 0, LayoutParams(1, 1))
  }

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    var changed = super.dispatchTouchEvent(ev)
    // super runs first so the reset action receives its result. The non-short-circuit or calls the
    // reset action even when changed is already true.
    changed = getResetActionImpl().onDispatchTouchEvent(ev, changed) or changed
    return changed
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    var changed = super.onTouchEvent(event)
    // 将事件分发给ResetActionImpl处理
    changed = getResetActionImpl().onTouchEvent(event) or changed
    return changed
  }

  override fun findContentView(id: Int): View? {
    return contentContainer.findContentView(id)
  }

  override fun updateContentScroll(
    contentScrollMeasurers: MutableList<ContentScrollMeasurer>,
    dx: Int,
    dy: Float
  ) {
    contentContainer.updateContentScroll(contentScrollMeasurers, dx, dy)
  }

  override fun dispatchContentScroll(
    fx: Int,
    fy: Int,
    tx: Int,
    ty: Int,
    contentScrollMeasurer: MutableList<ContentScrollMeasurer>,
    duration: Int,
    isSmoothScroll: Boolean,
    isInterruptible: Boolean,
    canOverScroll: Boolean
  ) {
    contentContainer.dispatchContentScroll(
      fx,
      fy,
      tx,
      ty,
      contentScrollMeasurer,
      duration,
      isSmoothScroll,
      isInterruptible,
      canOverScroll
    )
  }

  private fun readAttributes(attr: AttributeSet?, defStyleAttr: Int) {
    val ty = context.obtainStyledAttributes(
      attr,
      R.styleable.ConstraintContentContainer,
      defStyleAttr,
      0
    )
    // Entries are read by position: index 2 is the target id, index 0 is the content view id and
    // index 1 is the touch flag. Missing ids stay -1, and touchEnabled keeps its default of true.
    contentTargetId = ty.getResourceId(2, -1)
    contentViewId = ty.getResourceId(0, -1)
    touchEnabled =
      ty.getBoolean(1, touchEnabled)
    ty.recycle()
  }

  override fun scrollContentTo(scrollValue: Int) {
    contentContainer.scrollContentTo(scrollValue)
  }

}
