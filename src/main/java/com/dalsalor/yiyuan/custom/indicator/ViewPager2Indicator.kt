/*
 * Ties a CustomIndicator to a ViewPager2. A page callback turns scroll progress into an indicator
 * offset, and an adapter observer pushes the item count into setCount. The pager is held through a
 * weak reference. attachViewPager removes both listeners from the previous pager before
 * registering them on the new one. On detach both listeners are removed and the pager is set
 * aside. On the next attach the view first looks for a sibling with the anchor id and reuses the
 * set-aside pager only if none is found.
 */
package com.dalsalor.yiyuan.custom.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.custom.recycleview.RecyclerViewDataObserver
import java.lang.ref.WeakReference

class ViewPager2Indicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CustomIndicator(context, attrs, defStyleAttr) {

    private var pagerRef: WeakReference<ViewPager2>? = null

    private var detachedPagerRef: WeakReference<ViewPager2>? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            updateOffset(position, positionOffset)
        }
    }

    /**
     * Reads the count from the pager attached now. With none attached, or no adapter, it sets 0.
     */
    private val adapterObserver = RecyclerViewDataObserver {
        val itemCount = pagerRef?.get()?.adapter?.itemCount ?: 0
        setCount(itemCount)
    }

    /**
     * 关联ViewPager
     * @param viewPager2 ViewPager2
     */
    fun attachViewPager(viewPager2: ViewPager2){
        pagerRef?.get()?.adapter?.unregisterAdapterDataObserver(adapterObserver)
        pagerRef?.get()?.unregisterOnPageChangeCallback(pageChangeCallback)
        // Registration happens only if the pager is still reachable. setCount is called at once so
        // the count is right before any data change is observed.
        pagerRef = WeakReference(viewPager2).also {
            it.get()?.also {
                it.registerOnPageChangeCallback(pageChangeCallback)
                it.adapter?.registerAdapterDataObserver(adapterObserver)
                setCount(it.adapter?.itemCount ?: 0)
            }
        }

    }

    /**
     * 更新指示条偏移
     * @param position Int
     * @param offset Float
     */
    private fun updateOffset(position: Int, offset: Float) {
        // The offset is (position + fraction) × (width + interval). For example, page 1 scrolled
        // halfway with width 20 and interval 10 gives 1.5 × 30 = 45.
        setOffset((position + offset) * (getIndicatorWidth() + getIndicatorInterval()))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? ViewGroup)?.also {
            it.findViewById<ViewPager2>(getIndicatorAnchorId())?.also {
                attachViewPager(it)
            }
        }
        // Uses the pager set aside at detach only when no anchor sibling was found. It is cleared
        // afterwards either way.
        if (pagerRef == null) detachedPagerRef?.get()?.also { attachViewPager(it) }
        detachedPagerRef = null
    }

    override fun onDetachedFromWindow() {
        pagerRef?.get()?.adapter?.unregisterAdapterDataObserver(adapterObserver)
        pagerRef?.get()?.unregisterOnPageChangeCallback(pageChangeCallback)
        // Both listeners are removed before the reference is moved, so a detached indicator
        // receives no pager events.
        detachedPagerRef = pagerRef
        pagerRef = null
        super.onDetachedFromWindow()
    }
}
