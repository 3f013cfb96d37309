/*
 * ViewPager whose scroll time is fixed. At construction it replaces the private mScroller field
 * with a DurationScroller by reflection, and setScrollDuration changes the time that scroller uses
 * for every scroll.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class ViewPagerCustomDuration @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null) : ViewPager(context, attributes) {

    private val mScroller by lazy { DurationScroller(context, DecelerateInterpolator(), false) }

    init {
        applyCustomScroller()
    }

    fun setScrollDuration(duration: Long) {
        mScroller.scrollDuration = duration.toInt()
    }

    fun applyCustomScroller() {
        try {
            val scrollField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollField.isAccessible = true
            // If looking up or setting the field throws, the exception is swallowed and the pager
            // keeps its own scroller, so setScrollDuration then has no visible effect.
            scrollField.set(this, mScroller)
        } catch (ignored: Exception) {}
    }

    class DurationScroller @JvmOverloads constructor(
        context: Context?,
        interpolator: Interpolator? = null,
        flywheel: Boolean = false
    ) : Scroller(context, interpolator, flywheel) {
        var scrollDuration = 500

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // The duration passed by the caller is ignored in favor of scrollDuration, which is
            // 500 ms unless changed.
            super.startScroll(startX, startY, dx, dy, this.scrollDuration)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, scrollDuration)
        }
    }
}
