package com.dalsalor.yiyuan.callback

import androidx.viewpager2.widget.ViewPager2

/**
 * Page callback for a pager whose title follows the drag: onPageChange fires as soon as more than
 * half of the next page is in view (not only once the pager settles), and onPageScroll reports the
 * page the drag started on, the page it heads to, and the offset from the lower page to the
 * higher one (0..1).
 */
abstract class ViewPage2HalfScreenCallback(private val lastIndex: Int) : ViewPager2.OnPageChangeCallback() {

    private var settledPage = 0
    private var halfPage = -1

    abstract fun onPageChange(page: Int)

    abstract fun onPageScroll(fromPage: Int, toPage: Int, offset: Float)

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val page = (if (positionOffset >= 0.5f) position + 1 else position).coerceIn(0, lastIndex)
        if (page != halfPage) {
            halfPage = page
            onPageChange(page)
        }
        if (positionOffset > 0f && position < lastIndex) {
            if (position < settledPage) {
                onPageScroll(settledPage, position, positionOffset)
            } else {
                onPageScroll(position, position + 1, positionOffset)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        if (halfPage != position) {
            halfPage = position
            onPageChange(position)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            settledPage = halfPage.coerceAtLeast(0)
        }
    }
}
