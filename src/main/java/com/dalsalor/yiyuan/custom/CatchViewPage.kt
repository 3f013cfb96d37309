/*
 * ViewPager that stops a chosen ancestor from intercepting its touches and whose paging can be
 * switched off. Every dispatched event asks the view given to setRoot to disallow interception.
 * When scrollable is false, interception is refused and onTouchEvent consumes events without
 * paging. An IllegalArgumentException thrown by ViewPager touch handling is printed and reported
 * as not handled.
 */
package com.dalsalor.yiyuan.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

/**
 * 阻扰父View的事件拦截
 */
class CatchViewPage @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
  private var scrollable = true
  private var rootView: ViewGroup? = null

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    // Nothing is requested until setRoot has been called.
    rootView?.requestDisallowInterceptTouchEvent(true)
    return super.dispatchTouchEvent(ev)
  }

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    return try {
      if (!this.scrollable) {
        false
      } else {
        super.onInterceptTouchEvent(ev)
      }

    }catch (e: IllegalArgumentException){
      e.printStackTrace()
      false}
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(ev: MotionEvent?): Boolean {
    return try {
      if (!this.scrollable) {
        true
      } else {
        super.onTouchEvent(ev)
      }
    }catch (e: IllegalArgumentException){
      e.printStackTrace()
      false
    }
  }

  fun setRoot(root: ViewGroup) {
    rootView = root
  }

  fun setScrollable(canScroll: Boolean) {
    scrollable = canScroll
  }
}
